/*
 * Formats a NumberPicker value by appending suffix with no space, e.g. 5 with suffix "s" gives
 * "5s"; both kinds return the same text.
 */
package app.callbacks;

import android.widget.NumberPicker;

public final class NumberFormatter implements NumberPicker.Formatter {

    public final int kind;
    public final String suffix; // Text appended after the value

    public NumberFormatter(String suffix, int kind) {
        this.kind = kind;
        this.suffix = suffix;
    }

    @Override
    public final String format(int value) {
        switch (kind) {
            case 0:
                return value + suffix;
            default:
                return value + suffix;
        }
    }
}
