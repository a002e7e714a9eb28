package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.qualazo.mychargingnotifications.R;

/**
 * View binding shared by three layouts (the app's own, kept under this name), told apart by kind:
 * 2 item_custom_event (btnDelete, eventName, eventPercent, isInCharging, switchActive),
 * 3 item_tts_voice (audioItem, btnTryVoice, cbSelectVoice, root again, txtFileName) and
 * 4 custom_confirm_dialog (btnCancel, btnConfirm, layoutButtons, txtDesc, txtTitle).
 */
public final class x_2 {
    public final View root;
    public final View c;
    public final View d;
    public final View e_3;
    public final View f;
    public final View g;
    public final int kind;

    public x_2(View root, View c, View d, View e_3, View f, View g, int kind) {
        this.root = root;
        this.c = c;
        this.d = d;
        this.e_3 = e_3;
        this.f = f;
        this.g = g;
        this.kind = kind;
    }

    public View c() {
        return root;
    }

    /** Inflates the confirm dialog. */
    public static x_2 e(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.custom_confirm_dialog, null, false);
        return new x_2(root, root.findViewById(R.id.btnCancel), root.findViewById(R.id.btnConfirm),
                root.findViewById(R.id.layoutButtons), root.findViewById(R.id.txtDesc), root.findViewById(R.id.txtTitle), 4);
    }
}
