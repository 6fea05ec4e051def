/*
 * Drives the watch-history screen: it chooses between a registration prompt, a subscription prompt
 * and no prompt, loads history page by page, opens playback on click and reports impressions and
 * clicks to Rocket analytics. checkConfiguration should run first, because it sets the prompt
 * type, how many items are enabled and, when the user or prompt type changed, resets mPagingInfo.
 * loadWatchHistoryData then waits for version info before it runs the use case, and
 * WatchHistoryObserver turns each result into view models, updates the paging flags and passes the
 * page to the view. Paging state and the enabled-item limit are shared between the presenter and
 * its inner observer.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.player.TvVideoPlayerUtils;
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver;
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchHistoryUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchHistoryModel;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.ui.base.Stub;
import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.MotivationType;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.WatchHistoryContent;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;

public final class WatchHistoryPresenterImpl extends WatchHistoryPresenter {
    private final Navigator mNavigator;
    private final DialogsController mDialogsController;

    /**
     * Paging state that the load guard, the observer and the view all read; checkConfiguration
     * resets it when the list becomes invalid.
     */
    final PagingInfo mPagingInfo = new PagingInfo();
    final GetUserWatchHistoryUseCase mGetWatchHistoryUseCase;
    private final UserController mUserController;
    private final VersionInfoProvider.Runner mRunner;
    private final Rocket mRocket;
    private final StringResourceWrapper mStrings;

    /**
     * Number of items on each page that are built as enabled; 0 disables every item and
     * Integer.MAX_VALUE enables all of them.
     */
    int mEnabledItemsCount = Integer.MAX_VALUE;

    private MotivationType mMotivationType = MotivationType.NONE;
    /**
     * Id of the user seen on the last configuration check; a different id forces a paging reset.
     */
    private long mUserId;// for authorization cache invalidate

    WatchHistoryPresenterImpl(Navigator navigator, DialogsController dialogsController, UserController userController, VersionInfoProvider.Runner runner, GetUserWatchHistoryUseCase getWatchHistoryUseCase, Rocket rocket, StringResourceWrapper stringResourceWrapper) {
        mNavigator = navigator;
        mDialogsController = dialogsController;
        mUserController = userController;
        mRunner = runner;
        mGetWatchHistoryUseCase = getWatchHistoryUseCase;
        mRocket = rocket;
        mStrings = stringResourceWrapper;
    }

    @Override
    public void initialize(Void data) {

    }

    @Override
    public void checkConfiguration() {
        final boolean isNotLoggedIn = !mUserController.isCurrentUserIvi();
        final boolean isNotSubscribed = !mUserController.hasActiveSubscription();
        // Subscription is tested first, so a user with no subscription gets SUBSCRIPTION whether
        // logged in or not; REGISTRATION applies only to a subscribed user who fails the login
        // check.
        final MotivationType motivationType = isNotSubscribed ? MotivationType.SUBSCRIPTION : isNotLoggedIn ? MotivationType.REGISTRATION : MotivationType.NONE;
        // Computed before the fields below are overwritten, so it compares the new state with the
        // previous one.
        boolean invalidateList = mMotivationType != motivationType
                || mUserId != mUserController.getCurrentUserId();

        mMotivationType = motivationType;
        mUserId = mUserController.getCurrentUserId();
        mEnabledItemsCount = isNotSubscribed ? 0 : Integer.MAX_VALUE;

        if (invalidateList) {
            // Set to -1 so that the next load's increment requests page 0.
            mPagingInfo.CurrentPage = -1;
            mPagingInfo.CanLoadMore = true;
            mPagingInfo.IsLoading = false;
        }

        mView.onConfigurationReady(motivationType, invalidateList);

        mRocket.pageImpression(getPage());
        // NONE has no case, so no prompt impression is sent in that state.
        switch (motivationType) {
            case REGISTRATION: {
                mRocket.sectionImpression(getRegisterButton(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, getPage());
                break;
            }
            case SUBSCRIPTION: {
                mRocket.sectionImpression(getSubscriptionButton(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, getPage());
                break;
            }
        }
    }

    @Override
    public void loadWatchHistoryData() {
        // IsLoading is set before the asynchronous call, so repeated calls while a page is in
        // flight do nothing until onNext clears it.
        if (mPagingInfo.CanLoadMore
                && !mPagingInfo.IsLoading) {
            mPagingInfo.IsLoading = true;
            mPagingInfo.CurrentPage++;

            mRunner.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    // The flag is false only for the first page; for example, after a reset the
                    // page goes from -1 to 0 and passes false, and the next load goes to 1 and
                    // passes true.
                    mGetWatchHistoryUseCase.execute(new WatchHistoryObserver(), new GetUserWatchHistoryUseCase.Params(mPagingInfo.CurrentPage > 0));
                }
            });
        }
    }

    @Override
    public void onItemClick(LocalWatchHistoryModel item) {
        TvVideoPlayerUtils.playVideo(new Video(item.mModel), mNavigator, mDialogsController);
    }

    @Override
    public void onMotivationRegisterClick() {
        mRocket.click(getRegisterButton(), getPage());
        mNavigator.showAuthFragment(new AuthContext(AuthSourceAction.PROFILE_WATCH_HISTORY));
    }

    @Override
    public void onMotivationSubscribeClick() {
        mRocket.click(getSubscriptionButton(), getPage());
        mNavigator.showLandingFragment(new AuthContext(AuthSourceAction.PROFILE_WATCH_HISTORY_SUBSCRIBE));
    }

    @Override
    public void dispose() {
        mGetWatchHistoryUseCase.dispose();
    }

    @Override
    public void onRocketAction(int gridPosition, List<Object> data, int clickedItemPosition, Object clickedItem, boolean isClick) {
        // A list whose first item is a Stub sends no analytics at all.
        if (!data.isEmpty()
                && (data.get(0) instanceof Stub)) return;

        final String uiTitle = mStrings.getString(R.string.watch_history_title);
        final RocketUiFlyweight uiFlyweight = RocketUiFlyweight.of(UIType.history.name());
        uiFlyweight.mUiTitle = uiTitle;

        if (isClick) {
            // -1 is passed as the third argument, and the clicked item's own position is used for
            // the element.
            final RocketUIElement item = RocketHelper.getRocketUiElement(clickedItem, clickedItemPosition, -1);
            mRocket.click(item, getPage(), uiFlyweight);
        } else {
            final RocketUIElement[] items = RocketHelper.createPosterItems(gridPosition, data);
            mRocket.sectionImpression(uiFlyweight, items, RocketEvent.Details.EMPTY, getPage());
        }
    }

    private RocketUIElement getSubscriptionButton() {
        return RocketUiFactory.subscriptionButton(mStrings.getString(R.string.watch_history_sub_motivation_button));
    }

    private RocketUIElement getRegisterButton() {
        return RocketUiFactory.registrationButton(mStrings.getString(R.string.watch_history_reg_motivation_button));
    }

    private RocketUIElement getPage() {
        return RocketUiFactory.profilePage("history",
                mStrings.getString(R.string.watch_history_title));
    }

    /**
     * Receives one page from the use case; retryWhen hides loading and hands the error to
     * showErrorWithRetry, whose result drives the retry.
     */
    final class WatchHistoryObserver extends RetryObserver<List<WatchHistoryContent>> {
        @Override
        public void onNext(List<WatchHistoryContent> watchHistoryContents) {
            final List<LocalWatchHistoryModel> data = new ArrayList<>();
            for (int i = 0; i < watchHistoryContents.size(); i++) {
                // The index is counted within this page, so a limit of 0 disables every item and
                // Integer.MAX_VALUE enables them all.
                data.add(new LocalWatchHistoryModel(i < mEnabledItemsCount, watchHistoryContents.get(i)));
            }
            // A full page means more may follow; for example, with a PageSize of 30, 30 items keep
            // loading on and 12 items stop it.
            mPagingInfo.CanLoadMore = data.size() >= mPagingInfo.PageSize;
            mView.onWatchHistoryDataLoaded(data, mPagingInfo);

            // Cleared only after the view has the data, so a load triggered during that callback
            // is ignored.
            mPagingInfo.IsLoading = false;
        }

        @Override
        public ObservableSource retryWhen(Throwable throwable) {
            mView.hideLoading();
            return showErrorWithRetry(throwable);
        }
    }
}
