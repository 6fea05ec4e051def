/*
 * Full-screen dialog that keeps all base behavior and only swaps in its own content layout, so the
 * base bindContent still binds the title, subtitle and message if that layout has them.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.content.Context;

import ru.valvonex.client.appivi.R;

public final class RegistrationMotivationDialog extends FullscreenDialog {
    @Override
    protected int getContentLayoutId() {
        return R.layout.uikit_item_dialog_registration_motivation;
    }

    public static final class Builder extends FullscreenDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected FullscreenDialog createDialog() {
            return new RegistrationMotivationDialog();
        }

        @Override
        protected FullscreenDialog build(FullscreenDialog dialog) {
            // The cast holds because createDialog returns this dialog class.
            return (RegistrationMotivationDialog) super.build(dialog);
        }

        @Override
        protected FullscreenDialog.Builder self() {
            return this;
        }
    }
}
