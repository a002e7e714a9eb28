package common;

import java.util.ArrayList;

import models.AudioItem;

/** Builds the lists of bundled clips. */
public final class VoiceListBuilder {
    private VoiceListBuilder() {
    }

    /**
     * The list is raw, yet readers cast its items to AudioItem.
     */
    public static void addVoice(int id, String name, int resId, ArrayList list) {
        list.add(new AudioItem(id, name, resId));
    }
}
