/*
 * Marks one language as the current choice in the choose-language dialog. It writes the language
 * code into the shared Ref holder and shows that option's check image while hiding the other.
 */
package app.listeners;

import android.view.View;

import databinding.CustomChooseLanguageDialogBinding;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Shared holder for the chosen code. Each click overwrites its element with "ar" or "en".
     */
    public final Ref.ObjectRef lang;
    public final CustomChooseLanguageDialogBinding dialogBinding;

    public LanguageClickListener(Ref.ObjectRef lang, CustomChooseLanguageDialogBinding dialogBinding, int mode) {
        this.mode = mode;
        this.lang = lang;
        this.dialogBinding = dialogBinding;
    }

    // Mode 0 selects Arabic, any other mode English.
    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        CustomChooseLanguageDialogBinding dialogBinding = this.dialogBinding;
        Ref.ObjectRef lang = this.lang;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(lang, "$lang");
                Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
                // Clicking the same option again writes the same code and visibility, so repeat
                // clicks are harmless.
                lang.element = "ar";
                dialogBinding.imageCheckArabic.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE also frees the image's layout space.
                dialogBinding.imageCheckEnglish.setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(lang, "$lang");
                Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
                lang.element = "en";
                dialogBinding.imageCheckEnglish.setVisibility(View.VISIBLE);
                dialogBinding.imageCheckArabic.setVisibility(View.GONE);
                return;
        }
    }
}
