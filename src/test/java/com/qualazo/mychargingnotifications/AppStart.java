package com.qualazo.mychargingnotifications;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the launcher under Robolectric, follows each activity and service it
 * starts, prints what each screen shows and writes its screenshot to target/start-N-Screen.png.
 * The first start stops at the permissions screen; the next start opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // As Android does at the app's start: androidx.startup's provider sets WorkManager up.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.qualazo.mychargingnotifications.androidx-startup").close();
        System.out.println("== first start");
        // follow returns the next number, so the second start's screenshots do not overwrite the
        // first's.
        int n = follow(1);
        System.out.println("== next start");
        follow(n);
    }

    /** Starts the launcher and follows the screens it opens until one stays; returns the next screen number. */
    private static int follow(int n) throws Exception {
        // visible() attaches the window so the decor view gets a size. A zero width or height
        // would make createBitmap throw.
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().visible().get();
        for (; ; n++) {
            show(n, screen);
            // Runs after each screen because a screen may ask for a service while it sets up.
            startServices();
            // A screen that did not finish is the one that stays, which ends the chain.
            if (!screen.isFinishing()) {
                return n + 1;
            }
            screen = Screens.open(Screens.awaitNextStarted(screen));
        }
    }

    /** Starts each service that the app asked for, as Android would. */
    private static void startServices() throws Exception {
        Intent intent;
        // Each call takes one intent off the queue, so the loop ends once all asked-for services
        // are started.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Start flags 0 and start id 1, as for a first start.
            Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
            // Null when the service never went to the foreground.
            Notification notification = shadowOf(service).getLastForegroundNotification();
            System.out.println("== service " + type.getSimpleName() + (notification == null ? "" : " in the foreground: "
                    + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
    }

    private static void show(int n, Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("== screen " + n + ": " + name);
        print(screen.getWindow().getDecorView(), "  ");
        View root = screen.getWindow().getDecorView();
        // Drawing into this bitmap shows real pixels only under the NATIVE graphics mode set on
        // the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must exist, or FileOutputStream throws FileNotFoundException.
        String file = "target/start-" + n + "-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }

    private static void print(View view, String indent) {
        // Hidden or gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with empty text are skipped. Switches and check boxes also print their on/off
        // state.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText() + state);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent does not grow, so the output stays flat at every depth.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
