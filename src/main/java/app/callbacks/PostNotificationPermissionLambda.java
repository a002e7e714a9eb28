package app.callbacks;

/**
 * Every branch does the same thing, so mode has no effect: it always requests POST_NOTIFICATIONS
 * through the launcher.
 */
public final class PostNotificationPermissionLambda extends l5.f_2 implements k5.a_2 {
    public final int mode;
    public final e.c_2 util;

    public PostNotificationPermissionLambda(e.c_2 util, int mode) {
        super(0);
        this.mode = mode;
        this.util = util;
    }

    @Override
    public final Object b() {
        b5.g_2 unit = b5.g_2.a;
        e.c_2 launcher = this.util;

        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        launcher.w("android.permission.POST_NOTIFICATIONS");
                        break;
                    default:
                        launcher.w("android.permission.POST_NOTIFICATIONS");
                        break;
                }
                break;

            default:
                switch (this.mode) {
                    case 0:
                        launcher.w("android.permission.POST_NOTIFICATIONS");
                        break;
                    default:
                        launcher.w("android.permission.POST_NOTIFICATIONS");
                        break;
                }
                break;
        }

        return unit;
    }
}
