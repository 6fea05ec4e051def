/*
 * A fullscreen dialog whose content layout carries a subtitle line. The Builder stores the
 * subtitle text, creates a RestorePasswordDialog in createDialog, and copies the text onto it in
 * build after the base builder has applied its own settings. When the content view is bound,
 * bindContent looks up the subtitle TextView and shows the stored text.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;

public final class RestorePasswordDialog extends FullscreenDialog {

    private CharSequence mSubtitle;
    private TextView mSubtitleTxt;

    @Override
    protected final int getContentLayoutId() {
        return R.layout.uikit_item_dialog_content_restore_password;
    }

    @Override
    protected final void bindContent(final View contentView) {
        super.bindContent(contentView);
        mSubtitleTxt = (TextView) contentView.findViewById(R.id.subtitle);
        // If the inflated content has no view with the subtitle id, the stored subtitle is not
        // shown anywhere.
        if (mSubtitleTxt != null) {
            mSubtitleTxt.setText(mSubtitle);
        }
    }

    public static final class Builder extends FullscreenDialog.Builder {

        public CharSequence mSubtitle;

        public Builder(final Context context) {
            super(context);
        }

        @Override
        public final ru.valvonex.client.tv.redesign.ui.components.dialog.FullscreenDialog.Builder setSubtitle(final CharSequence text) {
            mSubtitle = text;
            return this;
        }

        @Override
        public final ru.valvonex.client.tv.redesign.ui.components.dialog.FullscreenDialog.Builder setSubtitle(final int resId) {
            // The resource string is resolved right away with the builder's context, so the dialog
            // gets plain text rather than a resource id.
            mSubtitle = mContext.getResources().getString(resId);
            return this;
        }

        @Override
        protected final FullscreenDialog createDialog() {
            return new RestorePasswordDialog();
        }

        @Override
        protected final FullscreenDialog.Builder self() {
            return this;
        }

        @Override
        protected final FullscreenDialog build(final FullscreenDialog fullscreenDialog) {
            // The cast relies on createDialog above returning a RestorePasswordDialog.
            final RestorePasswordDialog dialog = (RestorePasswordDialog) fullscreenDialog;
            super.build(dialog);
            // The subtitle is copied onto the dialog so bindContent can read it from the dialog's
            // own field.
            dialog.mSubtitle = mSubtitle;
            return dialog;
        }

    }
}
