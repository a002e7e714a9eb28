package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A custom event: at its battery percent and charging state ("true", "false" or "both") it plays
 * its voice, an audio file URI (voiceType "TypeMp3") or a text to speak ("TypeTTS").
 */
@Entity(tableName = "CustomEvents")
public class CustomEvent {
    /**
     * Room assigns the id on insert because autoGenerate is set; the constructor leaves it 0,
     * which Room treats as not yet set, so each new event gets a fresh key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public int percent;
    public String voice;
    public String voiceType;
    /**
     * A String, not a boolean, because a third value, "both", must fit.
     */
    public String isInCharging;
    public String createDate;
    public boolean isActive;
    public boolean isPlayed;

    public CustomEvent(String name, int percent, String voice, String voiceType, String isInCharging,
                       String createDate, boolean isActive, boolean isPlayed) {
        this.name = name;
        this.percent = percent;
        this.voice = voice;
        this.voiceType = voiceType;
        this.isInCharging = isInCharging;
        this.createDate = createDate;
        this.isActive = isActive;
        this.isPlayed = isPlayed;
    }
}
