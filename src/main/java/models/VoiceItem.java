package models;

/** A voice of the speech engine, by name, with its row's choice mark. */
public class VoiceItem {
    public final String name;
    /**
     * Starts false; only the name is fixed when the item is made.
     */
    public boolean selected;

    public VoiceItem(String name) {
        this.name = name;
    }
}
