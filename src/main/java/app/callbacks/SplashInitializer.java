/*
 * Coroutine body that writes the first-run default preferences for the splash screen in one editor
 * batch. create copies the screen into a new instance, and invoke builds that instance and runs
 * invokeSuspend at once, returning Unit. It clears two setup flags and sets the four battery-event
 * flags on, with the percentage and custom-event flags off. It then stores a label and a raw voice
 * resource for each of four events, marks each voice source as a resource, and records the app and
 * TTS language. Nothing is written until the final apply, which queues the batch asynchronously.
 */
package app.callbacks;

import android.content.SharedPreferences;

import com.qualazo.mychargingnotifications.R;
import com.qualazo.mychargingnotifications.SplashScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SplashInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreen screen;

    public SplashInitializer(SplashScreen screen, Continuation completion) {
        super(2, completion);
        this.screen = screen;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SplashInitializer(this.screen, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SplashInitializer task = (SplashInitializer) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resumed result, before any preference is written.
        ResultKt.throwOnFailure(result);
        SplashScreen splashScreen = this.screen;
        SharedPreferences sharedPreferences = splashScreen.getAppPreferences();
        Intrinsics.checkNotNullParameter(splashScreen, "context");
        // Default settings, with voices picked by the app language
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // These two flags are cleared in the same batch as the defaults, so all of them change
        // together when apply runs.
        edit.putBoolean("isFirstTimeOpenApp", false);
        edit.putBoolean("isNeedResetAppSharedPrefForVC64", false);
        edit.putBoolean("batteryLow", true);
        edit.putBoolean("completedButtery", true);
        edit.putBoolean("startCharging", true);
        edit.putBoolean("endCharging", true);
        edit.putBoolean("PercentButtery", false);
        edit.putBoolean("PercentDisconnectedButtery", false);
        edit.putBoolean("activeCustomEvents", false);
        edit.putBoolean("isVoiceWithHighVolume", true);
        // The lang resource string selects the default set. Only an exact "ar" takes the first
        // branch, and every other value takes the second.
        String string = splashScreen.getString(R.string.lang);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.lang)");
        if (Intrinsics.areEqual(string, "ar")) {
            // Both branches use the same four keys, so only the stored labels and voices depend on
            // the language.
            edit.putString("\u0628\u062f\u0621 \u0627\u0644\u0634\u062d\u0646",
                    "\u0634\u0643\u0631\u0627\u064b \u0639\u0644\u0649 \u0627\u0644\u0634\u062d\u0646(\u0646\u0627\u062f\u0631)");
            edit.putString("\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646",
                    "\u062a\u0645 \u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646(\u0643\u0631\u064a\u0645)");
            edit.putString("\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0636\u0639\u064a\u0641\u0629",
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0646\u062e\u0641\u0636\u0629(\u0646\u0627\u062f\u0631)");
            edit.putString("\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629",
                    "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629 (\u0646\u0627\u062f\u0631)");
            // Each voice is stored as an int raw resource id taken from this build's generated R
            // class.
            edit.putInt("startChargeSelectedVoice", R.raw.thanks_maged);
            edit.putInt("endChargeSelectedVoice", R.raw.dis_tarek);
            edit.putInt("batteryLowSelectedVoice", R.raw.low_maged);
            edit.putInt("batteryCompleteSelectedVoice", R.raw.coplete_battery_voice1_maged);
        } else {
            edit.putString("\u0628\u062f\u0621 \u0627\u0644\u0634\u062d\u0646", "Connected(Allison)");
            edit.putString("\u0641\u0635\u0644 \u0627\u0644\u0634\u0627\u062d\u0646", "Disconnected(Allison)");
            edit.putString("\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0636\u0639\u064a\u0641\u0629",
                    "Low battery(Allison)");
            edit.putString("\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629 \u0645\u0645\u062a\u0644\u0626\u0629",
                    "Full battery(Allison)");
            edit.putInt("startChargeSelectedVoice", R.raw.enconnected1girl);
            edit.putInt("endChargeSelectedVoice", R.raw.endisconnected1);
            edit.putInt("batteryLowSelectedVoice", R.raw.enlow1);
            edit.putInt("batteryCompleteSelectedVoice", R.raw.enfull1);
        }
        // Each event's voice source is set to TypeResource, to match the resource ids stored
        // above. The start-charging key lacks the "File" part that the other three have, so
        // lookups must use these exact spellings.
        edit.putString("VoiceSourceForStartCharging", "TypeResource");
        edit.putString("VoiceSourceFileForEndCharging", "TypeResource");
        edit.putString("VoiceSourceFileForLowBattery", "TypeResource");
        edit.putString("VoiceSourceFileForCompletedBattery", "TypeResource");
        // The app language and the TTS language both start equal to the lang resource value, for
        // example "ar" in the first branch.
        edit.putString("appLanguage", string);
        edit.putString("ttsLanguage", string);
        edit.apply();
        return Unit.INSTANCE;
    }
}
