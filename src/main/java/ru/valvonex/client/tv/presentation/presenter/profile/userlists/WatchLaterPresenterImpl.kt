/*
 * Drives the watch-later list in the profile. checkConfiguration chooses between the registration
 * prompt and no prompt from the current user, and it tells the view to reset its adapter when that
 * choice or the user id has changed since the last check. loadWatchLaterData and
 * updateWatchLaterData run the same use case, storing their params in mLastParams first. Their
 * separate observers pass the mapped list to onWatchLaterDataLoaded or onWatchLaterDataUpdated.
 * Clicks, long clicks and impressions go to Rocket under the favourites page and block elements.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists

import io.reactivex.rxjava3.core.ObservableSource
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchLaterUseCase
import ru.valvonex.client.tv.presentation.model.common.LocalWatchLaterModel
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.client.tv.presentation.view.profile.userlists.WatchLaterView
import ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class WatchLaterPresenterImpl @Inject constructor(private val mNavigator: Navigator,
                                                  private val mUserController: UserController,
                                                  private val mGetUserWatchLaterUseCase: GetUserWatchLaterUseCase,
                                                  private val mRocket: Rocket,
                                                  private val mStrings: StringResourceWrapper,
                                                  private val mPagesClickHelper: PagesClickHelper) : WatchLaterPresenter() {

    /**
     * Built lazily; every Rocket call here reaches it through the page getter.
     */
    private val mPage: RocketUIElement by lazy {
        RocketUiFactory.profilePage("favourites", mStrings.getString(R.string.my_favourites))
    }

    private val mFavouritesBlock: RocketUIElement by lazy {
        RocketUiFactory.favourites(mStrings.getString(R.string.my_favourites))
    }

    private val mRegisterButton: RocketUIElement by lazy {
        RocketUiFactory.registrationButton(mStrings.getString(R.string.login))
    }

    /**
     * The last user id and motivation type checkConfiguration saw; they start at 0 and NONE, and a
     * difference from either one triggers an adapter reset on the next check.
     */
    private var mUserId: Long = 0

    private var mMotivationType: MotivationType = MotivationType.NONE

    override fun initialize() {
    }

    override fun checkConfiguration() {
        val type: MotivationType
        // Any user for whom isCurrentUserIvi is false gets the registration prompt.
        if (!mUserController.isCurrentUserIvi) {
            type = MotivationType.REGISTRATION
        } else {
            type = MotivationType.NONE
        }
        // The comparison uses the old values, so it must run before the fields are overwritten: a
        // user id changing from 0 to 42 gives true even when the type is unchanged.
        var needResetAdapter = (mMotivationType != type || mUserId != mUserController.currentUserId)
        mMotivationType = type
        mUserId = mUserController.currentUserId

        (view as WatchLaterView).onConfigurationReady(mMotivationType, needResetAdapter)
        // A page impression is sent on every check; the register button's section impression,
        // which has no child elements, is sent only with the registration prompt.
        mRocket.pageImpression(page)
        when (mMotivationType) {
            MotivationType.REGISTRATION -> mRocket.sectionImpression(mRegisterButton, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, page)
            else -> {
            }
        }
    }

    override fun onMotivationRegisterClick() {
        // The click is reported before navigation, and the auth screen is opened with
        // PROFILE_WATCH_LATER as its source.
        mRocket.click(mRegisterButton, page)
        mNavigator.showAuthFragment(
                AuthContext(AuthSourceAction.PROFILE_WATCH_LATER), false)
    }

    override fun dispose() {
        mGetUserWatchLaterUseCase.dispose()
    }

    override fun loadWatchLaterData(updateLastParams: Boolean) {
        // The params are stored in mLastParams before execute, so the use case holds the same
        // object that this run received.
        val params = GetUserWatchLaterUseCase.Params(updateLastParams)
        mGetUserWatchLaterUseCase.mLastParams = params
        mGetUserWatchLaterUseCase.execute(LoadWatchLaterDataObserver(), params)
    }

    override fun updateWatchLaterData() {
        // A refresh always passes false and uses its own observer, so the result goes to
        // onWatchLaterDataUpdated instead of onWatchLaterDataLoaded.
        val params = GetUserWatchLaterUseCase.Params(false)
        mGetUserWatchLaterUseCase.mLastParams = params
        mGetUserWatchLaterUseCase.execute(UpdateWatchLaterDataObserver(), params)
    }

    override fun onItemClicked(item: Any?) {
        mPagesClickHelper.onItemClicked(-1, item)
    }

    override fun onRocketAction(event: GridRocketEvent) {
        // A click returns early, so it is never also counted as a long click or an impression.
        if (event.mIsClick) {
            mRocket.click(RocketHelper.getRocketUiElement(event.mUiPosition, -1, event.mItem), page, mFavouritesBlock)
            return
        }
        if (event.mIsLongClick) {
            mRocket.alterClick(RocketHelper.getRocketUiElement(event.mUiPosition, -1, event.mItem), page, mFavouritesBlock)
        } else {
            // Visible items are counted from mFirstVisiblePosition, and mVisibleList must be an
            // ArrayList for this cast to succeed.
            mRocket.sectionImpression(mFavouritesBlock,
                    RocketHelper.createPosterItems(
                            event.mFirstVisiblePosition,
                            event.mVisibleList as ArrayList<Any>),
                    RocketBaseEvent.Details.EMPTY, page)
        }
    }

    private val page: RocketUIElement
        get() = mPage

    inner class LoadWatchLaterDataObserver : RetryObserver<List<UserlistContent>>() {

        override fun onNext(userlistContents: List<UserlistContent>) {
            (view as WatchLaterView).onWatchLaterDataLoaded(ArrayList(userlistContents.map {
                LocalWatchLaterModel(it)
            }))
        }

        override fun retryWhen(e: Throwable): ObservableSource<*> {
            (view as WatchLaterView).hideLoading()
            return showErrorWithRetry(e)
        }
    }

    inner class UpdateWatchLaterDataObserver : RetryObserver<List<UserlistContent>>() {

        override fun onNext(userlistContents: List<UserlistContent>) {
            (view as WatchLaterView).onWatchLaterDataUpdated(ArrayList(userlistContents.map {
                LocalWatchLaterModel(it)
            }))
        }

        override fun retryWhen(e: Throwable): ObservableSource<*> {
            // Unlike the initial load, a failed refresh shows the retry error without hiding a
            // loading indicator.
            return showErrorWithRetry(e)
        }
    }
}
