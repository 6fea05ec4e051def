/*
 * Drives the subscription landing screen: on each start it either closes itself or fills the view
 * with a title, a subtitle built from the user's purchase options, a feature list and link
 * visibility. It also starts loading the landing. Two asynchronous loads feed the view through
 * observers: the advantages list goes straight to the features area, and the landing's first block
 * supplies the main button. The button widget is kept in a field so a later click can turn it into
 * a Control and pass it to the inherited click handling.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.landing;

import java.util.Arrays;
import java.util.List;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.subscription.GetFullLandingUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetLandingUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionAdvantagesUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.utils.BillingViewModelUtils;
import ru.valvonex.client.tv.redesign.presentaion.view.landing.LandingTableView;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.Control;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.landing.LandingBlock;
import ru.valvonex.models.landing.LandingWidget;
import ru.valvonex.models.landing.WidgetType;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.CollectionUtils;

/**
 * Holds no dependencies of its own; every collaborator is stored in fields of the parent
 * presenter.
 */
public final class LandingTablePresenterImpl extends LandingTablePresenter {

    /**
     * Null until a landing with a button in its first block has loaded, so clicks made before
     * that, or on a landing without one, are ignored.
     */
    LandingWidget mMainAction;

    /**
     * Only copies each dependency into the parent's field; no work starts until onStart.
     */
    LandingTablePresenterImpl(Navigator navigator, VersionInfoProvider.Runner runner, AppStatesGraph appStatesGraph, UserController userController, StringResourceWrapper strings, Purchaser purchaser, Rocket rocket, GetLandingUseCase getLandingUseCase, GetFullLandingUseCase getFullLandingUseCase, GetSubscriptionAdvantagesUseCase advantagesUseCase, GetSubscriptionInfoUseCase subscriptionInfoUseCase, AuthContext authContext) {
        mNavigator = navigator;
        mRunner = runner;
        mAppStatesGraph = appStatesGraph;
        mUserController = userController;
        mStrings = strings;
        mPurchaser = purchaser;
        mRocket = rocket;
        mGetLandingUseCase = getLandingUseCase;
        mGetFullLandingUseCase = getFullLandingUseCase;
        mAdvantagesUseCase = advantagesUseCase;
        mGetSubscriptionInfoUseCase = subscriptionInfoUseCase;
        mAuthContext = authContext;
    }

    @Override
    public void onStart() {
        // With an active subscription and either flag set, the screen closes at once and nothing
        // below runs, so no loads are started.
        if ((mWaitingForAuth || mNeedToSkipLanding) && mUserController.hasActiveSubscription()) {
            mNavigator.closeCurrentFragment();
        } else {
            // Records the class of the fragment now on screen as the return target.
            mNavigator.setCurrentReturnFragment(mNavigator.getCurrentFragment().getClass());

            mView.setTitle(mStrings.getString(R.string.landing_screen_title));
            mView.setSubtitle(getSubtitle());
            // The advantages use case is given no parameters; its result list is handed to the
            // view unchanged.
            mAdvantagesUseCase.execute(new DefaultObserver<List>() {

                @Override
                public void onNext(List featureItems) {
                    mView.setFeaturesData(featureItems);
                }
            }, null);
            // The button text arrives later through LandingObserver, so the view is shown before
            // the main action is known.
            mGetLandingUseCase.execute(new LandingObserver(), new GetLandingUseCase.Params());

            // Subscribers see none of the purchase links. Other users always see the certificate
            // link and footer. The already-subscribed link is hidden when isCurrentUserIvi returns
            // true.
            if (mUserController.hasActiveSubscription()) {
                mView.showHasSubscriptionLink(false);
                mView.showCertificateLink(false);
                mView.showFooterDescription(false);
            } else {
                mView.showHasSubscriptionLink(!mUserController.isCurrentUserIvi());
                mView.showCertificateLink(true);
                mView.showFooterDescription(true);
            }

            tryToBuy();
        }
    }

    @Override
    public void onActionButtonClick() {
        // The widget's action, parameters and caption are copied into a new Control so the same
        // path as other controls can handle it.
        if (mMainAction != null) {
            final Control control = new Control();
            control.action = mMainAction.action;
            control.action_params = mMainAction.actionParams;
            control.caption = mMainAction.caption;
            onActionButtonClick(control);
        }
    }

    /**
     * Returns null when there is no subscription and neither purchase option exists, or when
     * mStrings is null; setSubtitle then receives null.
     */
    private String getSubtitle() {
        if (mUserController.hasActiveSubscription()) {
            return mStrings.getString(R.string.landing_has_subscription_description);
        } else {
            String description = null;
            final PurchaseOption trialPurchaseOption = mUserController.getTrialPurchaseOption();
            final PurchaseOption subscriptionPurchaseOption = mUserController.getSubscriptionPurchaseOption();
            // A trial option takes priority over the plain subscription option, even if both are
            // present.
            final PurchaseOption defaultPurchaseOption = trialPurchaseOption != null
                    ? trialPurchaseOption
                    : subscriptionPurchaseOption;
            if (defaultPurchaseOption != null && mStrings != null) {
                if (defaultPurchaseOption.trial) {
                    // For a trial with a 7-day initial period, amountOfDays is 7 and sDay is the
                    // plural form chosen for 7. newPrice is renewal_price formatted in the
                    // option's currency, and all three fill the trial description.
                    final int amountOfDays = defaultPurchaseOption.getRenewalInitialPeriodInDay();
                    final String sDay = mStrings.getQuantityString(
                            R.plurals.day_period, defaultPurchaseOption.getRenewalInitialPeriodInDay());
                    final String newPrice = CurrencyUtils.getCurrencyPrice(mStrings,
                            defaultPurchaseOption.renewal_price,
                            defaultPurchaseOption.currency);
                    description = mStrings.getString(R.string.landing_trial_description,
                            amountOfDays,
                            sDay,
                            newPrice);
                } else {
                    // Non-trial options show only the minimum price worked out by
                    // BillingViewModelUtils.
                    final String price = BillingViewModelUtils.getMinPricePrice(defaultPurchaseOption, mStrings);
                    description = mStrings.getString(R.string.landing_description, price);
                }
            }
            return description;
        }
    }

    /** Returns the first button widget of the first landing block, or null if there is none. */
    private static LandingWidget findActionBlock(List<LandingBlock> blocks) {
        // Only the first block is searched. A null or empty list, or a first block with no BUTTON
        // widget, gives null.
        if (!CollectionUtils.isEmpty(blocks)) {
            for (final LandingWidget widget : blocks.get(0).widgets) {
                if (widget.type == WidgetType.BUTTON) {
                    return widget;
                }
            }
        }
        return null;
    }

    /**
     * Inner class so it can write the presenter's fields and view directly from the landing load.
     */
    final class LandingObserver extends DefaultObserver<Landing> {

        @Override
        public void onNext(Landing landing) {
            // The landing's identifier is stored before the action lookup, so it is in place by
            // the time onComplete reports the page impression.
            mRocketUiId = landing.grootIdentifier;
            // The blocks array is wrapped as a list without copying, to suit findActionBlock.
            mMainAction = findActionBlock(Arrays.asList(landing.blocks));
            if (mMainAction != null) {
                mView.setButtonText(mMainAction.caption);
            }
        }

        @Override
        public void onComplete() {
            // The impression is sent once loading completes, and the flag is then set to true.
            rocketPageImpression();
            mIsNeedToSendPageImpression = true;
        }
    }

}
