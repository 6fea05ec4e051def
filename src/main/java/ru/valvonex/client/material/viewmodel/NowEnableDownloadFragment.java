/*
 * Shows a bottom sheet whose button opens the catalog page built for download search. An optional
 * cancel button closes the sheet. When the dialog is shown, the sheet opens fully expanded with
 * zero peek height and takes its width from a dimension resource. The window behind it is not
 * dimmed. On dismissal, DialogManagerImpl is told that the dialog fragment was dismissed.
 */
package ru.valvonex.client.material.viewmodel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.view.WindowManager;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.DialogManagerImpl;
import ru.valvonex.client.view.activity.BaseMobileMainActivity;
import ru.valvonex.framework.utils.ContentUtils;

public final class NowEnableDownloadFragment extends BottomSheetDialogFragment {

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View contentView = View.inflate(getContext(), R.layout.enable_downloads_fragment, null);
        final View cancelButton = contentView.findViewById(R.id.cancel_button);

        // The cancel button is null-checked, so layouts without it still work. The open-downloads
        // button below has no such check and must exist.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> dismiss());
        }

        contentView.findViewById(R.id.open_downloads_button).setOnClickListener(v -> {
            final BaseMobileMainActivity activity = (BaseMobileMainActivity) getActivity();
            if (activity != null) {
                // The catalog page opens only when the fragment still has an activity, but the
                // sheet is dismissed either way.
                activity.showCatalogInfoPage(ContentUtils.createCatalogForDownloadSearch(), null, false);
            }
            dismiss();
        });
        dialog.setContentView(contentView);
        dialog.setOnShowListener(dialogInterface -> {
            // Setup waits for the show event so the content view has a parent; the bottom sheet
            // behavior is then looked up on that parent.
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) contentView.getParent());
            behavior.setPeekHeight(0);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            int dialogWidth = getContext().getResources().getDimensionPixelSize(R.dimen.enable_download_fragment_width);

            // A width of 0 or less falls back to MATCH_PARENT. For example, a resource value of 0
            // gives a full-width sheet, while 400 gives a 400-pixel-wide sheet.
            dialog.getWindow().setLayout(dialogWidth <= 0 ? WindowManager.LayoutParams.MATCH_PARENT : dialogWidth,
                    WindowManager.LayoutParams.MATCH_PARENT);
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A dim amount of 0 leaves the content behind the sheet at full brightness.
        params.dimAmount = 0;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dialog manager is told after the base dismissal has run.
        DialogManagerImpl.getInstance().dismissDialogFragment();
    }
}
