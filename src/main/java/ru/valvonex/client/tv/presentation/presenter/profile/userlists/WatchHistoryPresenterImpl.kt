/*
 * Loads the user's watch history in pages and reports the list's analytics to Rocket.
 * checkConfiguration picks the motivation type, tells the view whether it or the user changed, and
 * sends page and register-button impressions. loadWatchHistoryData runs the paging use case, and
 * its observer either maps results into LocalWatchHistoryModel items or hides loading and shows a
 * retryable error. All clicks and impressions are attributed to the lazily built history page,
 * with posters placed inside the history block.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists

import ru.valvonex.client.R
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.ObservableSource
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchHistoryUseCase
import ru.valvonex.client.tv.presentation.model.common.LocalWatchHistoryModel
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType
import ru.valvonex.client.utils.VendorUtils
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

@StabilityInferred(parameters = 0)
class WatchHistoryPresenterImpl @Inject constructor(
    private val mNavigator: Navigator,
    private val mUserController: UserController,
    private val mGetWatchHistoryUseCase: GetUserWatchHistoryUseCase,
    private val mRocket: Rocket,
    private val mStrings: StringResourceWrapper,
    private val mPagesClickHelper: PagesClickHelper
) : WatchHistoryPresenter() {

    /**
     * These two fields hold the last configuration seen, so checkConfiguration can tell the view
     * whether anything changed. At the start they are NONE and 0.
     */
    private var mMotivationType = MotivationType.NONE
    private var mUserId: Long = 0

    /**
     * Intentionally empty: work starts only when the view calls checkConfiguration or
     * loadWatchHistoryData.
     */
    public override fun initialize() {}

    public override fun dispose() {
        mGetWatchHistoryUseCase.dispose()
    }

    /**
     * Built lazily so the strings resolve on first use; the same instance is then reused for the
     * click and the impression.
     */
    val mRegisterButton: RocketUIElement by lazy {
        RocketUiFactory.registrationButton(mStrings.getString(R.string.watch_history_registration_button))
    }

    val mHistoryBlock: RocketUIElement by lazy {
        RocketUiFactory.history(mStrings.getString(R.string.watch_history_history))
    }

    val mPage: RocketUIElement by lazy {
        RocketUiFactory.profilePage("history", mStrings.getString(R.string.watch_history_history))
    }

    public override fun loadWatchHistoryData(refresh: Boolean) {
        val observer = WatchHistoryObserver()
        // The same Params object is stored as the use case's mLastParams and then executed, with a
        // fresh observer for each load.
        val params = PagingUseCase.Params(refresh)
        mGetWatchHistoryUseCase.mLastParams = params
        mGetWatchHistoryUseCase.execute(observer, params)
    }

    public override fun onItemClicked(item: Any?) {
        mPagesClickHelper.onItemClicked(-1, item)
    }

    public override fun onMotivationRegisterClick() {
        // The click is reported before navigation, with the auth screen opened for the
        // PROFILE_WATCH_HISTORY source.
        mRocket.click(mRegisterButton, mPage)
        mNavigator.showAuthFragment(AuthContext(AuthSourceAction.PROFILE_WATCH_HISTORY), false)
    }

    public override fun checkConfiguration() {
        val userController = mUserController

        // Users for whom isCurrentUserIvi is true always get NONE; any other user gets whatever
        // the vendor delegate returns.
        val motivationType = if (!userController.isCurrentUserIvi) {
            VendorUtils.sDelegate.getMotivationType()
        } else {
            MotivationType.NONE
        }

        // Example: the previous state was NONE for user 5, and now REGISTRATION is returned for
        // user 5, so this is true. A repeat call with the same type and user gives false.
        val isUserChanged =
            mMotivationType !== motivationType || mUserId != mUserController.currentUserId

        mMotivationType = motivationType
        mUserId = mUserController.currentUserId
        // The fields are updated before the view is told, and the page impression follows on every
        // call, not only when something changed.
        view.onConfigurationReady(mMotivationType, isUserChanged)
        mRocket.pageImpression(mPage)
        if (mMotivationType === MotivationType.REGISTRATION) {
            mRocket.sectionImpression(
                mRegisterButton,
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                mPage
            )
        }
    }

    public override fun onRocketAction(event: GridRocketEvent) {
        if (event.mIsClick) {
            var `object` = event.mItem
            // A click reports the poster at the event's own mUiPosition, inside the page and then
            // the history block.
            var poster = RocketHelper.getRocketUiElement(
                event.mUiPosition,
                -1,
                `object`
            )

            mRocket.click(
                poster,
                mPage,
                mHistoryBlock
            )
        } else {
            val historyBlock = mHistoryBlock
            val array = mutableListOf<RocketUIElement>()
            var i = 0
            // Positions are 1-based from the first visible item, and items that map to null are
            // skipped without using up a position. Example: first visible 4, with items A, null,
            // C, gives A at 5 and C at 6.
            var position = event.mFirstVisiblePosition + 1
            while (i < event.mVisibleList.size) {
                val element = event.mVisibleList[i]
                val uiElement: RocketUIElement? =
                    RocketHelper.getRocketUiElement(
                        position,
                        -1,
                        element
                    )
                if (uiElement != null) {
                    position+=1
                    array.add(uiElement)
                }
                i+=1
            }
            // All visible posters are sent together as children of the history block, in a single
            // impression for the page.
            mRocket.sectionImpression(
                historyBlock,
                ArrayUtils.toArray(array),
                RocketBaseEvent.Details.EMPTY,
                mPage
            )
        }
    }

    /**
     * The shared element is copied with its 1-based ui_position and sent as a section of the page,
     * as the register button's impression is.
     */
    public override fun requestComponentPosition(element: RocketUIElement, position: Int) {
        // Example: position 2 is rebuilt as ui_position 3, while type, ids and title are copied
        // unchanged.
        val positioned = RocketUiFactory.create(
            element.uiType,
            element.uiId,
            element.uiTitle,
            element.contentId,
            element.compilationId,
            position + 1
        )
        // Sent with no children and empty details, directly under the page rather than the history
        // block.
        mRocket.sectionImpression(
            positioned,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            mPage
        )
    }

    private inner class WatchHistoryObserver : RetryObserver<List<WatchHistoryContent>>() {
        public override fun onNext(data: List<WatchHistoryContent>) {
            // Each item is wrapped with the flags true and false, and the view receives a new
            // ArrayList in the same order.
            view.onWatchHistoryDataLoaded(
                ArrayList(data.map { LocalWatchHistoryModel(true, false, it) })
            )
        }

        public override fun retryWhen(error: Throwable): ObservableSource<*> {
            // Loading is hidden first, then the result of showErrorWithRetry for this error is
            // returned.
            view.hideLoading()
            return showErrorWithRetry(error)
        }
    }
}
