package androidx.lifecycle;

import com.qualazo.mychargingnotifications.classes.MyService;

/**
 * The app's small actions that other classes keep and run later, picked by kind. Kind 5 (held as
 * MyService.serviceHelper) stops the running monitor, so that the start that follows creates it
 * again with the current settings.
 */
public final class m0_2 {
    public final int kind;
    public final Object target;

    public m0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void b() {
        switch (kind) {
            case 5:
                ((MyService) target).stopSelf();
                break;
        }
    }
}
