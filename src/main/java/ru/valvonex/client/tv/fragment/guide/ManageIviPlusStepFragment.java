/*
 * Shows the user's active subscription with its renewal terms and payment method, plus agreement,
 * optional unsubscribe and back actions. The custom guidance stylist inflates its own layout,
 * caches four views in fields and fills them through applyInfo. onStart sends model messages 1172
 * and 1140, and handleMessage reapplies the info on 1055, 1173, 6206 and 1128 and shows or hides
 * the support block when 1141 arrives. Whenever applyInfo finds no active subscription, the step
 * closes itself, so any later refresh can also end it.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.os.Message;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.model.SupportInfo;
import ru.valvonex.client.tv.activity.MainActivity;
import ru.valvonex.client.tv.ui.TvAgreementsController;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.billing.IviPurchase;
import ru.valvonex.framework.billing.PsMethod;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.DateUtils;
import ru.valvonex.framework.view.DialogBuilder;

public class ManageIviPlusStepFragment extends CustomizedStepFragment {

    public static final int AGREEMENT_ACTION_ID = 0;
    public static final int UNSUBSCRIBE_ACTION_ID = 1;
    public static final int BACK_ACTION_ID = 2;

    /**
     * Set only when the guidance view is created; applyInfo and the 1141 branch write to these
     * views and rely on that having happened.
     */
    private TextView mInfoText;
    private TextView mMethodText;
    private View mSupportFragment;
    private TextView mSupportInfo;

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        return new GuidanceStylist() {
            @Override
            public int onProvideLayoutId() {
                return R.layout.tv_ivi_plus_guidance;
            }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Guidance guidance) {
                final View view = super.onCreateView(inflater, container, guidance);
                mInfoText = (TextView) ViewUtils.findView(view, R.id.info);
                mMethodText = (TextView) ViewUtils.findView(view, R.id.payment_method);
                mSupportFragment = ViewUtils.findView(view, R.id.support_info_fragment);
                mSupportInfo = (TextView) ViewUtils.findView(view, R.id.support_info_text);
                // The support block starts hidden and is shown only once message 1141 carries a
                // phone or an e-mail.
                ViewUtils.hideView(mSupportFragment);
                // Filled at once from whatever subscription UserController already holds; the
                // later model messages refresh it.
                applyInfo();
                return view;
            }
        };
    }

    /**
     * Chooses one of three info texts. With renewal on it shows the finish date and renewal price;
     * with renewal off during the retry phase it adds the next retry date; otherwise only the
     * finish date. Example: renew_enabled false and isOnRenewalRetryPhase true give the retry text
     * with finish date, next try date and price.
     */
    private void applyInfo() {
        final IviPurchase subsription = UserController.getInstance().getActiveSubscription();
        if (subsription != null) {
            final String finishDate = DateUtils.formatShortDate(subsription.finish_time);
            final String infoText;
            if (subsription.renew_enabled) {
                infoText = getString(R.string.tv_ivi_plus_info, finishDate, subsription.renewal_price);
            } else {
                if (subsription.isOnRenewalRetryPhase()) {
                    final String nextTryDate = DateUtils.formatShortDate(subsription.next_renewal_try_time);
                    infoText = getString(R.string.tv_ivi_plus_info_retry, finishDate, nextTryDate, subsription.renewal_price);
                } else {
                    infoText = getString(R.string.tv_ivi_plus_info_non_renewable, finishDate);
                }
            }
            mInfoText.setText(infoText);
            String methodText;
            // Three known methods map to local strings; any other method falls back to the display
            // name carried in the payment info.
            switch (subsription.paymentInfo.ps_method) {
                case ANDROID:
                    methodText = getString(R.string.tv_pay_method_android);
                    break;
                case CERTIFICATE:
                    methodText = getString(R.string.tv_pay_method_certificate);
                    break;
                case IVI:
                    methodText = getString(R.string.tv_pay_method_ivi);
                    break;
                default:
                    methodText = subsription.paymentInfo.ps_display_name;
                    break;
            }
            mMethodText.setText(methodText);
        } else {
            // No active subscription leaves nothing to manage, so the step closes; this also
            // applies when a later message finds the subscription gone.
            closeFragment();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sent on every start, not only the first, so coming back to the step asks for fresh data
        // again.
        Presenter.getInst().sendModelMessage(1172);
        Presenter.getInst().sendModelMessage(1140);
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();

        addAction(AGREEMENT_ACTION_ID)
                .setTitle(R.string.tv_agreement_action)
                .setHasNext(true);
        // The unsubscribe action is added only while renewal is enabled at the moment the actions
        // are built.
        if (UserController.getInstance().isRenewEnabled()) {
            addAction(UNSUBSCRIBE_ACTION_ID)
                    .setTitle(R.string.tv_unsubscribe_action)
                    .setHasNext(true);
        }
        addAction(BACK_ACTION_ID).setTitle(R.string.tv_guide_step_back);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        super.onGuidedActionClicked(action);
        switch ((int) action.getId()) {
            case AGREEMENT_ACTION_ID:
                final TvAgreementsController agreementsController = new TvAgreementsController("http://www.video-portal.example/pages/agreement/agreement_html.txt");
                agreementsController.showDialogFragmentTv(getFragmentManager());
                break;

            case UNSUBSCRIBE_ACTION_ID:
                // Renewal is checked again at click time, because its state can change after the
                // action list was built.
                if (UserController.getInstance().isRenewEnabled()) {
                    final IviPurchase subsription = UserController.getInstance().getActiveSubscription();
                    final PsMethod method = subsription.paymentInfo.ps_method;
                    // A subscription paid through ANDROID gets only an informational dialog; any
                    // other method moves on to UnsubscribeStepFragment, which requires the host
                    // activity to be a MainActivity.
                    if (method == PsMethod.ANDROID) {
                        new DialogBuilder(getActivity())
                                .setMessage(R.string.tv_dialog_unsubscribe_from_google_play)
                                .build().show();
                    } else {
                        ((MainActivity) getActivity()).showGuidedStepFragment(new UnsubscribeStepFragment());
                    }
                }
                break;

            case BACK_ACTION_ID:
                closeFragment();
                break;

            default:
                break;

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1055:
            case 1173:
            case 6206:
                applyInfo();
                break;

            // 1128 refreshes the action buttons first and then the info text.
            case 1128:
                updateActionsButtons();
                applyInfo();
                break;

            case 1141:
                SupportInfo supportInfo = (SupportInfo) msg.obj;
                // Example: no e-mail but a phone gives the phone-only text; an e-mail and no phone
                // gives the e-mail text; both give the combined text; neither hides the block.
                if (TextUtils.isEmpty(supportInfo.phone) && TextUtils.isEmpty(supportInfo.email)) {
                    ViewUtils.hideView(mSupportFragment);
                } else {
                    ViewUtils.showView(mSupportFragment);
                    mSupportInfo.setText(TextUtils.isEmpty(supportInfo.email) ?
                            getString(R.string.tv_ivi_plus_help_text_only_phone, supportInfo.phone) :
                            TextUtils.isEmpty(supportInfo.phone) ?
                                    getString(R.string.tv_ivi_plus_help_text, supportInfo.email) :
                                    getString(R.string.tv_ivi_plus_help_text_with_phone, supportInfo.email, supportInfo.phone));
                }
                break;
        }

        // Every message, including those handled above, still reaches the parent, and the parent's
        // result is what gets returned.
        return super.handleMessage(msg);
    }
}
