/*
 * First rating step, in which five views in the content send their clicks to onClick. onClick
 * reads the rating from the view's tag, reports it once version info is available, closes this
 * dialog and may open a follow-up dialog. A rating below 3 opens the report dialog and a rating of
 * 5 opens the store dialog. Any other rating, such as 3 or 4, opens nothing.
 */
package ru.valvonex.client.view.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import ru.valvonex.client.view.activity.BaseMainActivity;

public class RateDialog extends AbstractRateDialog implements View.OnClickListener {
    public final View getContentView() {
        View contentView = View.inflate(getActivity(), 2131558682, null);
        contentView.findViewById(2131362649).setOnClickListener(this);
        contentView.findViewById(2131362651).setOnClickListener(this);
        contentView.findViewById(2131362650).setOnClickListener(this);
        contentView.findViewById(2131362648).setOnClickListener(this);
        contentView.findViewById(2131362647).setOnClickListener(this);
        setBottomLayoutVisible$1385ff();
        return contentView;
    }

    /**
     * Finds the fragment tagged with this class's name and dismisses it only if it is a
     * DialogFragment; with no match, nothing happens.
     */
    public static void dismiss(FragmentManager fragmentManager) {
        Fragment f = fragmentManager.findFragmentByTag(RateDialog.class.getName());
        if (f instanceof DialogFragment) {
            ((DialogFragment) f).dismiss();
        }
    }

    public void onClick(View v) {
        // A non-numeric tag or any other exception ends the click silently. If it is thrown before
        // dismiss, this dialog stays open.
        try {
            // The clicked view's tag holds the chosen rating as a string.
            Object tag = v.getTag();
            if (tag != null && (tag instanceof String)) {
                int rate = Integer.parseInt((String) tag);
                ((BaseMainActivity) getActivity()).runWithVersionInfo(new RateDialog$1(this, rate));
                dismiss();
                AbstractRateDialog rateDialog;
                // Example: tag "2" gives rate 2 and opens the report dialog, tag "5" opens the
                // store dialog, and tag "4" returns after only the report and the dismiss.
                if (rate < 3) {
                    rateDialog = new RateDialogReport();
                } else if (rate == 5) {
                    rateDialog = new RateDialogPlayStore();
                } else {
                    return;
                }
                rateDialog.show(getFragmentManager(), null);
            }
        } catch (Exception e) {
        }
    }
}
