/*
 * Guided step for managing an active subscription. The guidance panel shows the renewal date,
 * price and payment method, plus a support block, and the actions cover the agreement,
 * unsubscribing and changing the card. On start it sends two model messages, and handleMessage
 * uses the replies to refresh the info texts, the action buttons or the support block. updateInfo
 * reads the active subscription on every call and closes the step when there is none.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import android.os.Bundle;
import android.os.Message;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;

import ru.valvonex.client.dialog.Dialogs;
import ru.valvonex.client.tv.presentation.controller.TvAgreementsController;
import ru.valvonex.client.utils.CurrencyUtils;
import ru.valvonex.models.SupportInfo;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ViewUtils;

public final class ManageIviPlusStepFragment extends BaseCustomizedStepFragment {

    private static final long ACTION_AGREEMENT = 0;
    private static final long ACTION_UNSUBSCRIBE = 1;
    private static final long ACTION_CHANGE_CARD = 2;

    /**
     * The stylist's onCreateView finds these views, and updateInfo and handleMessage write to
     * them, so the views must be bound before either of those runs.
     */
    private TextView mInfoText;
    private TextView mMethodText;
    private View mSupportFragment;
    private TextView mSupportInfo;

    public static ManageIviPlusStepFragment create(final int appVersion, final VersionInfo versionInfo) {
        final ManageIviPlusStepFragment manageIviPlusStepFragment = new ManageIviPlusStepFragment();
        return (ManageIviPlusStepFragment) manageIviPlusStepFragment.setArguments(appVersion, versionInfo);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final ViewGroup vContainer = view.findViewById(R.id.action_fragment_root);
        vContainer.setPadding(0, 0, 0, 0);
        return view;
    }

    @Override
    public final GuidanceStylist onCreateGuidanceStylist() {
        // A plain GuidanceStylist with its own layout. onCreateView binds the fields, hides the
        // support block, then fills in the texts with updateInfo.
        return new GuidanceStylist() {

            @Override
            public final int onProvideLayoutId() {
                return R.layout.guidance_manage_ivi_plus;
            }

            @Override
            public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Guidance guidance) {
                final View view = super.onCreateView(inflater, container, guidance);
                mInfoText = view.findViewById(R.id.info);
                mMethodText = view.findViewById(R.id.manage_method_text);
                mSupportFragment = view.findViewById(R.id.manage_support_fragment);
                mSupportInfo = view.findViewById(R.id.manage_support_info);
                // Starts hidden; message 1141 shows it once the support info has a phone number or
                // an email.
                ViewUtils.setViewVisible(mSupportFragment, false, View.GONE);
                updateInfo();
                return view;
            }
        };
    }

    @Override
    public final void onStartInner() {
        super.onStartInner();
        // Both messages are sent with no payload; handleMessage below reacts to 1141, 1173 and
        // other codes.
        sendModelMessage(1172, null);
        sendModelMessage(1140, null);
    }

    @Override
    protected final void onCreateActions() {
        super.onCreateActions();

        final ActionBuilder agreementAction = addAction(ACTION_AGREEMENT);
        agreementAction.mTitleResId = R.string.manage_ivi_plus_step_title;
        agreementAction.mHasNext = true;
        // The unsubscribe row is added only when the subscription renews; renew_enabled is read
        // straight from the active subscription, so that subscription has to exist when the
        // actions are built.
        if (mUserController.getActiveSubscription().renew_enabled) {
            final ActionBuilder unsubscribeAction = addAction(ACTION_UNSUBSCRIBE);
            unsubscribeAction.mTitleResId = R.string.manage_ivi_plus_step_title_2;
            unsubscribeAction.mHasNext = true;
        }
        addAction(ACTION_CHANGE_CARD).mTitleResId = R.string.manage_ivi_plus_step_title_3;
    }

    @Override
    public final void onGuidedActionClicked(final GuidedAction action) {
        // The base class handles the click first, then this step's own actions run.
        super.onGuidedActionClicked(action);

        final int id = (int) action.getId();
        // The change-card row runs even when isActionAvailable() is false, while the other rows
        // need it to be true; changing the card only closes this step.
        if (isActionAvailable() || id == ACTION_CHANGE_CARD) {
            switch (id) {
                case (int) ACTION_CHANGE_CARD:
                    close();
                    break;

                case (int) ACTION_AGREEMENT:
                    new TvAgreementsController("agreement", getResources(), mVersionInfo, mConnectionController).showTvDialogFragment(getFragmentManager());
                    break;

                case (int) ACTION_UNSUBSCRIBE:
                    // renew_enabled is checked again at click time, so the click does nothing once
                    // renewal is off.
                    if (mUserController.getActiveSubscription().renew_enabled) {
                        // A subscription paid with the ANDROID method only gets a message dialog;
                        // any other method, or missing payment info, opens the unsubscribe step.
                        if (mUserController.getActiveSubscription().paymentInfo != null
                                && mUserController.getActiveSubscription().paymentInfo.ps_method == PsMethod.ANDROID) {
                            Dialogs.newDialogBuilder(getActivity())
                                    .setMessage(R.string.manage_ivi_plus_step_set_message)
                                    .create()
                                    .show();
                        } else {
                            mNavigator.showGuidedStepFragment(UnsubscribeStepFragment.create(mAppVersion, mVersionInfo));
                        }
                    }
                    break;
            }
        }
    }

    private void updateInfo() {
        // Fills two texts from the active subscription: the info text uses one of three templates,
        // and the method text names the payment method.
        final VersionInfo versionInfo = mVersionInfo;
        final String date;
        final String price;
        String method;
        final IviPurchase activeSubscription = mUserController.getActiveSubscription();
        if (activeSubscription != null) {
            date = DateUtils.formatShortDate(activeSubscription.finish_time);
            // The currency falls back to RUB when there is no payment info.
            final String currency = activeSubscription.paymentInfo == null ? "RUB" : activeSubscription.paymentInfo.currency;
            // The renewal price is formatted with no decimals in the Russian locale and rounded
            // half up, so 399.5 becomes 400 and 299.0 becomes 299.
            final String priceValue = String.format(DateUtils.RU_LOCALE, "%.0f", activeSubscription.renewal_price);

            // A renewing subscription shows its end date and price; one in the renewal retry phase
            // also shows the next retry date; any other shows only its end date.
            if (activeSubscription.isRenewEnable()) {
                price = CurrencyUtils.getCurrencyPrice(getResources(), priceValue, currency);
                method = getString(R.string.manage_ivi_plus_step_method, date, price);
            } else if (activeSubscription.isOnRenewalRetryPhase(versionInfo)) {
                price = CurrencyUtils.getCurrencyPrice(getResources(), priceValue, currency);
                final String nextRetry = DateUtils.formatShortDate(activeSubscription.next_renewal_try_time);
                method = getString(R.string.manage_ivi_plus_step_method_2, date, nextRetry, price);
            } else {
                method = getString(R.string.manage_ivi_plus_step_method_3, date);
            }
            mInfoText.setText(method);

            // CERTIFICATE, ANDROID and IVI get fixed strings and any other method shows its
            // display name; with no payment info or no method the text is left empty.
            if (activeSubscription.paymentInfo != null && activeSubscription.paymentInfo.ps_method != null) {
                switch (activeSubscription.paymentInfo.ps_method) {
                    case CERTIFICATE:
                        method = getString(R.string.manage_ivi_plus_step_method_4);
                        break;

                    case ANDROID:
                        method = getString(R.string.manage_ivi_plus_step_method_5);
                        break;

                    case IVI:
                        method = getString(R.string.manage_ivi_plus_step_method_6);
                        break;

                    default:
                        method = activeSubscription.paymentInfo.ps_display_name;
                        break;
                }
            } else {
                method = "";
            }
            mMethodText.setText(method);

        } else {
            // With no active subscription, neither text is changed and the step closes.
            close();
        }
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        // 1128 refreshes the action buttons as well as the info, while 1173, 6206 and 11055
        // refresh only the info.
        switch (msg.what) {
            case 1128:
                updateActionsButtons();
                updateInfo();
                break;

            case 1173:
            case 6206:
            case 11055:
                updateInfo();
                break;

            case 1141:
                // 1141 carries a SupportInfo. The block is hidden when both the phone and the
                // email are empty; otherwise one of three strings is shown: phone only, email
                // only, or both.
                final SupportInfo supportInfo = (SupportInfo) msg.obj;
                if (TextUtils.isEmpty(supportInfo.phone) && TextUtils.isEmpty(supportInfo.email)) {
                    ViewUtils.setViewVisible(mSupportFragment, false, View.GONE);
                } else {
                    ViewUtils.setViewVisible(mSupportFragment, true, View.GONE);
                    mSupportInfo.setText(TextUtils.isEmpty(supportInfo.email)
                            ? getString(R.string.manage_ivi_plus_step, supportInfo.phone)
                            : TextUtils.isEmpty(supportInfo.phone)
                            ? getString(R.string.manage_ivi_plus_step_2, supportInfo.email)
                            : getString(R.string.manage_ivi_plus_step_3, supportInfo.email, supportInfo.phone));
                }
                break;
        }

        // Every message, handled here or not, is also passed to the base class, and its result is
        // returned.
        return super.handleMessage(msg);
    }
}
