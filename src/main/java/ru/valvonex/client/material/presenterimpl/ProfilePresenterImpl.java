/*
 * Supplies the profile screen's text and actions from the current user, read from the
 * UserController singleton on each call, so no user state is cached here. Actions that need the
 * model, such as the email switch and the subscription and billing request, go out as numbered
 * messages through the inherited sendModelMessage. Incoming messages reach handleMessage, which
 * turns them into listener callbacks: refresh the view, report a cancellation, or close the
 * screen. Clicking the subscription item either asks the user to buy or picks one of three
 * management dialogs. All four listeners are optional, and each callback is skipped while its
 * listener is null.
 */
package ru.valvonex.client.material.presenterimpl;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.ManageSubscriptionDialogListener;
import ru.valvonex.client.material.listeners.NeedBuySubscriptionListener;
import ru.valvonex.client.material.listeners.NeedRefreshViewListener;
import ru.valvonex.client.material.listeners.SubscriptionCancelledListener;
import ru.valvonex.client.material.presenter.ProfilePresenter;
import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.framework.billing.IviPurchase;
import ru.valvonex.framework.billing.PsMethod;
import ru.valvonex.framework.model.SubscriptionUtils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.Balance;
import ru.valvonex.framework.model.value.LoginJoinType;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.VerimatrixUtils;

public class ProfilePresenterImpl extends BaseDrawerLayoutActivityPresenterImpl implements ProfilePresenter, Handler.Callback {

    /**
     * Set through the public setters; these may stay null, and every use checks for that first.
     */
    private NeedRefreshViewListener mNeedRefreshViewListener;
    private SubscriptionCancelledListener mSubscriptionCancelledListener;
    private ManageSubscriptionDialogListener mManageSubscriptionDialogListener;
    private NeedBuySubscriptionListener mNeedBuySubscriptionListener;

    @Override
    protected String getCurrentPageGrootName() {
        return "profile";
    }

    @Override
    public String getTitleText(Resources resources) {
        final String sbToolbarText;
        final User user = UserController.getInstance().getCurrentUser();
        String profileName = null;
        if (user != null) {
            profileName = user.getUserNameForProfile();
        }

        // TextUtils.isEmpty covers both a missing user or name (null) and an empty name, falling
        // back to the generic title.
        if (!TextUtils.isEmpty(profileName)) {
            sbToolbarText = profileName;
        } else {
            sbToolbarText = resources.getString(R.string.profile_title);
        }

        return sbToolbarText;
    }

    @Override
    public String getIviPlusTitle(Resources resources, VersionInfo versionInfo) {
        final String iviPlusTitle;
        final User user = UserController.getInstance().getCurrentUser();

        IviPurchase subscription = null;
        if (user != null) {
            subscription = user.getActiveSubscription();
        }

        // An expired subscription still counts as manageable while it is in the renewal retry
        // phase. With no user or no active subscription, the buy text is shown.
        if (subscription != null && (!subscription.isExpired() || subscription.isOnRenewalRetryPhase(versionInfo))) {
            iviPlusTitle = resources.getString(R.string.subscription_management);
        } else {
            iviPlusTitle = resources.getString(R.string.profile_subscription_text);
        }

        return iviPlusTitle;
    }

    @Override
    public String getIviPlusSubtitle(VersionInfo versionInfo, Resources resources) {
        return getProfileSubscriptionEndText(versionInfo, resources);
    }

    @Override
    public void onIviPlusClick(VersionInfo versionInfo) {
        final User user = UserController.getInstance().getCurrentUser();
        IviPurchase subscription = null;
        if (user != null) {
            subscription = user.getActiveSubscription();
        }
        // A missing user also leaves subscription null, so both cases end in the buy prompt and no
        // dialog opens.
        if (user == null || subscription == null) {
            if (mNeedBuySubscriptionListener != null) {
                mNeedBuySubscriptionListener.onNeedBuySubscription();
            }
            return;
        }
        showManageIviPlusDialogs(versionInfo, subscription, user);
    }

    @Override
    public String getCertificateSubtitle(Resources resources) {
        String subtext = null;
        User user = UserController.getInstance().getCurrentUser();
        if (user != null) {
            final Balance balance = user.getBalance();
            // The account balance is used when present, otherwise the user's basic value. Either
            // one is cast to int, so the same number drives both the price string and the plural
            // rubles form. With no user, the method returns null.
            final int basicFromUser = (int) ((balance != null) ? balance.balance : user.basic);
            subtext = resources.getString(R.string.price, String.valueOf(basicFromUser)) +
                    " " + resources.getQuantityString(R.plurals.rubles_plural, basicFromUser);
        }
        return subtext;
    }

    @Override
    public boolean isEmailProfileVisible() {
        return true;
    }

    @Override
    public String getEmailText() {
        String emailText = null;
        User user = UserController.getInstance().getCurrentUser();
        if (user != null) {
            emailText = user.email;
        }
        return emailText;
    }

    @Override
    public boolean isEmailSwitchChecked() {
        // The switch state comes from the controller's subscription flag rather than from a field
        // of the user object.
        return UserController.getInstance().isUserSubscribed();
    }

    @Override
    public void onEmailSwitchCheckedChanged(boolean isChecked) {
        // The view is not refreshed here. handleMessage refreshes on message 1187 only when its
        // boolean payload is false.
        sendModelMessage(1186, isChecked);
    }

    @Override
    public String getPhoneText(Resources resources) {
        String phone;
        User user = UserController.getInstance().getCurrentUser();
        // Phone text and subtext complement each other. A linked phone shows its number with no
        // subtext, while an unlinked one shows a placeholder with a prompt to link it.
        if (hasPhone(user)) {
            phone = user.msisdn;
        } else {
            phone = resources.getString(R.string.profile_phone);
        }

        return phone;
    }

    @Override
    public String getPhoneSubText(Resources res) {
        String subtext;
        User user = UserController.getInstance().getCurrentUser();
        if (hasPhone(user)) {
            subtext = null;
        } else {
            subtext = res.getString(R.string.profile_link_phone);
        }

        return subtext;
    }

    private static boolean hasPhone(User user) {
        // A null user counts as having no phone linked.
        return user != null && user.hasJoined(LoginJoinType.MSISDN);
    }

    @Override
    public String getVkSubtext(Resources resources) {
        User user = UserController.getInstance().getCurrentUser();
        return getAccountSubtext(resources, user, LoginJoinType.VKONTAKTE);
    }

    private static String getAccountSubtext(Resources resources, User user, LoginJoinType accountType) {
        String subtext;
        // Shared by the VK and Facebook rows: a null subtext means the account is linked, and the
        // prompt means it is not.
        if (user != null && user.hasJoined(accountType)) {
            subtext = null;
        } else {
            subtext = resources.getString(R.string.profile_link_account);
        }

        return subtext;
    }

    @Override
    public boolean isVkSwitchChecked() {
        User user = UserController.getInstance().getCurrentUser();
        return user != null && user.hasJoined(LoginJoinType.VKONTAKTE);
    }

    @Override
    public String getFbSubtext(Resources resources) {
        User user = UserController.getInstance().getCurrentUser();
        return getAccountSubtext(resources, user, LoginJoinType.FACEBOOK);
    }

    @Override
    public boolean isFbSwitchChecked() {
        User user = UserController.getInstance().getCurrentUser();
        return user != null && user.hasJoined(LoginJoinType.FACEBOOK);
    }

    @Override
    public String getIdVidText(Context context) {
        String idVidText = null;

        final User user = UserController.getInstance().getCurrentUser();
        if (user != null) {
            final Resources resources = context.getResources();
            final String screenId = String.valueOf(user.id);
            // The line combines the user's numeric id with a device id that VerimatrixUtils
            // derives from the context and app version; with no user, it is null.
            final String idVid = VerimatrixUtils.getDeviceId(context, BaseConstants.sBaseAppVersion);
            idVidText = resources.getString(R.string.info_id_vid, screenId, idVid);
        }

        return idVidText;
    }

    @Override
    public void requestSubscriptionInfoAndBillingStatus(BaseMainActivity activity) {
        // Sends model message 1172 with no payload. The activity argument is not used in forming
        // the request.
        sendModelMessage(1172, null);
    }

    @Override
    public void setNeedRefreshViewListener(NeedRefreshViewListener needRefreshViewListener) {
        mNeedRefreshViewListener = needRefreshViewListener;
    }

    @Override
    public void setSubscriptionCancelledListener(SubscriptionCancelledListener subscriptionCancelledListener) {
        mSubscriptionCancelledListener = subscriptionCancelledListener;
    }

    @Override
    public void setManageSubscriptionDialogListener(ManageSubscriptionDialogListener manageSubscriptionDialogListener) {
        mManageSubscriptionDialogListener = manageSubscriptionDialogListener;
    }

    @Override
    public void setNeedBuySubscriptionListener(NeedBuySubscriptionListener needBuySubscriptionListener) {
        mNeedBuySubscriptionListener = needBuySubscriptionListener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base handler runs first for every message. Returning false below means the Handler's
        // own handleMessage is also invoked, as defined by Handler.Callback.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1055:
            case 1128:
            case 6206:
            case 6210:
            case 1173:
                fireNeedRefreshView();
                break;
            case 1187:
                // msg.obj must hold a Boolean here and in case 1171, because unboxing a null or
                // another type throws.
                if (!(boolean) msg.obj) {
                    fireNeedRefreshView();
                }
                break;
            case 1171:
                final boolean isCancelled = (boolean) msg.obj;
                final User user = UserController.getInstance().getCurrentUser();

                if (mSubscriptionCancelledListener != null && user != null) {
                    // The active subscription passed along may be null, and the listener receives
                    // the message's boolean as needRefreshData.
                    mSubscriptionCancelledListener.onSubscriptionCancelled(user.getActiveSubscription(), isCancelled);
                }
                break;
            case 1010:
                // Message 1010 closes the screen through the inherited close.
                close();
                break;
        }
        return false;
    }

    private void showManageIviPlusDialogs(VersionInfo versionInfo, IviPurchase subscription, User currentUser) {
        // No dialog opens without a listener or without a non-empty real end date.
        if (mManageSubscriptionDialogListener != null) {
            final String realEndDate = SubscriptionUtils.getSubscriptionRealEndDate(subscription);
            if (subscription == null || TextUtils.isEmpty(realEndDate)) {
                return;
            }

            final PsMethod payMethod = (subscription.paymentInfo != null) ? subscription.paymentInfo.ps_method : null;
            // The renew-failed dialog takes priority, but only for payment methods other than
            // ANDROID and IOS; a missing paymentInfo counts as neither. For example, an ANDROID
            // subscription in retry with renew_enabled true gets the cancellable dialog instead.
            if (payMethod != PsMethod.ANDROID && payMethod != PsMethod.IOS && subscription.isOnRenewalRetryPhase(versionInfo)) {
                mManageSubscriptionDialogListener
                        .showSubscriptionRenewFailedDialog(currentUser, subscription, realEndDate);
            } else if (subscription.renew_enabled) {
                mManageSubscriptionDialogListener
                        .showManageIviPlusCancellableDialog(currentUser, subscription, realEndDate);
            } else {
                mManageSubscriptionDialogListener
                        .showManageIviPlusWithoutAutoprolongationDialog(realEndDate);
            }
        }
    }

    private void fireNeedRefreshView() {
        if (mNeedRefreshViewListener != null) {
            mNeedRefreshViewListener.onNeedRefreshView();
        }
    }

    @Nullable
    private static String getProfileSubscriptionEndText(VersionInfo versionInfo, Resources resources) {
        // Reads the active subscription straight from UserController rather than through the user
        // object.
        final IviPurchase subscription = UserController.getInstance().getActiveSubscription();
        final String realEndDate = SubscriptionUtils.getSubscriptionRealEndDate(subscription);
        // The short-circuit means isOnRenewalRetryPhase is called only when the end date is
        // non-empty. A subscription in its retry phase gets no "remaining" subtitle, and the
        // result is null.
        if (TextUtils.isEmpty(realEndDate) || subscription.isOnRenewalRetryPhase(versionInfo)) {
            return null;
        }
        return resources.getString(R.string.profile_subscription_remain, realEndDate);
    }
}
