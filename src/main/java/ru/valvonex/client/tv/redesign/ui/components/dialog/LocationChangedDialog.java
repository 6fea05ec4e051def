/*
 * Full-screen dialog with its own outer and content layouts and an extra footer line under the
 * base title, subtitle and message. The builder's public mFooter is copied onto the dialog after
 * the base fields, and bindContent writes it into the footer view once the base binding is done.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.utils.ViewUtils;

public final class LocationChangedDialog extends FullscreenDialog {
    private TextView mFooterTxt;
    private CharSequence mFooter;

    @Override
    public int getLayoutId() {
        return R.layout.uikit_item_dialog_location;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.uikit_item_dialog_location_content;
    }

    @Override
    protected void bindContent(View contentView) {
        // Base binding runs first so the title, subtitle and message are filled before the footer.
        super.bindContent(contentView);

        mFooterTxt = ViewUtils.findView(contentView, R.id.footer);

        CharSequence title = mFooter;
        // The footer is skipped when the layout has no footer view; a null footer sets empty text.
        if (mFooterTxt != null) mFooterTxt.setText(title);

    }

    /**
     * Raw base type, so the inherited setters return the base builder type; the footer is set
     * through the public field.
     */
    public static final class Builder extends FullscreenDialog.Builder {
        public CharSequence mFooter;

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected FullscreenDialog createDialog() {
            return new LocationChangedDialog();
        }

        @Override
        protected FullscreenDialog build(FullscreenDialog dialog) {
            LocationChangedDialog locationDialog = (LocationChangedDialog) dialog;
            super.build(locationDialog);

            // Copied after super.build, which knows only the base fields.
            locationDialog.mFooter = mFooter;

            return locationDialog;
        }
    }
}
