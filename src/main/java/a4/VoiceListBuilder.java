package a4;

import java.util.ArrayList;

import l2.AudioItem;

/** Builds the lists of bundled clips. */
public final class VoiceListBuilder {
    private VoiceListBuilder() {
    }

    public static void addVoice(int id, String name, int resId, ArrayList list) {
        list.add(new AudioItem(id, name, resId));
    }
}
