/*
 * Shows a modal offer dialog with an agreement checkbox that must be ticked before the positive
 * action is allowed. onCreate inflates the layout, registers this dialog as the click listener of
 * the agreement label, checkbox, OK and cancel controls, and draws the checkbox from
 * mIsAgreementChecked. onClick dispatches on the clicked view's id: the label opens an agreement
 * fragment in the activity, the checkbox toggles the flag, and OK either rejects with a shake and
 * toast or calls back into the activity. Cancel and an accepted OK both store false under the same
 * preference key before dismissing.
 */
package ru.valvonex.client.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.PreferencesManager;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;

public class MegafonDialog extends Dialog implements View.OnClickListener {
    /**
     * Typed as MainActivity rather than a plain Context because onClick calls its showFragTwo,
     * getBackStackSize and onPositiveButton methods.
     */
    private final MainActivity mActivity;
    private ImageButton mAgreementButton;
    private boolean mIsAgreementVisible;
    /**
     * Created lazily on the first rejected OK tap and then reused, so repeated taps show the same
     * Toast object again.
     */
    private Toast mToast = null;
    private boolean mIsAgreementChecked;
    private View mAgreementView;

    public MegafonDialog(MainActivity activity, int theme) {
        super(activity, theme);
        mActivity = activity;
    }

    public MegafonDialog(MainActivity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
        mActivity = activity;
    }

    public MegafonDialog(MainActivity activity) {
        this(activity, R.style.Theme_MegafonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set to true on every create, so the agreement row stays shown and the OK handler always
        // checks the checkbox state.
        mIsAgreementVisible = true;
        // On re-creation from saved state the checkbox starts unchecked again, so the user must
        // tick it once more.
        if (savedInstanceState != null) {
            mIsAgreementChecked = false;
        }

        View v = View.inflate(mActivity, R.layout.megafon_dialog, null);

        final TextView labelAgreementText = (TextView) ViewUtils.findView(v, R.id.megafon_dialog_agreement_text_lbl);
        Assert.assertNotNull("agreementText == null : 4028818A52637C440152637C44780000", labelAgreementText);
        // OR-ing the underline flag into the existing paint flags keeps the label's other text
        // flags intact.
        labelAgreementText.setPaintFlags(labelAgreementText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        labelAgreementText.setOnClickListener(this);

        mAgreementButton = (ImageButton) v.findViewById(R.id.megafon_dialog_agreement_btn);
        mAgreementButton.setOnClickListener(this);
        // The image is picked from the current flag rather than hard-coded, so it matches whatever
        // onCreate left in mIsAgreementChecked.
        mAgreementButton.setImageResource(
                mIsAgreementChecked ? R.drawable.megafon_checkbox_checked : R.drawable.megafon_checkbox_unchecked);

        final TextView labelOkButton = (TextView) ViewUtils.findView(v, R.id.megafon_dialog_ok_btn);
        Assert.assertNotNull("okButton == null : 4028818A52637C440152637D3D680001", labelOkButton);
        labelOkButton.setText(mActivity.getString(R.string.megafon_alert_enable_btn_text));
        labelOkButton.setOnClickListener(this);

        v.findViewById(R.id.megafon_dialog_cancel_btn).setOnClickListener(this);

        mAgreementView = v.findViewById(R.id.megafon_dialog_agreement_layout);
        if (!mIsAgreementVisible) {
            mAgreementView.setVisibility(View.INVISIBLE);
        }
        setContentView(v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.megafon_dialog_agreement_text_lbl:
                final Bundle args = new Bundle();
                args.putBoolean("megafon_agreement", true);
                // Opens the agreement screen with a flag in its arguments, passing the current
                // back-stack size minus one; the dialog is then dismissed so it does not cover the
                // new screen.
                mActivity.showFragTwo(args,
                        3, mActivity.getBackStackSize() - 1);
                dismiss();
                break;

            case R.id.megafon_dialog_agreement_btn:
                // Toggling flips the stored flag first, and the image swap below redraws from it,
                // so the view and the flag stay in step.
                mIsAgreementChecked = !mIsAgreementChecked;
                mAgreementButton.setImageResource(mIsAgreementChecked ? R.drawable.megafon_checkbox_checked : R.drawable.megafon_checkbox_unchecked);
                break;

            case R.id.megafon_dialog_cancel_btn:
                PreferencesManager.getInst().put("pref_count_megafon_enable", false);

                dismiss();
                break;

            case R.id.megafon_dialog_ok_btn:
                // With the row visible and the box unticked, OK neither dismisses nor calls the
                // activity; it only shakes the row and shows the error toast.
                if (mIsAgreementVisible && !mIsAgreementChecked) {
                    mAgreementView.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.shake));
                    if(mToast == null)
                        mToast = Toast.makeText(mActivity, mActivity.getString(R.string.megafon_agreement_error_text), Toast.LENGTH_LONG);
                    mToast.show();
                }  else {
                    // The activity callback runs before dismiss, and the preference is written
                    // last, as on the cancel path.
                    mActivity.onPositiveButton();
                    dismiss();
                    PreferencesManager.getInst().put("pref_count_megafon_enable", false);
                }
                break;
        }
    }
}
