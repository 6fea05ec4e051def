/*
 * Shows a full-screen, non-cancelable purchase error dialog whose two messages are string resource
 * ids passed in the fragment arguments. The close button and the link in the bottom text both
 * dismiss it; the link also opens a page through BaseMainActivity.
 */
package ru.valvonex.client.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.client.view.widget.LinkedText;
import ru.valvonex.client.view.widget.LinkedTextBuyError;
import ru.valvonex.utils.R;

public final class DialogFragmentError extends DialogFragment implements View.OnClickListener, LinkedText.OnLinkClickListener {
    public static DialogFragmentError create$30131345() {
        DialogFragmentError fragment = new DialogFragmentError();
        Bundle bundle = new Bundle();
        // The arguments hold resource ids, not text, so onCreateDialog resolves them through the
        // int overload of setText.
        bundle.putInt("error_top_message", R.string.premium_purchase_error_top_error);
        bundle.putInt("error_bot_message", R.string.premium_purchase_error_bot_error);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Because the dialog is not cancelable, back presses and outside touches do not close it;
        // only the close button or the link do.
        setCancelable(false);
        final Dialog dialog = new Dialog(getActivity(), R.style.IviDialogFullScreen);
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.premium_dialog_buy_error, null);
        contentView.findViewById(R.id.error_close).setOnClickListener(this);

        final Bundle args = getArguments();
        TextView errorTopTextView = (TextView) contentView.findViewById(R.id.error_top_text);
        errorTopTextView.setText(args.getInt("error_top_message"));

        LinkedTextBuyError errorBottom = (LinkedTextBuyError) contentView.findViewById(R.id.error_bot_text);
        errorBottom.setText(args.getInt("error_bot_message"));
        errorBottom.setOnLinkClickListener(this);

        dialog.setContentView(contentView);
        return dialog;
    }

    @Override
    public final void onLinkClicked$13462e() {
        // Dismisses first, then hands the hosting activity to showPage$1a54e370.
        dismiss();
        BaseMainActivity.showPage$1a54e370(getActivity());
    }

    @Override
    public final void onClick(View v) {
        dismiss();
    }
}
