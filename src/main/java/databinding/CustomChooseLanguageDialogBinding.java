/*
 * Groups the language dialog's views: two language buttons with check images, a done button, three
 * frames and a title. Unlike most bindings here, it does not implement ViewBinding and has no
 * getRoot or inflate. Callers read the public root field directly and must build the object with
 * every child already found.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of R.layout.custom_choose_language_dialog. */
public final class CustomChooseLanguageDialogBinding {
    public final ConstraintLayout root;
    public final Button btnArabic;
    public final Button btnDone;
    public final Button btnEnglish;
    public final FrameLayout frame1;
    public final FrameLayout frame2;
    public final FrameLayout frame3;
    public final ImageView imageCheckArabic;
    public final ImageView imageCheckEnglish;
    public final TextView txtTitle;

    /**
     * Stores the ten views as passed, without null checks.
     */
    public CustomChooseLanguageDialogBinding(ConstraintLayout root, Button btnArabic, Button btnDone, Button btnEnglish,
                                             FrameLayout frame1, FrameLayout frame2, FrameLayout frame3,
                                             ImageView imageCheckArabic, ImageView imageCheckEnglish, TextView txtTitle) {
        this.root = root;
        this.btnArabic = btnArabic;
        this.btnDone = btnDone;
        this.btnEnglish = btnEnglish;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.imageCheckArabic = imageCheckArabic;
        this.imageCheckEnglish = imageCheckEnglish;
        this.txtTitle = txtTitle;
    }
}
