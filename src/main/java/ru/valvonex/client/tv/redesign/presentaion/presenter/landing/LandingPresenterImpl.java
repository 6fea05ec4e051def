/*
 * Concrete presenter for the multi-page landing. It shows a placeholder row first and then loads
 * the full landing, adding one row per page. Row selections are debounced before a Rocket section
 * impression is sent. In onStart it either shows and loads the landing or closes it when the user
 * already has a subscription after a purchase or auth.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.landing;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.subscription.GetFullLandingUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetLandingUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionAdvantagesUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.landing.LocalLandingModel;
import ru.valvonex.client.tv.redesign.presentaion.view.landing.LandingView;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.models.user.MultiPageLanding;
import ru.valvonex.models.user.MultiPageLandingPage;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ThreadUtils;

public final class LandingPresenterImpl extends LandingPresenter {
    /**
     * The last selected row and its position, read by mRocketRunnable when it fires.
     */
    private LocalLandingModel mSelectedItem;
    private int mRowPosition;

    @Inject
    LandingPresenterImpl(Navigator navigator,
                         VersionInfoProvider.Runner runner,
                         AppStatesGraph appStatesGraph,
                         UserController userController,
                         StringResourceWrapper strings,
                         Purchaser purchaser,
                         Rocket rocket,
                         GetLandingUseCase landingUseCase,
                         GetFullLandingUseCase getFullLandingUseCase,
                         GetSubscriptionAdvantagesUseCase advantagesUseCase,
                         GetSubscriptionInfoUseCase subscriptionInfoUseCase,
                         AuthContext authContext) {
        mNavigator = navigator;
        mRunner = runner;
        mAppStatesGraph = appStatesGraph;
        mUserController = userController;
        mStrings = strings;
        mPurchaser = purchaser;
        mRocket = rocket;

        mGetLandingUseCase = landingUseCase;
        mGetFullLandingUseCase = getFullLandingUseCase;
        mAdvantagesUseCase = advantagesUseCase;
        mGetSubscriptionInfoUseCase = subscriptionInfoUseCase;

        mAuthContext = authContext;
    }

    @Override
    public void onInitialize() {
        // row of type 0 without a page
        ((LandingView) mView).addLandingRow(0, new LocalLandingModel(0, null));
    }

    @Override
    public void onStart() {
        // The landing is shown when no auth or post-purchase state is pending, or when the user
        // still lacks an active subscription. For example, after a trial purchase
        // mNeedToSkipLanding is true and the subscription is active, so the fragment closes.
        if ((!mWaitingForAuth && !mNeedToSkipLanding) || !mUserController.hasActiveSubscription()) {
            mNavigator.setCurrentReturnFragment(mNavigator.getCurrentFragment().getClass());
            ((LandingView) mView).setUserController(mUserController);
            mGetFullLandingUseCase.execute(new LandingObserver() , new GetFullLandingUseCase.Params());
            // Also resumes any purchase that was waiting on auth after the landing returns to the
            // foreground.
            tryToBuy();
        } else {
            mNavigator.closeCurrentFragment();
        }
    }

    @Override
    public void onItemSelected(Object selectedItem, int rowPosition) {
        if (selectedItem instanceof LocalLandingModel) {
            mSelectedItem = (LocalLandingModel) selectedItem;
            mRowPosition = rowPosition;

            // Debounce: each selection cancels the pending report and schedules a new one, so only
            // a row that stays selected for 1000 ms is reported.
            ThreadUtils.removeUiCallback(mRocketRunnable);
            ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mRocketRunnable, 1000);
        }
    }

    private final Runnable mRocketRunnable = () -> {
        // The type 0 placeholder row and rows without a page are never reported.
        if (mSelectedItem != null && mSelectedItem.mType != 0 && mSelectedItem.mPage != null) {
            final String id = mSelectedItem.mPage.grootPageName;
            final String title = mSelectedItem.mPage.header;

            final RocketUiFlyweight section = RocketUiFlyweight.of(UIType.subscription_landing_section.name());
            section.mUiTitle = title;
            section.mUiId = id;
            // Positions are one-based for Rocket, so the row at position 0 is reported as 1.
            section.uiPosition(mRowPosition + 1);
            mRocket.sectionImpression(section,
                    RocketUIElement.EMPTY_ARRAY,
                    RocketEvent.Details.EMPTY,
                    getPage(mRocketUiId));
        }
    };

    /**
     * The pending callback is removed first so it cannot report after the use cases are disposed.
     */
    @Override
    public void dispose() {
        ThreadUtils.removeUiCallback(mRocketRunnable);
        super.dispose();
    }

    /**
     * Receives the full landing. It stores the landing's Rocket id and maps each page to a typed
     * row.
     */
    final class LandingObserver extends DefaultObserver<MultiPageLanding> {
        @Override
        public void onNext(MultiPageLanding landing) {
            mRocketUiId = landing.grootName;

            final List<MultiPageLandingPage> pages = landing.pages;

            for (int i = 0; i < pages.size(); i++) {
                final int type;
                // The first page gets type 1, and later pages alternate by index: odd indexes get
                // 3 and even ones get 2. For example, four pages get types 1, 3, 2, 3.
                if (i == 0) {
                    type = 1;
                } else if (i % 2 == 0) {
                    type = 2;
                } else {
                    type = 3;
                }

                ((LandingView) mView).addLandingRow(i, new LocalLandingModel(type, pages.get(i)));
            }
        }

        @Override
        public void onComplete() {
            // Skips the impression once if buyTrial cleared the flag, then restores it so that
            // later loads report again.
            rocketPageImpression();
            mIsNeedToSendPageImpression = true;
        }
    }
}
