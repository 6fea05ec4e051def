/*
 * Drives the "myivi" account screen. It derives display texts from the current user in
 * UserController: title, balance, subscription end date and subscription state resources. It also
 * routes clicks to view-model navigation or login pages and sends model messages that refresh or
 * renew the subscription. startLoading sets mIsLoading, and endLoading clears it when one of the
 * handled reply codes arrives. While mIsLoading is set, most click handlers do nothing. Refresh
 * replies also notify mOnUpdateListListener so the screen reloads its list.
 */
package ru.valvonex.client.material.presenterimpl.myivi;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.text.TextUtils;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.presenter.myivi.MyIviPresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.material.viewmodel.myivi.MyIviFragment;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.utils.UserUtils;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.groot.GrootPageViewData;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.models.user.Balance;
import ru.valvonex.models.user.User;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.SubscriptionUtils;

public final class MyIviPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements MyIviPresenter {

    /**
     * Set between a subscription request and its reply, and used to block repeated actions during
     * that time.
     */
    private boolean mIsLoading = false;
    private OnUpdateListListener mOnUpdateListListener;

    @Override
    public String getCurrentPageGrootName() {
        return "myivi";
    }

    @Override
    protected GrootPageViewData getGrootPageData(int appVersion, VersionInfo versionInfo) {
        // Tracking data pairs GrootHelper's current page with parameters built from version info
        // and the current user.
        return new GrootPageViewData(GrootHelper.getCurrentPage(), GrootHelper.initGrootGupParamsMap(appVersion, versionInfo, UserController.getInstance().getCurrentUser()));
    }

    @Override
    public String getTitleText(Resources resources) {
        final User user = UserController.getInstance().getCurrentUser();
        // Falls back in order: profile name, then email, then msisdn, then the anonymous label.
        // For example, no name, no email and a set msisdn give the msisdn.
        Assert.assertNotNull("user == null", user);
        String result = user.getUserNameForProfile();
        if (TextUtils.isEmpty(result)) {
            if (TextUtils.isEmpty(user.email)) {
                if (TextUtils.isEmpty(user.msisdn)) {
                    result = resources.getString(R.string.profile_name_anonymous);
                } else {
                    result = user.msisdn;
                }
            } else {
                result = user.email;
            }
        }
        return result;
    }

    @Override
    public boolean isUserRegistered() {
        return UserController.getInstance().isCurrentUserIvi();
    }

    @Override
    public String getSubscriptionEndDate(final Resources resources) {
        final IviPurchase subscription = UserController.getInstance().getActiveSubscription();
        // Only an unexpired active subscription yields text. Otherwise null is returned.
        if (subscription != null && !subscription.isExpired()) {
            // finish_time is formatted by DateUtils, then SubscriptionUtils, and the result is
            // inserted into the end-date string.
            final String date = SubscriptionUtils.formatSubscriptionDate(DateUtils.formatIviDate(subscription.finish_time));
            return resources.getString(R.string.profile_subscription_end_date, date);
        }
        return null;
    }

    @Override
    public void onManagingIviPlusClick() {
        if (mViewModel != null && !mIsLoading) {
            // Without an active subscription the click starts a purchase. Otherwise the managing
            // screen opens.
            if (UserController.getInstance().getActiveSubscription() == null) {
                buySubscription();
            } else {
                mViewModel.showManagingSubscription();
            }
        }
    }

    @Override
    public void onBuySubscriptionClick() {
        // Calls buySubscription whatever the loading state.
        buySubscription();
    }

    private void buySubscription() {
        if (mViewModel != null) {
            // The block id is set in GrootHelper before the view model starts the purchase.
            GrootHelper.setCurrentBlockId("profile_ivi_mgnt");
            mViewModel.buySubscription(GrootConstants.From.MYIVI);
        }
    }

    @Override
    public void onCertificateClicked() {
        if (mViewModel != null && checkConnection() && !mIsLoading) {
            mViewModel.showActivateCertificateDialog();
        }
    }

    @Override
    public void onLoginByCodeClicked() {
        if (!mIsLoading) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    // Tracking is sent once version info is available. The navigation below does
                    // not wait for it.
                    GrootHelper.trackGroot(new GrootTrackData("login_code_click", appVersion, versionInfo.subsite_id));
                }
            });

            // A registered user goes straight to code confirmation. Anyone else logs in first and
            // then returns to that confirmation page.
            if (UserController.getInstance().isCurrentUserIvi())
                showLoginCodeConfirmationPage();
            else
                showLoginPage(Constants.EnterPage.ReturnToFragment.LOGIN_CODE_CONFIRMATION);
        }
    }

    @Override
    public String getAmountOnAccount(Resources resources) {
        final User user = UserController.getInstance().getCurrentUser();
        // This empty Balance is read only when there is no current user.
        Balance balance = new Balance();

        String money;
        String currency;
        if (null != user) {
            balance = user.mBalance;
            // The user's Balance amount and currency are used when present. Otherwise the user's
            // basic amount and basic currency are used.
            money = CurrencyUtils.getFormattedPrice(resources, balance != null ? balance.balance : user.basic);
            if (balance != null) {
                currency = balance.currency;
            } else {
                currency = user.basic_currency;
            }
        } else {
            money = CurrencyUtils.getFormattedPrice(resources, balance.balance);
            currency = balance.currency;
        }
        // The currency is applied only when one is known. Otherwise the bare formatted amount goes
        // into the balance string.
        if (null != currency) {
            money = CurrencyUtils.getCurrencyPrice(resources, money, currency);
        }
        return resources.getString(R.string.profile_balance, money);
    }

    @Override
    public String getIdVidText(Context context) {
        return UserUtils.getHelpFooter(context, UserController.getInstance().getCurrentUser());
    }

    @Override
    public void onLoginClick() {
        if (!mIsLoading) {
            showLoginPage(Constants.EnterPage.ReturnToFragment.PREVIOUS);
        }
    }

    @Override
    public void requestSubscriptionInfoAndBillingStatus() {
        // Loading starts before message 1172 is sent and ends when handleMessage receives one of
        // its refresh codes.
        startLoading();
        sendModelMessage(1172, null);
    }

    @Override
    public void setOnUpdateListListener(OnUpdateListListener listener) {
        this.mOnUpdateListListener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Each of these codes means the data may have changed: the list listener is notified
            // and loading ends.
            case 1132:
            case 1173:
            case 1187:
            case 1231:
            case 6206:
            case 6210:
                fireNeedRefreshView();
                endLoading();
                break;
            // Code 1235 carries an optional error container. Its text is shown by the fragment,
            // and loading ends either way.
            case 1235:
                final RequestRetrier.MapiErrorContainer mapiError
                        = (RequestRetrier.MapiErrorContainer) msg.obj;
                if (mapiError != null) {
                    ((MyIviFragment) mViewModel).onSubscriptionRenewError(mapiError.getMessage());
                }
                endLoading();
                break;
                default: break;
        }
        // The base handler always runs afterwards and supplies the return value.
        return super.handleMessage(msg);
    }

    @Override
    public int getSubscriptionStateTitle(VersionInfo versionInfo) {
        final IviPurchase subscription = UserController.getInstance().getActiveSubscription();
        // Four outcomes: an active or absent subscription, each with a paywall or plain resource.
        if (subscription != null && !subscription.isExpired()) {
            return versionInfo.paywall ? R.string.subscription_status_paywall_active : R.string.subscription_status_active;
        } else {
            return versionInfo.paywall ? R.string.subscription_status_no_paywall : R.string.subscription_status_no;
        }
    }

    private void fireNeedRefreshView() {
        if (null != mOnUpdateListListener) {
            mOnUpdateListListener.onNeedUpdateList();
        }
    }

    private void startLoading() {
        mIsLoading = true;
        if (mViewModel != null) mViewModel.showLoadingProgress();
    }

    private void endLoading() {
        mIsLoading = false;
        if (mViewModel != null) mViewModel.hideLoadingProgress();
    }

    @Override
    public int getManagingSubscriptionTitle(VersionInfo versionInfo) {
        return versionInfo.paywall ? R.string.managing_subscriptions_paywall_title : R.string.managing_subscriptions_title;

    }

    @Override
    public boolean isNeedShowBySubscription() {
        boolean needShow = false;
        final IviPurchase subscription = UserController.getInstance().getActiveSubscription();
        // The buy option appears only when there is no valid subscription and at least one
        // purchase option exists.
        if (subscription == null || subscription.isExpired()) {
            needShow = UserController.getInstance().getBuySubscriptionPurchaseOptions().size() > 0;
        }
        return needShow;
    }

    @Override
    public void onRenewSubscriptionClick() {
        if (!mIsLoading) {
            // The renew message carries the current user. Loading is set right after, and tracking
            // waits for version info.
            sendModelMessage(1230, UserController.getInstance().getCurrentUser());
            startLoading();
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    GrootHelper.trackGroot(new GrootTrackData("renew_subscribe", GrootHelper.initGrootGupParamsMap(appVersion, versionInfo, UserController.getInstance().getCurrentUser())));
                }
            });
        }
    }

    @Override
    public boolean isNeedShowRenewSubscription() {
        final IviPurchase subscription = UserController.getInstance().getActiveSubscription();
        // Renewal is offered only for an unexpired subscription with renewal turned off, and only
        // when the user has an active card.
        if (subscription != null && !subscription.isExpired() && !subscription.isRenewEnable()) {
            return UserController.getInstance().getCurrentUser().hasActiveCard();
        }
        return false;
    }

    @Override
    public int getManagingSubscriptionIcon(VersionInfo versionInfo) {
        return versionInfo.paywall ? R.drawable.ic_account_sub_paywall : R.drawable.ic_account_magick;
    }

    @Override
    public void onProfileClick() {
        if (mViewModel != null && !mIsLoading) {
            // Registered users open their profile. Others go to login and then return to the
            // previous fragment.
            if (UserController.getInstance() != null && UserController.getInstance().isCurrentUserIvi()) {
                mViewModel.showProfile();
            } else {
                showLoginPage(Constants.EnterPage.ReturnToFragment.PREVIOUS);
            }
        }
    }

    @Override
    public void onMyCardsClick() {
        // Opens the cards screen unless there is no view model or loading is under way.
        if (mViewModel != null && !mIsLoading) {
            mViewModel.showMyCards();
        }
    }
}
