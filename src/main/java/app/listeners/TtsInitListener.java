/*
 * Sets the TTS engine's language once the engine reports its init status. It tries the ttsLanguage
 * preference from "myShared" first, then R.string.lang, then English, stepping down only when
 * setLanguage returns -1 or -2.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import app.callbacks.TtsManager;

import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.classes.MyService;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final MyService service;

    public TtsInitListener(MyService service) {
        this.service = service;
    }

    @Override
    public final void onInit(int status) {
        Context context = this.service;
        // getClass() throws if service is null, before any preference or TTS access.
        context.getClass();
        // 0 is TextToSpeech.SUCCESS. Any other status leaves the engine's language untouched.
        if (status == 0) {
            Log.e("app", "onInit: inited");
            SharedPreferences sharedPreferences = context.getSharedPreferences("myShared", Context.MODE_PRIVATE);
            AudioManager audioManager = MyService.audioManager;
            String lang = sharedPreferences.getString("ttsLanguage", context.getString(R.string.lang));
            // Guards a null from getString so the Locale gets a non-null tag.
            if (lang == null) lang = context.getString(R.string.lang);
            int result = TtsManager.getTextToSpeech().setLanguage(new Locale(lang));
            // fall back to the app's language, then to English
            if (result == -2 || result == -1) {
                Log.e("TTS", "The Language specified is not supported!");
                int start = TtsManager.getTextToSpeech().setLanguage(new Locale(context.getString(R.string.lang)));
                if (start == -2 || start == -1) {
                    // The result of the English attempt is not checked.
                    TtsManager.getTextToSpeech().setLanguage(Locale.ENGLISH);
                }
            }
        }
    }
}
