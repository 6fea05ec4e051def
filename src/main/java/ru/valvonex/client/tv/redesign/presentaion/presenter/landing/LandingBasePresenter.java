/*
 * Shared presenter logic for subscription landing screens. It routes action-button presses to a
 * trial purchase, the auth screen or an app-state event. It keeps the flags that subclasses read
 * in onStart: a pending auth wait and a skip after purchase. Once a subclass stores the landing's
 * Rocket id in mRocketUiId, it reports clicks, back presses and page impressions to Rocket. After
 * the user returns from auth, tryToBuy resumes the purchase that the auth step interrupted.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.landing;

import java.util.HashMap;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.OnPurchasedListener;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.subscription.GetFullLandingUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetLandingUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionAdvantagesUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase;
import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.landing.BaseLandingView;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.Action;
import ru.valvonex.models.Control;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

public abstract class LandingBasePresenter<V extends BaseLandingView> extends BasePresenter<V, Object> {
    protected Navigator mNavigator;
    protected VersionInfoProvider.Runner mRunner;
    protected AppStatesGraph mAppStatesGraph;
    protected UserController mUserController;
    protected StringResourceWrapper mStrings;
    protected Purchaser mPurchaser;
    protected Rocket mRocket;

    protected GetLandingUseCase mGetLandingUseCase;
    protected GetFullLandingUseCase mGetFullLandingUseCase;
    protected GetSubscriptionAdvantagesUseCase mAdvantagesUseCase;
    protected GetSubscriptionInfoUseCase mGetSubscriptionInfoUseCase;

    protected AuthContext mAuthContext;

    /**
     * Set whenever the auth screen is opened from this landing; tryToBuy consumes and clears it.
     */
    protected boolean mWaitingForAuth;
    /**
     * Set only after a successful trial purchase has loaded the subscription data, so a later
     * onStart can close the landing.
     */
    protected boolean mNeedToSkipLanding;
    /**
     * Cleared just before a store purchase starts so that the next page impression is skipped; the
     * subclass sets it back to true after a load completes.
     */
    protected boolean mIsNeedToSendPageImpression = true;

    /**
     * Stays null until landing data arrives, and every Rocket report below is skipped while it is
     * null.
     */
    protected String mRocketUiId;

    /**
     * The target is ignored; initialization is forwarded to the onInitialize hook, which does
     * nothing unless a subclass overrides it.
     */
    @Override
    public void initialize(Object target) {
        onInitialize();
    }

    public void onInitialize() {
    }

    public final void onActionButtonClick(Control actionButtonControl) {
        // The trial branch needs both a USER_SUBSCRIPTION action and an available trial option;
        // every other combination falls through to the generic branch.
        final boolean hasTrial = mUserController.getTrialPurchaseOption() != null;
        if (actionButtonControl.action == Action.USER_SUBSCRIPTION && hasTrial) {
            final String buttonText = actionButtonControl.caption;
            if (mRocketUiId != null) {
                mRocket.click(RocketUiFactory.primaryButton("buy_trial", buttonText),
                        getPage(mRocketUiId));
            }

            // An authorized user, or the develop option, buys at once; otherwise the flag makes
            // tryToBuy start the purchase when the user comes back from auth.
            if (mUserController.isCurrentUserIvi() || GeneralConstants.DevelopOptions.sAllowUnauthorizedPurchases) {
                buyTrial();
            } else {
                mWaitingForAuth = true;
                mNavigator.showAuthFragment(mAuthContext);
            }
        } else {
            final Action action = actionButtonControl.action;
            final String buttonText = actionButtonControl.caption;
            if (mRocketUiId != null) {
                // The click id is "go_home" for INDEX, "buy_subscription" for USER_SUBSCRIPTION
                // without a trial, and otherwise the action's own Token.
                final String id;
                if (action == Action.INDEX) {
                    id = "go_home";
                } else if (action == Action.USER_SUBSCRIPTION) {
                    id = "buy_subscription";
                } else {
                    id = actionButtonControl.action.Token;
                }
                mRocket.click(RocketUiFactory.primaryButton(id, buttonText),
                        getPage(mRocketUiId));
            }

            // Non-trial actions are handed to the app state graph as an event carrying the action
            // and its params, so this presenter does not navigate for them itself.
            mAppStatesGraph.notifyEvent(new MapiActionEvent(
                    new MapiActionEventData(actionButtonControl.action, actionButtonControl.action_params)));
        }
    }

    /**
     * Runs once mRunner supplies the app version and version info. The ANDROID payment option is
     * preferred, CARD is the fallback, and if the trial option has neither, nothing happens.
     */
    private void buyTrial() {
        mRunner.withVersion((appVersion, versionInfo) -> {
            final PurchaseOption trialPurchaseOption = mUserController.getTrialPurchaseOption();

            if (trialPurchaseOption.getPaymentOption(PsMethod.ANDROID) != null) {
                mIsNeedToSendPageImpression = false;
                mPurchaser.getBillingHelper()
                        .purchase(appVersion, versionInfo, trialPurchaseOption, mPurchasedListener, new HashMap<>());
            } else if (trialPurchaseOption.getPaymentOption(PsMethod.CARD) != null) {
                mNavigator.showCardBillingFragment(trialPurchaseOption, null);
            }
        });
    }

    /**
     * Callbacks from the billing purchase. Both act only while isBinded() is true, so no
     * navigation happens after that check fails.
     */
    private final OnPurchasedListener mPurchasedListener = new OnPurchasedListener() {

        @Override
        public void onPurchased(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseItem, boolean needToReloadData, BillingPurchase billingPurchase) {
            if (isBinded()) {
                // Reloads subscription info so the finish screen can show the old and the new
                // subscription side by side.
                mGetSubscriptionInfoUseCase.execute(new DefaultObserver<GetSubscriptionInfoUseCase.SubscriptionData>() {
                    @Override
                    public void onNext(GetSubscriptionInfoUseCase.SubscriptionData data) {
                        mNeedToSkipLanding = true;
                        mNavigator.showFinishPurchaseFragment(null, data.oldSubscription, data.newSubscription, false);
                    }
                }, null);
            }
        }

        @Override
        public void onPurchaseFailed(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseItem, PurchaseError purchaseError) {
            if (isBinded()) {
                mNavigator.showFinishPurchaseError(mUserController.getTrialPurchaseOption(), null, null, 3, null);
            }
        }
    };

    /**
     * Setting the wait flag means that, after a successful auth, tryToBuy either buys the trial or
     * opens subscription management.
     */
    public final void onHasSubscriptionClick() {
        otherButtonRocket("have_subscription", mStrings.getString(R.string.landing_has_subscription));
        mWaitingForAuth = true;
        mNavigator.showAuthFragment(mAuthContext);
    }

    public final void onActivateCertificateClick() {
        otherButtonRocket("activate_certificate", mStrings.getString(R.string.landing_activate_certificate));
        mNavigator.showActivateCertificateFragment();
    }

    /**
     * Does something only once per auth trip, because the flag is cleared first. If the user is
     * still not authorized after auth, the flag is simply dropped.
     */
    public final void tryToBuy() {
        if (mWaitingForAuth) {
            mWaitingForAuth = false;
            if (mUserController.isCurrentUserIvi()) {
                final PurchaseOption trialOption = mUserController.getTrialPurchaseOption();
                if (trialOption != null) {
                    buyTrial();
                } else {
                    mNavigator.showFlexibleSubscriptionManagement();
                }
            }
        }
    }

    public abstract void onStart();

    /**
     * Releases all four use cases; subclasses that add their own cleanup call this after it.
     */
    @Override
    public void dispose() {
        mGetLandingUseCase.dispose();
        mGetFullLandingUseCase.dispose();
        mAdvantagesUseCase.dispose();
        mGetSubscriptionInfoUseCase.dispose();
    }

    public final void onBackPressed() {
        if (mRocketUiId != null) {
            mRocket.back(getPage(mRocketUiId),
                    RocketEvent.Details.EMPTY);
        }
    }

    /**
     * Builds the page element that every Rocket event here uses, pairing the given id with the
     * localized landing title.
     */
    public final RocketUIElement getPage(String uiId) {
        return RocketUiFactory.subscriptionLanding(uiId, mStrings.getString(R.string.landing_screen_title));
    }

    public final void rocketPageImpression() {
        if (mRocketUiId != null && mIsNeedToSendPageImpression) {
            mRocket.pageImpression(getPage(mRocketUiId));
        }
    }

    /**
     * Secondary-button counterpart of the primary clicks in onActionButtonClick, reported with the
     * same null-id guard.
     */
    private void otherButtonRocket(String buttonId, String buttonText) {
        if (mRocketUiId != null) {
            mRocket.click(RocketUiFactory.otherButton(buttonId, buttonText),
                    getPage(mRocketUiId));
        }
    }

}
