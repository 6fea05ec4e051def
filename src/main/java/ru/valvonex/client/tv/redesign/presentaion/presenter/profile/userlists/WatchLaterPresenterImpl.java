/*
 * Drives the watch-later list screen: it works out from the user controller whether to show a
 * subscription prompt, a registration prompt or nothing, loads the list page by page, and reloads
 * it. checkConfiguration should run first, because it sets the paging state, the current user and
 * how many items are enabled, and the load and update observers read all three. Data comes from
 * the use case, for a version supplied by the runner, and is handed to the view. Impressions and
 * clicks are reported to Rocket under the same profile page element.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver;
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchLaterUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists.WatchLaterView;
import ru.valvonex.client.tv.redesign.ui.base.Stub;
import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.MotivationType;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

public final class WatchLaterPresenterImpl extends WatchLaterPresenter {
    private final Navigator mNavigator;
    private final UserController mUserController;
    private final VersionInfoProvider.Runner mRunner;
    private final Rocket mRocket;

    /**
     * User id recorded by the last checkConfiguration call; a different id on the next call counts
     * as a configuration change.
     */
    private long mUserId;

    final PagingInfo mPagingInfo = new PagingInfo();
    final GetUserWatchLaterUseCase mGetUserWatchLaterUseCase;
    private MotivationType mMotivationType = MotivationType.NONE;
    private final StringResourceWrapper mStrings;
    /**
     * Items whose index in a response is below this value are built as enabled. It starts at
     * MAX_VALUE, so every item is enabled until checkConfiguration sets it to 0 for users without
     * an active subscription.
     */
    private int mEnabledItemsCount = Integer.MAX_VALUE;

    WatchLaterPresenterImpl(Navigator navigator, UserController userController,
                            VersionInfoProvider.Runner runner, GetUserWatchLaterUseCase getUserWatchLaterUseCase, Rocket rocket,
                            StringResourceWrapper stringResourceWrapper) {
        mNavigator = navigator;
        mUserController = userController;
        mRunner = runner;
        mGetUserWatchLaterUseCase = getUserWatchLaterUseCase;
        mRocket = rocket;
        mStrings = stringResourceWrapper;
    }

    @Override
    public void initialize(Void placeInfo) {
    }

    @Override
    public void checkConfiguration() {
        final boolean needRegister = !mUserController.isCurrentUserIvi();
        final boolean needSubscribe = !mUserController.hasActiveSubscription();

        // Subscription takes precedence: a user who lacks both a subscription and registration
        // gets SUBSCRIPTION.
        final MotivationType motivationType = needSubscribe ? MotivationType.SUBSCRIPTION
                : needRegister ? MotivationType.REGISTRATION
                : MotivationType.NONE;

        // Compared before the fields below are overwritten; otherwise a change could never be
        // detected.
        final boolean configurationChanged = (mMotivationType != motivationType) || mUserId != mUserController.getCurrentUserId();

        mMotivationType = motivationType;
        mUserId = mUserController.getCurrentUserId();
        mEnabledItemsCount = needSubscribe ? 0 : Integer.MAX_VALUE;

        // Resetting CurrentPage to -1 means the next loadWatchLaterData increments it to 0 and
        // starts again from the first page.
        if (configurationChanged) {
            mPagingInfo.CurrentPage = -1;
            mPagingInfo.CanLoadMore = true;
            mPagingInfo.IsLoading = false;
        }
        mView.onConfigurationReady(mMotivationType, configurationChanged);
        mRocket.pageImpression(getPage());
        // NONE reports only the page impression, with no motivation section.
        switch (mMotivationType) {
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
    public void loadWatchLaterData() {
        // Prevents overlapping requests and stops paging once a short page has arrived.
        if (mPagingInfo.CanLoadMore && !mPagingInfo.IsLoading) {
            mPagingInfo.IsLoading = true;
            // Incremented before the asynchronous callback, so the range below is read from
            // CurrentPage as it stands when the version arrives.
            mPagingInfo.CurrentPage++;
            mRunner.withVersion((version, categories) -> {
                // With a PageSize of 20, page 0 asks for 0..19 and page 1 asks for 20..39; both
                // bounds are inclusive.
                final int from = mPagingInfo.CurrentPage * mPagingInfo.PageSize;
                final int to = (mPagingInfo.CurrentPage + 1) * mPagingInfo.PageSize - 1;
                mGetUserWatchLaterUseCase.execute(new LoadWatchLaterDataObserver(), GetUserWatchLaterUseCase.Params.createWithRange(version, from, to));
            });
        }
    }

    @Override
    public void updateWatchLaterData() {
        // Only runs after at least one page has been requested. It re-fetches everything loaded so
        // far in one request instead of a single page.
        if ((mPagingInfo.CurrentPage >= 0) && !mPagingInfo.IsLoading) {
            mPagingInfo.IsLoading = true;
            mRunner.withVersion((version, categories) -> {
                final int from = 0;
                // With CurrentPage 1 and a PageSize of 20 this asks for 0..39, covering both
                // loaded pages.
                final int to = (mPagingInfo.CurrentPage + 1) * mPagingInfo.PageSize - 1;
                mGetUserWatchLaterUseCase.execute(new UpdateWatchLaterDataObserver(), GetUserWatchLaterUseCase.Params.createWithRange(version, from, to));
            });
        }
    }

    @Override
    public void onItemClick(LocalWatchLaterModel item) {
        mNavigator.showContentScreen(item.mModel);
    }

    @Override
    public void onMotivationRegisterClick() {
        mRocket.click(getRegisterButton(), getPage());
        mNavigator.showAuthFragment(new AuthContext(AuthSourceAction.PROFILE_WATCH_LATER));
    }

    @Override
    public void onMotivationSubscribeClick() {
        mRocket.click(getSubscriptionButton(), getPage());
        mNavigator.showLandingFragment(new AuthContext(AuthSourceAction.PROFILE_WATCH_LATER_SUBSCRIBE));
    }

    @Override
    public void dispose() {
        mGetUserWatchLaterUseCase.dispose();
    }

    @Override
    public void onRocketAction(int scrollableState, List<Object> items, int clickPos, Object clickedItem, boolean isClick) {
        // Skipped when the list is empty or starts with a Stub placeholder, so placeholders
        // produce no analytics.
        if (!items.isEmpty() && !(items.get(0) instanceof Stub)) {
            RocketUIElement initiator = RocketUiFactory.favourites(mStrings.getString(R.string.watch_later_title));
            if (isClick) {
                RocketUIElement ui = RocketHelper.getRocketUiElement(clickedItem, clickPos, -1);
                mRocket.click(ui, getPage(), initiator);
            } else {
                final RocketUIElement[] impressionItems = RocketHelper.createPosterItems(scrollableState, items);
                mRocket.sectionImpression(initiator, impressionItems, RocketEvent.Details.EMPTY, getPage());
            }
        }
    }

    private RocketUIElement getSubscriptionButton() {
        return RocketUiFactory.subscriptionButton(mStrings.getString(R.string.watch_later_sub_motivation_button));
    }

    private RocketUIElement getRegisterButton() {
        return RocketUiFactory.registrationButton(mStrings.getString(R.string.watch_later_reg_motivation_button));
    }

    private RocketUIElement getPage() {
        return RocketUiFactory.profilePage("favourites", mStrings.getString(R.string.watch_later_title));
    }
    /**
     * Builds page results into view models, updates CanLoadMore and hands them to the view as
     * appended data.
     */
    final class LoadWatchLaterDataObserver extends RetryObserver<UserlistContent[]> {
        @Override
        public void onNext(UserlistContent[] watchLater) {
            List<LocalWatchLaterModel> watchLaterList = new ArrayList<>();
            for (int i = 0; i < watchLater.length; i++) {
                // The index counts from 0 in each response, so the enabled check applies per page
                // rather than to the position in the whole list.
                watchLaterList.add(new LocalWatchLaterModel(i + 0 < mEnabledItemsCount, watchLater[i]));
            }
            // A page shorter than PageSize, including an empty one, marks the end of the list.
            mPagingInfo.CanLoadMore = watchLaterList.size() >= mPagingInfo.PageSize;
            ((WatchLaterView) mView).onWatchLaterDataLoaded(watchLaterList, mPagingInfo);
            // Cleared only after the view is notified, so a load triggered during delivery is
            // still blocked.
            mPagingInfo.IsLoading = false;
        }

        @Override
        public ObservableSource retryWhen(Throwable throwable) {
            // Hides the loading indicator before the error and retry are shown; the update
            // observer does not do this.
            mView.hideLoading();
            return showErrorWithRetry(throwable);
        }
    }
    /**
     * Same mapping as the load observer, but the view gets the data as a replacement and
     * CanLoadMore is left as it is.
     */
    final class UpdateWatchLaterDataObserver extends RetryObserver<UserlistContent[]> {
        @Override
        public void onNext(UserlistContent[] watchLater) {
            List<LocalWatchLaterModel> watchLaterList = new ArrayList<>();
            for (int i = 0; i < watchLater.length; i++) {
                watchLaterList.add(new LocalWatchLaterModel(i + 0 < mEnabledItemsCount, watchLater[i]));
            }
            ((WatchLaterView) mView).onWatchLaterDataUpdated(watchLaterList, mPagingInfo);
            mPagingInfo.IsLoading = false;
        }

        @Override
        public ObservableSource retryWhen(Throwable throwable) {
            return showErrorWithRetry(throwable);
        }
    }
}
