package models;

/** A bundled clip (R.raw) offered for an event, with its row's choice mark. */
public class AudioItem {
    public final int id;
    public final String name;
    public final int resId;
    /**
     * Starts false; a row tap sets it.
     */
    public boolean selected;

    public AudioItem(int id, String name, int resId) {
        this.id = id;
        this.name = name;
        this.resId = resId;
    }
}
