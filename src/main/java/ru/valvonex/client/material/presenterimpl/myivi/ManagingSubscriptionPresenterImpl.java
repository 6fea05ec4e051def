/*
 * Drives the subscription-management screen: it turns the user's active subscription into screen
 * text, decides which buttons to show, and maintains the list of cards the subscription can switch
 * to. The constructor and several message replies call updateUserSubscriptionInfo, which takes a
 * new snapshot of the subscription and rebuilds mCardList. Click handlers check the loading flag
 * and connection, show progress and send numbered model messages. handleMessage handles the
 * replies: it refreshes the snapshot, notifies the listeners the view has set, hides progress, and
 * then always passes the message on to the base class. Every Groot tracking event is sent only
 * once version info is available.
 */
package ru.valvonex.client.material.presenterimpl.myivi;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.material.listeners.ChangeCardListener;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.listeners.SubscriptionEventListener;
import ru.valvonex.client.material.presenter.myivi.ManagingSubscriptionPresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.material.viewmodel.myivi.ManagingSubscriptionFragment;
import ru.valvonex.client.view.CardManagingController;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentInfo;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.groot.GrootPageViewData;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.models.groot.payment.SvodSelectionGrootData;
import ru.valvonex.models.user.CreditCard;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.SubscriptionUtils;

public final class ManagingSubscriptionPresenterImpl extends BaseCardSelectPresenterImpl implements ManagingSubscriptionPresenter {

    /**
     * Snapshot of the active subscription. Only updateUserSubscriptionInfo replaces it, so the
     * getters below can return stale answers until a reply message triggers a refresh.
     */
    private IviPurchase mSubscriptionInfo;
    /**
     * Card payment options the user can switch to, rebuilt in place by updateUserSubscriptionInfo.
     * The rebuild leaves at most one option without an account, the add-new-card entry, and always
     * places it last.
     */
    private final List<PaymentOption> mCardList = new ArrayList<PaymentOption>();
    private SubscriptionEventListener mSubscriptionEventListener;
    private ChangeCardListener mChangeCardListener;
    private OnUpdateListListener mOnUpdateListListener;
    public ManagingSubscriptionPresenterImpl() {
        super();
        // This runs before start has set mViewModel. It works because the card list is still
        // empty, so prevCountCards is 0 and the fragment cast at the end of the refresh is never
        // reached.
        updateUserSubscriptionInfo();
    }

    @Override
    public String getCurrentPageGrootName() {
        return "gup";
    }

    @Override
    protected GrootPageViewData getGrootPageData(int version_id, VersionInfo versionInfo) {
        return new GrootPageViewData(GrootHelper.getCurrentPage(), GrootHelper.initGrootGupParamsMap(version_id, versionInfo, UserController.getInstance().getCurrentUser()));
    }

    @Override
    public void onRenewClick() {
        // The loading flag blocks repeated taps while a request is in flight. checkConnection can
        // reject the click before any progress or message is started.
        if (!mIsLoading && mViewModel.checkConnection(true, false)) {
            showProgress();
            sendModelMessage(1230, UserController.getInstance().getCurrentUser());
            trackGroot("renew_subscribe");
        }
    }

    @Override
    public void setSubscriptionEventListener(SubscriptionEventListener subscriptionEventListener) {
        mSubscriptionEventListener = subscriptionEventListener;
    }

    @Override
    public String getSubscriptionState(Resources res) {
        // Picks one of two format strings depending on whether the subscription has expired, and
        // fills it with the short finish date. With no subscription it returns null, not an empty
        // string.
        return mSubscriptionInfo != null ? String.format(res.getString(mSubscriptionInfo.isExpired() ? 2131820582 : 2131820577), DateUtils.formatShortDate(mSubscriptionInfo.finish_time)) : null;
    }

    @Override
    public boolean isNeedShowRenew() {
        // Offered only while the subscription is still running, auto-renewal is off and the user
        // has an active card to renew with.
        return (this.mSubscriptionInfo != null && !this.mSubscriptionInfo.isExpired() && !this.mSubscriptionInfo.isRenewEnable() && UserController.getInstance().getCurrentUser().hasActiveCard());
    }

    @Override
    public int getSubscriptionDurationInMonth() {
        // Gives whole months only when the day count divides evenly by 30. For example, 90 days
        // gives 3, while 45 days gives 0, and so does 0 days.
        return (getSubscriptionDurationInDay() % 30 == 0) ? (getSubscriptionDurationInDay() / 30) : 0;
    }

    @Override
    public int getSubscriptionDurationInDay() {
        // Despite its name this holds days. The trial branch divides a millisecond span by
        // 86400000, and the other branch divides seconds by 86400.
        int durationInSeconds = 0;

        if (mSubscriptionInfo != null && !mSubscriptionInfo.isExpired()) {
            // A trial's length comes from its actual start and finish times. A paid subscription
            // uses the renew period instead: renew_period_seconds 2592000 gives 30 days, which
            // getSubscriptionDurationInMonth turns into 1.
            if (mSubscriptionInfo.is_trial_active) {
                durationInSeconds = (int) ((mSubscriptionInfo.finish_time - mSubscriptionInfo.start_time) / 86400000);
            } else if (mSubscriptionInfo.paymentInfo == null || mSubscriptionInfo.paymentInfo.ps_method != PsMethod.CERTIFICATE) {
                durationInSeconds = mSubscriptionInfo.renew_period_seconds / 86400;
            }
        }
        return durationInSeconds;
    }

    @Override
    public int getSubscriptionCardStyle() {
        return mSubscriptionInfo != null && !mSubscriptionInfo.isExpired() ? 1 : 0;
    }

    @Override
    public String getSubscriptionDescription(Resources resources, VersionInfo versionInfo) {
        // Stays null when there is no subscription, no payment info, an unlisted payment method,
        // or a state that no branch below covers.
        String subscriptionState = null;
        // placeholder text for the reason argument of the description strings
        final String dummy = "(\u0437\u0434\u0435\u0441\u044c \u0431\u0443\u0434\u0435\u0442 \u043f\u0440\u0438\u0447\u0438\u043d\u0430)";

        if (this.mSubscriptionInfo != null) {
            PaymentInfo paymentInfo = this.mSubscriptionInfo.paymentInfo;
            if (paymentInfo != null) {
                // For payment methods other than the two app stores, the renewal-retry phase
                // overrides every other state. It shows the next retry time instead.
                if (!(paymentInfo.ps_method == PsMethod.ANDROID) && !(paymentInfo.ps_method == PsMethod.IOS) && this.mSubscriptionInfo.isRenewalRetryPhase()) {
                    subscriptionState = resources.getString(2131820576, SubscriptionUtils.formatSubscriptionDate(DateUtils.formatIviDate(this.mSubscriptionInfo.next_renewal_try_time)));
                } else {
                    final boolean hasActiveCard = UserController.getInstance().getCurrentUser().hasActiveCard();
                    final CreditCard cardInfo = UserController.getInstance().getCurrentUser().getSubscriptionPaydCard();
                    final boolean isExpiredSubscription = this.mSubscriptionInfo.isExpired();
                    final boolean isRenewEnable = this.mSubscriptionInfo.isRenewEnable();

                    PsMethod psMethod;
                    // If the subscription was paid by card, the CARD rules apply whatever
                    // ps_method says, so the card's own state decides the text.
                    if (this.mSubscriptionInfo.isPaydByCard()) {
                        psMethod = PsMethod.CARD;
                    } else {
                        psMethod = paymentInfo.ps_method;
                    }

                    switch(psMethod) {
                        case IVI:
                            if (!isExpiredSubscription && isRenewEnable) {
                                // Each method's renewing-and-active case shows the renewal price
                                // formatted in the payment currency. The other cases pick a
                                // paywall or non-paywall variant of each string according to
                                // versionInfo.paywall.
                                subscriptionState = resources.getString(2131820581, CurrencyUtils.getCurrencyPrice(resources, CurrencyUtils.getFormattedPrice(resources, this.mSubscriptionInfo.renewal_price), this.mSubscriptionInfo.paymentInfo.currency));
                            } else if (!isExpiredSubscription && !isRenewEnable) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820580 : 2131820579, dummy);
                            } else if (isExpiredSubscription) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820597 : 2131820584, dummy);
                            }
                            break;

                        case IOS:
                            if (!isExpiredSubscription && isRenewEnable) {
                                subscriptionState = resources.getString(2131820581, CurrencyUtils.getCurrencyPrice(resources, CurrencyUtils.getFormattedPrice(resources, this.mSubscriptionInfo.renewal_price), this.mSubscriptionInfo.paymentInfo.currency));
                            } else if (!isExpiredSubscription && !isRenewEnable) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820588 : 2131820587);
                            } else if (isExpiredSubscription) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820586 : 2131820585);
                            }
                            break;

                        case ANDROID:
                            if (!isExpiredSubscription && isRenewEnable) {
                                subscriptionState = resources.getString(2131820581, CurrencyUtils.getCurrencyPrice(resources, CurrencyUtils.getFormattedPrice(resources, this.mSubscriptionInfo.renewal_price), this.mSubscriptionInfo.paymentInfo.currency));
                            } else if (!isExpiredSubscription && !isRenewEnable) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820596 : 2131820595);
                            } else if (isExpiredSubscription) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820594 : 2131820593);
                            }
                            break;

                        case CARD:
                            // The CARD branches are checked in order. A healthy card shows the
                            // price, and a card about to expire gets its own warning. An expired
                            // card gets its own text whether or not it counts as active. With no
                            // active card, or with renewal off, it falls back to the generic
                            // not-renewing text.
                            if (!isExpiredSubscription && isRenewEnable && hasActiveCard && !cardInfo.isExpiring && !cardInfo.isExpired()) {
                                subscriptionState = resources.getString(2131820581, CurrencyUtils.getCurrencyPrice(resources, CurrencyUtils.getFormattedPrice(resources, this.mSubscriptionInfo.renewal_price), this.mSubscriptionInfo.paymentInfo.currency));
                            } else if (!isExpiredSubscription && isRenewEnable && hasActiveCard && cardInfo.isExpiring && !cardInfo.isExpired()) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820592 : 2131820591);
                            } else if (!isExpiredSubscription && isRenewEnable && cardInfo.isExpired()) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820590 : 2131820589);
                            } else if (!isExpiredSubscription && !isRenewEnable || (!isExpiredSubscription && isRenewEnable && !hasActiveCard)) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820580 : 2131820579, dummy);
                            } else if (isExpiredSubscription && isRenewEnable && hasActiveCard) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820597 : 2131820584, dummy);
                            } else if (isExpiredSubscription && !isRenewEnable) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820597 : 2131820584, dummy);
                            }
                            break;

                        case CERTIFICATE:
                            if (!isExpiredSubscription && isRenewEnable) {
                                subscriptionState = resources.getString(2131820581, CurrencyUtils.getCurrencyPrice(resources, CurrencyUtils.getFormattedPrice(resources, this.mSubscriptionInfo.renewal_price), this.mSubscriptionInfo.paymentInfo.currency));
                            } else if (!isExpiredSubscription && !isRenewEnable) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820580 : 2131820579, dummy);
                            } else if (isExpiredSubscription) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820597 : 2131820584, dummy);
                            }
                            break;

                        case SMS:
                            // SMS has no renewing-and-active branch, so an active, renewing SMS
                            // subscription returns null.
                            if (!isExpiredSubscription && !isRenewEnable) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820580 : 2131820579, dummy);
                            } else if (isExpiredSubscription) {
                                subscriptionState = resources.getString(versionInfo.paywall ? 2131820597 : 2131820584, dummy);
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
        }

        return subscriptionState;
    }

    @Override
    public void onDisableSubscriptionProlongationClick(Resources resources) {
        if (!mIsLoading && mViewModel.checkConnection(true, false)) {
            final PaymentInfo paymentInfo = this.mSubscriptionInfo != null ? this.mSubscriptionInfo.paymentInfo : null;
            // Renewal for the two app-store methods cannot be turned off here. The user is sent to
            // the link held in a string resource instead. Every other method asks the model to
            // cancel renewal and waits with progress shown.
            if (this.mSubscriptionInfo != null && paymentInfo != null && (paymentInfo.ps_method == PsMethod.ANDROID || paymentInfo.ps_method == PsMethod.IOS)) {
                switch (paymentInfo.ps_method) {
                    case ANDROID:
                        String linkZamok = resources.getString(2131821347);
                        openLink(linkZamok);
                        break;
                    case IOS:
                        String linkAppStore = resources.getString(2131821346);
                        openLink(linkAppStore);
                        break;
                    default:
                        break;
                }
            } else {
                showProgress();
                sendModelMessage(1170, UserController.getInstance().getCurrentUser());
            }
            // Tracked once the loading and connection checks pass, whichever path above was taken.
            trackGroot("unsubscribe_confirmed");
        }
    }

    @Override
    public void onWantDisableSubscriptionProlongationClick() {
        trackGroot("unsubscribe_click");
    }

    @Override
    public void onCancelDisableSubscriptionProlongationClick() {
        trackGroot("unsubscribe_cancel");
    }

    @Override
    protected void trackGroot(final String key, final Map<String, Object> additionalParams) {
        // Tracking waits for version info because the base parameters need the version id and
        // VersionInfo.
        runWithVersionInfo(new SimpleVersionInfoListener(){
            @Override
            public void onVersionInfo(int version_id, VersionInfo versionInfo) {
                final Map<String, Object> params = GrootHelper.initGrootGupParamsMap(version_id, versionInfo, UserController.getInstance().getCurrentUser());
                if (additionalParams != null) {
                    // putAll overwrites any base parameter that has the same key, so the caller's
                    // values win.
                    params.putAll(additionalParams);
                }
                final GrootTrackData data = new GrootTrackData(key, params);
                GrootHelper.trackGroot(data);
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each message is handled here first, and then the base class gets it too through the
        // return at the end.
        switch (msg.what) {
            case 1231: {
                final boolean res = (Boolean) msg.obj;
                User user = UserController.getInstance().getCurrentUser();

                // The snapshot is refreshed before the listener is called, so the listener's code
                // can read this presenter's getters and see the new state.
                updateUserSubscriptionInfo();
                if (mSubscriptionEventListener != null && user != null) {
                    mSubscriptionEventListener.onSubscriptionRenewed(res, user.getActiveSubscription());
                }
                hideProgress();
                break;
            }

            case 1235:
                if (mSubscriptionEventListener != null) {
                    // The cast expects the retrier's MAPI error container. A null payload still
                    // hides progress but does not notify the listener.
                    Retrier.ErrorContainer errorContainer = (RequestRetrier.MapiErrorContainer) msg.obj;
                    if (errorContainer != null) {
                        mSubscriptionEventListener.onSubscriptionRenewError(errorContainer.getMessage());
                    }
                }
                hideProgress();
                break;

            case 1162:
                if (mChangeCardListener != null) {
                    mChangeCardListener.onCardChangeError();
                }
                hideProgress();
                break;

            case 1173:
                updateUserSubscriptionInfo();
                if (mOnUpdateListListener != null) {
                    mOnUpdateListListener.onNeedUpdateList();
                }
                hideProgress();
                break;

            case 1161: {
                BillingPurchase billingPurchase = (BillingPurchase)msg.obj;
                // With no redirect URL the model is asked straight away for message 1127.
                // Otherwise the fragment runs the card-managing flow on the redirect, and its
                // success sends 1172. Neither of these paths hides progress here.
                if (TextUtils.isEmpty(billingPurchase.redirect_url)) {
                    sendModelMessage(1127, UserController.getInstance().getCurrentUser());
                }else{
                    ((ManagingSubscriptionFragment)mViewModel).runWithCardManagingListener(billingPurchase, new CardManagingController.OnCardManagingListener() {
                        @Override
                        public void onSuccess() {
                            sendModelMessage(1172, UserController.getInstance().getCurrentUser());
                        }

                        @Override
                        public void onError() {
                            if (mChangeCardListener != null) {
                                mChangeCardListener.onCardChangeError();
                            }
                            hideProgress();
                        }

                        @Override
                        public void onCancel() {
                            hideProgress();
                        }
                    });
                }
                break;
            }

            case 1233:
                updateUserSubscriptionInfo();
                if (mOnUpdateListListener != null) {
                    mOnUpdateListListener.onNeedUpdateList();
                }
                hideProgress();
                break;

            case 1171: {
                final boolean res = (Boolean) msg.obj;
                User user = UserController.getInstance().getCurrentUser();
                updateUserSubscriptionInfo();
                if (mSubscriptionEventListener != null && user != null) {
                    mSubscriptionEventListener.onSubscriptionCancelled(res, user.getActiveSubscription());
                }
                hideProgress();
                // After the cancellation result has been handled, an AppsFlyer event is sent
                // carrying the current user id.
                final Context context = EventBus.getInst().mContext;
                final long currentUserId = UserController.getInstance().getCurrentUserId();
                final Map<String, Object> eventParams = new HashMap<>();
                eventParams.put("ivi_id", currentUserId);
                AppsFlyerLib.getInstance().trackEvent(context, "deactivate_subscribe", eventParams);
                break;
            }

            case 1187:
                // The list is refreshed only when the boolean payload is false. Progress is hidden
                // either way.
                if (!(Boolean) msg.obj) {
                    updateUserSubscriptionInfo();
                    if (mOnUpdateListListener != null) {
                        mOnUpdateListListener.onNeedUpdateList();
                    }
                }
                hideProgress();
                break;

            // Both codes get the same handling as 1173 and 1233: refresh the snapshot, ask for a
            // list update and hide progress.
            case 6206:
            case 6210:
                updateUserSubscriptionInfo();
                if (mOnUpdateListListener != null) {
                    mOnUpdateListListener.onNeedUpdateList();
                }
                hideProgress();
                break;

            default:
                break;
        }

        return super.handleMessage(msg);
    }

    @Override
    public void setChangeCardListener(ChangeCardListener changeCardListener) {
        this.mChangeCardListener = changeCardListener;
    }

    @Override
    public void setOnUpdateListListener(OnUpdateListListener onUpdateListListener) {
        this.mOnUpdateListListener = onUpdateListListener;
    }

    @Override
    public String getSubscriptionPaidTypeName() {
        String SubscriptionPaidName = null;

        if (mSubscriptionInfo != null && mSubscriptionInfo.paymentInfo != null) {
            // A certificate subscription that has a paid card shows the fixed label in the literal
            // below. Every other case shows the payment system's own display name.
            if (mSubscriptionInfo.paymentInfo.ps_method == PsMethod.CERTIFICATE && getPaydCard() != null) {
                SubscriptionPaidName = "\u0411\u0430\u043d\u043a\u043e\u0432\u0441\u043a\u0430\u044f \u043a\u0430\u0440\u0442\u0430";
            } else {
                SubscriptionPaidName = mSubscriptionInfo.paymentInfo.ps_display_name;
            }
        }

        return SubscriptionPaidName;
    }

    @Override
    public int getTitleText(VersionInfo versionInfo) {
        return versionInfo.paywall ? 2131821416 : 2131821415;
    }

    @Override
    public int getSubscriptionCardTitle(VersionInfo versionInfo) {
        return versionInfo.paywall ? 2131821765 : 2131821764;
    }

    @Override
    public boolean isNeedShowDisableSubscription() {
        // Shown while the subscription renews and is active, or when it is expired but still
        // renewing and was paid by card. It is also always shown for the two app-store methods,
        // whatever state they are in, since onDisableSubscriptionProlongationClick handles those
        // through an external link.
        return (this.mSubscriptionInfo != null && (this.mSubscriptionInfo.isRenewEnable() && !this.mSubscriptionInfo.isExpired() ||
                this.mSubscriptionInfo.isRenewEnable() && this.mSubscriptionInfo.isExpired() && this.mSubscriptionInfo.isPaydByCard() ||
                this.mSubscriptionInfo.paymentInfo != null && (this.mSubscriptionInfo.paymentInfo.ps_method == PsMethod.ANDROID || this.mSubscriptionInfo.paymentInfo.ps_method == PsMethod.IOS)));
    }

    @Override
    public boolean isNeedShowChangeCard() {
        CreditCard userCard = UserController.getInstance().getCurrentUser().getSubscriptionPaydCard();
        final PurchaseOption changeCardOption = UserController.getInstance().getCurrentUser().getChangeCardPurchaseOptions();

        // Needs a non-store payment method, a change-card purchase option and a card already
        // paying for the subscription. The subscription must be active or in its renewal-retry
        // phase.
        return (this.mSubscriptionInfo != null && this.mSubscriptionInfo.paymentInfo != null
                && (this.mSubscriptionInfo.paymentInfo.ps_method != PsMethod.ANDROID) && (this.mSubscriptionInfo.paymentInfo.ps_method != PsMethod.IOS)
                && changeCardOption != null && (!this.mSubscriptionInfo.isExpired() || this.mSubscriptionInfo.isRenewalRetryPhase()) && userCard != null);
    }

    @Override
    public boolean isNeedShowAddCard() {
        // The reverse case of change card. The subscription must use a non-store method, have no
        // paying card but a change-card option, and be active or in a renewal-retry phase with
        // renewal on.
        return (this.mSubscriptionInfo != null && this.mSubscriptionInfo.paymentInfo != null && (this.mSubscriptionInfo.paymentInfo.ps_method != PsMethod.ANDROID) && (this.mSubscriptionInfo.paymentInfo.ps_method != PsMethod.IOS)
                && (!this.mSubscriptionInfo.isExpired() || (this.mSubscriptionInfo.isRenewEnable() && this.mSubscriptionInfo.isRenewalRetryPhase()))
                && UserController.getInstance().getCurrentUser().getSubscriptionPaydCard() == null && UserController.getInstance().getCurrentUser().getChangeCardPurchaseOptions() != null);
    }

    @Override
    public CreditCard getPaydCard() {
        return UserController.getInstance().getCurrentUser().getSubscriptionPaydCard();
    }

    @Override
    public void onChangeCardClick() {
        if (!mIsLoading && mViewModel.checkConnection(true, false)) {
            selectCard();
            trackGroot("change_svodcard_click");
        }
    }

    private void selectCard() {
        // A picker is only worth opening with several options, or with one option that is an
        // existing card. A single option with no account is the add-new entry, so it goes straight
        // to adding a card. An empty list does nothing.
        if (mCardList.size() > 1 || (mCardList.size() == 1 && mCardList.get(0).payment_system_account != null)) {
            ((ManagingSubscriptionFragment)mViewModel).selectCard();
        } else if (mCardList.size() == 1) {
            mViewModel.addCard(GrootConstants.From.MYIVI, mCardList.get(0), this);
        }
    }

    @Override
    public int getCardCount() {
        return mCardList.size();
    }

    private void updateUserSubscriptionInfo() {
        mSubscriptionInfo = UserController.getInstance().getActiveSubscription();
        final PurchaseOption changeCardPurchaseOption = UserController.getInstance().getCurrentUser().getChangeCardPurchaseOptions();
        // -1 is used when there is no payment info, so no card is excluded as the current one.
        final long currentPSAccountID = mSubscriptionInfo != null && mSubscriptionInfo.paymentInfo != null ? mSubscriptionInfo.paymentInfo.account_id : -1;
        final int prevCountCards = mCardList.size();

        mCardList.clear();
        if (changeCardPurchaseOption != null && changeCardPurchaseOption.payment_options != null) {
            for (PaymentOption item : changeCardPurchaseOption.payment_options) {
                // A CARDS option is kept if it is the add-new entry, with no account, or if its
                // account has not expired and is not the account already paying. Options of other
                // kinds are dropped.
                if (item.ps_key == PsKey.CARDS && (item.payment_system_account != null && (item.payment_system_account.expires < System.currentTimeMillis()) == false &&  item.payment_system_account.id != currentPSAccountID
                        || item.payment_system_account == null)) {
                    mCardList.add(item);
                }
            }

            if (mCardList.size() > 0) {
                // Moves the first add-new entry to the end and removes any others. For example,
                // [A(new), B, C(new), D] becomes [B, D, C(new)]... no: it becomes [B, D, A]. i is
                // decremented after each removal so the element that shifts into slot i is still
                // checked.
                PaymentOption emptyOption = null;
                for (int i = 0; i < mCardList.size(); i++) {
                    if (mCardList.get(i).payment_system_account == null) {
                        if (emptyOption == null) {
                            emptyOption = mCardList.get(i);
                            mCardList.remove(i);
                            mCardList.add(emptyOption);
                            i--;
                        } else if (emptyOption != mCardList.get(i)) {
                            mCardList.remove(i);
                            i--;
                        }
                    }
                }
            }
        }

        // The card container grows only when a list that already existed gains entries. The first
        // fill and any shrink do not resize it.
        if (prevCountCards > 0 && prevCountCards < mCardList.size()) {
            ((ManagingSubscriptionFragment)mViewModel).incrementHeightSelectCardContainer();
        }
    }

    @Override
    public CreditCard getCardInfo(int checkedRadioButtonPosition) {
        // Returns null for the add-new entry and for positions outside the list. Otherwise it
        // wraps the option's account in a CreditCard using the user's bank catalog.
        return (checkedRadioButtonPosition >= 0 && checkedRadioButtonPosition < mCardList.size() && mCardList.get(checkedRadioButtonPosition).payment_system_account == null) ? null :
                checkedRadioButtonPosition >= 0 && checkedRadioButtonPosition < mCardList.size() ? new CreditCard(mCardList.get(checkedRadioButtonPosition).payment_system_account, UserController.getInstance().getCurrentUser().mBankCatalog) : null;
    }

    @Override
    public void onAddCardClick() {
        if (!mIsLoading && mViewModel != null) {
            ((ManagingSubscriptionFragment)mViewModel).hideCardList();

            PaymentOption paymentOption = null;
            // Searches the full change-card purchase options, not the filtered mCardList, and
            // takes the first CARDS option with no account. If none exists nothing is launched,
            // but the event is still tracked.
            PurchaseOption purchaseOption = UserController.getInstance().getCurrentUser().getChangeCardPurchaseOptions();

            if (purchaseOption != null && purchaseOption.payment_options != null && purchaseOption.payment_options.length != 0) {
                for (PaymentOption item : purchaseOption.payment_options) {
                    if (item.payment_system_account == null && item.ps_key == PsKey.CARDS) {
                        paymentOption = item;
                        break;
                    }
                }
            }

            if (paymentOption != null) {
                mViewModel.addCard(GrootConstants.From.CHANGECARD, paymentOption, this);
            }

            trackGroot("add_svodcard");
        }
    }

    @Override
    public void onCardClick(int checkedRadioButtonPosition) {
        if (!mIsLoading) {
            CreditCard userCards = getCardInfo(checkedRadioButtonPosition);
            // Switching to a card that is expiring or has expired is refused without any message.
            // The selection is tracked either way.
            if (!userCards.isExpiring && !userCards.isExpired()) {
                ((ManagingSubscriptionFragment)mViewModel).hideCardList();
                sendModelMessage(1169, mCardList.get(checkedRadioButtonPosition));
                showProgress();
            }
            trackGroot("select_svodcard");
        }
    }

    @Override
    public void onBindCardClick() {
        if (!mIsLoading && mViewModel.checkConnection(true, false)) {
            selectCard();
            trackGroot("attach_svodcard");
        }
    }

    @Override
    public int getDisableSubscriptionTitle(VersionInfo versionInfo) {
        return versionInfo.paywall ? 2131821418 : 2131821417;
    }

    @Override
    public boolean isNeedShowNoCard() {
        // Covers a user who has no paying card and does have change-card options, but is not
        // offered add-card. This happens with a store payment method, or when the subscription has
        // expired outside a retry phase with renewal on.
        return getPaydCard() == null && !isNeedShowAddCard() && UserController.getInstance().getCurrentUser().getChangeCardPurchaseOptions() != null;
    }

    @Override
    public void onPurchased(int subsiteId, VersionInfo versionInfo, IPurchaseItem purchaseItem, boolean shown, BillingPurchase inBillingPurchase) {
        super.onPurchased(subsiteId, versionInfo, purchaseItem, shown, inBillingPurchase);
        // After a card purchase completes, the model is asked with message 1172 and no user.
        // Progress stays shown while it runs.
        sendModelMessage(1172, null);
        showProgress();
    }

    @Override
    public void onReadyToSelectCard() {
        boolean is_has_card = true;
        boolean is_has_expiring = false;

        // show_cards is 0 when the list is empty or holds only the add-new entry.
        // show_expiring_cards is 1 if any listed account is flagged as expiring.
        if (mCardList.size() == 0 || (mCardList.size() == 1 && mCardList.get(0).payment_system_account == null)) {
            is_has_card = false;
        } else {
            for (int i = 0; i < mCardList.size(); i++) {
                PaymentOption item = mCardList.get(i);
                if (item.payment_system_account != null  && item.payment_system_account.isExpiring) {
                    is_has_expiring = true;
                    break;
                }
            }
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("show_expiring_cards", is_has_expiring ? 1 : 0);
        params.put("show_cards", is_has_card ? 1 : 0);
        trackGroot("change_svodcard_selection", params);
    }

    @Override
    public void onBuyClick(PurchaseOption purchaseOption) {
        if (!mIsLoading && mViewModel != null) {
            mViewModel.buySubscription(GrootConstants.From.GUP, purchaseOption);
        }
    }

    @Override
    public void start(MainActivityViewModel viewModel, boolean setContent) {
        super.start(viewModel, setContent);
        // The selection page event is tracked once per start, after version info is available,
        // with the subsite id and the GUP source.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int version_id, VersionInfo versionInfo) {
                final SvodSelectionGrootData grootData = new SvodSelectionGrootData(GrootHelper.initGrootTrackParamsMap(version_id, versionInfo.subsite_id, GrootConstants.From.GUP));
                GrootHelper.trackGroot(grootData);
            }
        });
    }
}
