/*
 * Shows the signed-in user's profile (name, id, email, phone, balance, device id, linked logins)
 * and the current subscription, and lets the user rename, link accounts, log out, manage or buy a
 * subscription, and toggle the news switch. onCreateView binds the views and fills them from
 * UserController, and onStart subscribes the fragment to the Presenter so model replies arrive in
 * handleMessage and refresh the matching part of the screen. mActiveSubscription is written by
 * updateSubscriptionInfo and read by the subscription button and cancellation handling, so the
 * button's action follows the last options shown. Changes made on screen go back to the model as
 * Presenter messages.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.client.utils.LoginUtils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.framework.billing.IviPurchase;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.PsMethod;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.model.AppVersionHolder;
import ru.valvonex.framework.model.RequestRetrier;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.AppVersionInfo;
import ru.valvonex.framework.model.value.LoginJoinType;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.VerimatrixUtils;
import ru.valvonex.framework.view.DialogBuilder;

/**
 * Implements the click listener for its own buttons and Handler.Callback so the Presenter can
 * deliver model messages to it.
 */
public class FragmentProfile extends MainFragment implements View.OnClickListener, Handler.Callback {

    private View mLogoutButton;
    private TextView mUserNameEditText;
    private TextView mUserIdTextView;
    private TextView mUserEmailTextView;
    private TextView mSubscriptionTextView;
    private TextView mSubscriptionStatusTextView;
    private View mProfileSwitcherNewsButton;
    private View mActivateCertButton;
    private View mSubscriptionButton;
    private View mLinkProfileButton;
    private View mFbButton;
    private View mVkButton;
    private View mPhoneButton;
    private View mCheckboxFb;
    private View mCheckboxVk;
    private View mCheckboxPhone;
    private TextView mVerimatrixIdTextView;
    private TextView mPhoneTextView;
    private Switch mNotifySwitch;
    private Switch mSwitcherPush;
    private TextView mBalanceView;
    /**
     * First purchase of the last subscription options shown; null means no active subscription,
     * which makes the subscription button start a purchase instead of management.
     */
    private IviPurchase mActiveSubscription;

    /**
     * Block ids passed to GrootHelper right before the matching button's action runs.
     */
    private static final String BLOCK_PROFILE_IVI_MGNT = "profile_ivi_mgnt";
    private static final String BLOCK_PROFILE_SERTIFICATE = "profile_sertificate";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(R.string.main_menu_item_profile);

        // Inflated without a parent, so no layout params from the container are applied to the
        // root.
        final View layoutView = inflater.inflate(R.layout.profile_layout, null);

        mSubscriptionStatusTextView = ViewUtils.findView(layoutView, R.id.profile_subscription_expire);
        mSubscriptionTextView = ViewUtils.findView(layoutView, R.id.profile_subscription_text);
        mVerimatrixIdTextView = ViewUtils.findView(layoutView, R.id.profile_user_vid);
        mUserEmailTextView = ViewUtils.findView(layoutView, R.id.profile_user_email);
        mUserNameEditText = ViewUtils.findView(layoutView, R.id.profile_user_name);
        mUserIdTextView = ViewUtils.findView(layoutView, R.id.profile_user_id);
        mPhoneTextView = ViewUtils.findView(layoutView, R.id.profile_phone);
        mBalanceView = ViewUtils.findView(layoutView, R.id.profile_cash);
        mProfileSwitcherNewsButton = ViewUtils.findView(layoutView, R.id.profile_switcher_news_button);
        mActivateCertButton = ViewUtils.findView(layoutView, R.id.profile_activate_cert_button);
        mSubscriptionButton = ViewUtils.findView(layoutView, R.id.profile_subscription_button);
        mLinkProfileButton = ViewUtils.findView(layoutView, R.id.profile_link_profile_button);
        mPhoneButton = ViewUtils.findView(layoutView, R.id.profile_phone_button);
        mFbButton = ViewUtils.findView(layoutView, R.id.profile_fb_button);
        mVkButton = ViewUtils.findView(layoutView, R.id.profile_vk_button);
        mLogoutButton = ViewUtils.findView(layoutView, R.id.profile_exit_button);
        mCheckboxPhone = ViewUtils.findView(layoutView, R.id.checkbox_phone);
        mCheckboxFb = ViewUtils.findView(layoutView, R.id.checkbox_fb);
        mCheckboxVk = ViewUtils.findView(layoutView, R.id.checkbox_vk);
        mNotifySwitch = ViewUtils.findView(layoutView, R.id.profile_switcher_news);
        mSwitcherPush = ViewUtils.findView(layoutView, R.id.profile_switcher_push);

        // Enter in the name field submits the new name; see mUserNameEditTextKeyListener.
        mUserNameEditText.setOnKeyListener(mUserNameEditTextKeyListener);
        mProfileSwitcherNewsButton.setOnClickListener(this);
        mActivateCertButton.setOnClickListener(this);
        mSubscriptionButton.setOnClickListener(this);
        mLinkProfileButton.setOnClickListener(this);
        mPhoneButton.setOnClickListener(this);
        mFbButton.setOnClickListener(this);
        mVkButton.setOnClickListener(this);
        mLogoutButton.setOnClickListener(this);
        // Only the news switch gets a change listener; the row button above it just forwards a
        // click to it.
        mNotifySwitch.setOnCheckedChangeListener(mOnCheckChangedListener);

        // Initial fill from cached model state; passing null makes updateSubscriptionInfo read the
        // controller's options itself.
        updateUser();
        updateSubscriptionInfo(null);
        updateSubscribedSwitcher();

        // The phone button's visibility comes from app version info, separately from updateUser,
        // which only enables or disables it.
        getAppVersionInfo(new AppVersionHolder.IAppVersionListener() {
            @Override
            public void onInfo(final AppVersionInfo info) {
                updatePhoneButton(info);
            }
        });

        return layoutView;
    }

    private void updatePhoneButton(final AppVersionInfo info) {
        // Hidden when no version info arrived or SMS registration is not allowed.
        ViewUtils.setViewVisible(mPhoneButton, info != null && info.allow_sms_registration);
    }

    /**
     * Cases that return true claim the message; the others break out and return false even after
     * acting on it.
     */
    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 1055:
            case 6206:
                // The view may already be gone when the message arrives, and updateUser writes
                // straight into the bound views.
                if (getView() != null) {
                    updateUser();
                }
                return true;
            case 1186:
                // msg.obj is unboxed as a Boolean, so a null payload here would throw; the switch
                // is re-synced only when the value is false.
                if (!(Boolean) msg.obj) {
                    updateSubscribedSwitcher();
                }
                break;
            case 1173:
                handleBillingStatusUpdated();
                return true;
            case 1128:
                final User user = (User) msg.obj;
                // Uses the options carried by the user in the message, or the controller's cached
                // options when the message holds no user.
                updateSubscriptionInfo(user != null ? user.getSubscriptionOptions() : UserController.getInstance().getSubscriptionOptions());
                return true;
            case 1171:
                // Shows the cancellation outcome first, then asks the controller to refresh the
                // subscription options.
                handleSubscriptionCancelled((boolean) msg.obj);
                UserController.getInstance().updateCurrentUserSubscriptionOptions();
                return true;
            case 1172:
                showSpinner();
                break;
            case 6000:
                dismissSpinner();
                break;
            case 1010:
                getActivity().clearBackStack();
                showFragmentTwo(null, 1);
                break;
        }
        return false;
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.profile_switcher_news_button:
                // Toggles the switch as if tapped, which fires mOnCheckChangedListener and sends
                // the new state to the model.
                mNotifySwitch.performClick();
                break;
            case R.id.profile_subscription_button:
                GrootHelper.setCurrentBlockId(BLOCK_PROFILE_IVI_MGNT);
                handleSubscription();
                break;
            case R.id.profile_activate_cert_button:
                GrootHelper.setCurrentBlockId(BLOCK_PROFILE_SERTIFICATE);
                showActivateCertificateDialog();
                break;
            case R.id.profile_link_profile_button:
                // Linking by email is confirmed in a dialog first; the phone button below opens
                // the same screen type directly, with the flag set to false.
                new DialogBuilder(getActivity())
                        .setMessage(getString(R.string.link_profile_dialog_msg))
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.link_profile, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                final Bundle args = new Bundle();
                                args.putBoolean("is_email_fragment", true);
                                showFragmentTwo(args, 46);
                            }
                        }).build().show();
                break;
            case R.id.profile_phone_button:
                final Bundle args = new Bundle();
                args.putBoolean("is_email_fragment", false);
                showFragmentTwo(args, 46);
                break;
            case R.id.profile_vk_button:
                LoginUtils.loginByVkontakte(true, true, getActivity());
                break;
            case R.id.profile_fb_button:
                LoginUtils.loginByFacebook(true, true, getActivity());
                break;
            case R.id.profile_exit_button:
                LoginUtils.logout(getActivity());
                break;
        }
    }

    /**
     * Fills the profile views from the current user, or clears them and disables the link buttons
     * when nobody is signed in.
     */
    private void updateUser() {
        final User user = UserController.getInstance().getCurrentUser();

        if (user != null) {
            // Joins first and last name with a single space only when both exist, e.g. "Ann" and
            // "Lee" give "Ann Lee", while an empty first name gives just "Lee".
            final StringBuilder userNameBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(user.firstname)) {
                userNameBuilder.append(user.firstname);
            }

            if (!TextUtils.isEmpty(user.lastname)) {
                if (userNameBuilder.length() > 0) {
                    userNameBuilder.append(" ");
                }

                userNameBuilder.append(user.lastname);
            }

            // The balance is cast to int, so any fractional part is dropped before formatting.
            mBalanceView.setText(getString(R.string.price_rub, (int) user.basic));
            mBalanceView.setVisibility(View.VISIBLE);
            mUserNameEditText.setText(userNameBuilder.toString());
            mUserIdTextView.setText(getString(R.string.info_id, user.id));
            mUserEmailTextView.setText(user.email);
            mPhoneTextView.setText(user.msisdn);

            // Each login method already joined gets its button disabled and its check mark shown,
            // so it cannot be linked twice.
            final boolean linkedPhone = user.hasJoined(LoginJoinType.MSISDN);
            mPhoneButton.setEnabled(!linkedPhone);
            ViewUtils.setViewVisible(mCheckboxPhone, linkedPhone);

            final boolean linkedFb = user.hasJoined(LoginJoinType.FACEBOOK);
            mFbButton.setEnabled(!linkedFb);
            ViewUtils.setViewVisible(mCheckboxFb, linkedFb);

            final boolean linkedVk = user.hasJoined(LoginJoinType.VKONTAKTE);
            mVkButton.setEnabled(!linkedVk);
            ViewUtils.setViewVisible(mCheckboxVk, linkedVk);
        } else {
            mUserNameEditText.setText(null);
            mUserIdTextView.setText(null);
            mUserEmailTextView.setText(null);
            mBalanceView.setText(null);
            mBalanceView.setVisibility(View.GONE);
            mPhoneTextView.setText(null);
            mPhoneButton.setEnabled(false);
            mFbButton.setEnabled(false);
            mVkButton.setEnabled(false);
            ViewUtils.setViewVisible(mCheckboxPhone, false);
            ViewUtils.setViewVisible(mCheckboxFb, false);
            ViewUtils.setViewVisible(mCheckboxVk, false);
        }
        // The device id line is set in both branches, whether or not a user is signed in.
        mVerimatrixIdTextView.setText(getString(R.string.info_verimatrix_id, VerimatrixUtils.getDeviceId(getActivity())));
        mVerimatrixIdTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the first purchase as the active subscription and updates the button label and the
     * remaining-time line from it.
     */
    private void updateSubscriptionInfo(ProductOptions options) {
        if (options == null) {
            options = UserController.getInstance().getSubscriptionOptions();
        }
        mActiveSubscription = (options != null && !ArrayUtils.isEmpty(options.purchases))
                ? options.purchases[0]
                : null;
        mSubscriptionTextView.setText(mActiveSubscription != null ? R.string.subscription_management : R.string.button_issue_subscr);
        final String subscriptionEndDate = MyMovieUtils.getSubscriptionRealEndDate(mActiveSubscription);
        // The end-date line is hidden when there is no end date, no active subscription, or the
        // purchase is in its renewal retry phase.
        if (TextUtils.isEmpty(subscriptionEndDate) || mActiveSubscription == null || mActiveSubscription.isOnRenewalRetryPhase()) {
            mSubscriptionStatusTextView.setText(null);
            mSubscriptionStatusTextView.setVisibility(View.GONE);
        } else {
            mSubscriptionStatusTextView.setText(getString(R.string.profile_subscription_remain, subscriptionEndDate));
            mSubscriptionStatusTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Presenter.getInst().subscribe(this);
        // The model request is skipped when the fragment's args mark it as opened from
        // registration.
        if (!getArgs().getBoolean("from_registration")) {
            Presenter.getInst().sendModelMessage(1054);
        }
    }

    @Override
    protected void onStop() {
        // Unsubscribes before super.onStop so no message is handled while stopping.
        Presenter.getInst().unsubscribe(this);
        super.onStop();
    }

    /**
     * With an active subscription it asks the model to start management, otherwise it starts a
     * purchase attributed to the profile source.
     */
    protected void handleSubscription() {
        if (mActiveSubscription != null) {
            Presenter.getInst().sendModelMessage(1172);
        } else {
            buySubscription(GrootConstants.Source.PROFILE);
        }
    }

    /**
     * Dismisses the spinner shown while the request ran, then reports the result for the
     * subscription currently held.
     */
    protected void handleSubscriptionCancelled(final boolean result) {
        dismissSpinner();
        handleSubscriptionCancelled(result, mActiveSubscription, getActivity());
    }

    /**
     * Static and given the purchase and activity explicitly, so it relies on no fragment state;
     * true shows a dialog with the end date, false shows a short error toast.
     */
    public static void handleSubscriptionCancelled(final boolean result, final IviPurchase activeSubscription, final Activity context) {
        if (result) {
            final String subscriptionEndDate = MyMovieUtils.getSubscriptionEndDate(activeSubscription);
            MyMovieUtils.showDialogSubscriptionCanceled(context, subscriptionEndDate, activeSubscription);
        } else {
            Toast.makeText(context, R.string.subscribe_cancel_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a dialog describing the user's active subscription once billing status changes;
     * nothing is shown when there is no user, no active subscription or no end date.
     */
    protected void handleBillingStatusUpdated() {
        dismissSpinner();
        final User user;
        user = UserController.getInstance().getCurrentUser();
        if (user != null) {
            final IviPurchase activatedSub = user.getActiveSubscription();
            final String subscriptionEndDate = MyMovieUtils.getSubscriptionRealEndDate(activatedSub);

            if (activatedSub != null && !TextUtils.isEmpty(subscriptionEndDate)) {

                final PsMethod psMethod = activatedSub.paymentInfo.ps_method;
                // A renewal counts as failed only for payment methods other than ANDROID and IOS
                // while the purchase is in its renewal retry phase.
                final boolean subscriptionFailed = psMethod != PsMethod.ANDROID && psMethod != PsMethod.IOS && activatedSub.isOnRenewalRetryPhase();
                if (subscriptionFailed) {
                    // The dialog's button reloads the subscription options and, if a non-trial
                    // option exists, opens the payment chooser for it.
                    MyMovieUtils.showDialogSubscriptionRenewalFailed(getActivity(), user, subscriptionEndDate, activatedSub, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoaderUserSubscriptionOptions.loadSubscriptionOptions(user, true, new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
                                @Override
                                public void onPurchaseOptionLoaded(@NonNull ProductOptions productOptions, @NonNull PurchaseOption purchaseOption) {
                                    final PurchaseOption notTrialPurchaseOption = productOptions.getNotTrialPurchaseOption();
                                    // When the options hold no non-trial purchase option, nothing
                                    // is shown.
                                    if (notTrialPurchaseOption != null) {
                                        showPaymentChooser(getSubscriptionPaymentTitle(), GrootConstants.Source.PROFILE, null, notTrialPurchaseOption, mOnPurchasedListener, null);
                                    }
                                }

                                @Override
                                public void onPurchaseOptionLoadFailed(RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                                    final Activity activity = getActivity();
                                    // The error dialog is shown only while the activity is alive
                                    // and the fragment state is not yet saved, since showing it
                                    // later could fail.
                                    if (activity != null && !activity.isFinishing() && !isStateSaved()) {
                                        BillingUtils.showDialogBuyingNotSupported(activity, false);
                                    }
                                }
                            });
                        }
                    });

                } else {
                    // Working subscriptions get a dialog that depends on whether auto-renewal is
                    // on.
                    if (activatedSub.renew_enabled) {
                        MyMovieUtils.showDialogSubscribeActiveCancelable(getActivity(), user, subscriptionEndDate, activatedSub);
                    } else {
                        MyMovieUtils.showDialogSubscriptionWithoutAutoprolongation(getActivity(), subscriptionEndDate);
                    }
                }

            }

        }
    }

    /**
     * Only the key-down of Enter is consumed; every other key and the Enter key-up fall through to
     * default handling.
     */
    private final View.OnKeyListener mUserNameEditTextKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Drops focus from the field, sends the edited name to the model, then hides
                    // the soft keyboard for the field's window.
                    mUserNameEditText.clearFocus();
                    Presenter.getInst().sendModelMessage(1187, mUserNameEditText.getText().toString());

                    final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mUserNameEditText.getWindowToken(), 0);

                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Syncs push state and the news switch with the controller's subscribed flag.
     */
    protected void updateSubscribedSwitcher() {
        final boolean subscribed = UserController.getInstance().isUserSubscribed();
        GcmHelper.setPushEnabled(subscribed);
        // The switch is null until onCreateView has run, and this can be reached from
        // handleMessage before that.
        if (mNotifySwitch != null) {
            // The listener is removed around setChecked so this programmatic change does not send
            // a change message back to the model.
            mNotifySwitch.setOnCheckedChangeListener(null);
            mNotifySwitch.setChecked(subscribed);
            mNotifySwitch.setOnCheckedChangeListener(mOnCheckChangedListener);
        }
    }

    private final CompoundButton.OnCheckedChangeListener mOnCheckChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // Sends the new checked state; a false reply on the same code makes handleMessage
            // re-sync the switch from the model.
            Presenter.getInst().sendModelMessage(1186, isChecked);
        }
    };
}
