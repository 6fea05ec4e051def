/*
 * Drives the notifications screen. It shows four loading placeholders, then loads the list through
 * a delayed runnable posted on the main-thread handler. When a result arrives, the list goes to
 * the view and the ids of unread notifications are sent to ReadNotificationsUseCase. Clicks on
 * items become MapiActionEvent instances for AppStatesGraph. Page, click and section impressions
 * go to Rocket, with one lazily built screen element as the initiator for all of them.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists

import java.util.ArrayList
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.R
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.notifications.GetNotificationsUseCase
import ru.valvonex.client.tv.domain.usecase.notifications.ReadNotificationsUseCase
import ru.valvonex.client.tv.presentation.view.profile.userlists.NotificationsView
import ru.valvonex.models.notifications.Notification
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ThreadUtils

class NotificationsPresenterImpl @Inject constructor(
        private val mAppStatesGraph: AppStatesGraph,
        private val mGetNotificationsUseCase: GetNotificationsUseCase,
        private val mReadNotificationsUseCase: ReadNotificationsUseCase,
        private val mStrings: StringResourceWrapper,
        private val mRocket: Rocket
) : NotificationsPresenter() {

    /**
     * Built on first use, so the title string is looked up only when the first Rocket event is
     * sent; the same instance is the initiator for every Rocket call here.
     */
    private val mRocketInitiator: RocketUIElement by lazy {
        RocketUiFactory.notificationsScreen(mStrings.getString(R.string.notifications_screen_title))
    }
    /**
     * Each run makes a new observer and starts the get use case; it is only posted through
     * loadData, never called directly.
     */
    private val mLoadDataRunnable = Runnable {
        val getObserver = NotificationsObserver()
        mGetNotificationsUseCase.execute(
                getObserver,
                GetNotificationsUseCase.Params()
        )
    }

    /**
     * Removing the runnable stops a load that was posted before disposal from starting afterwards;
     * ReadNotificationsUseCase is disposed by its own observer instead.
     */
    override fun dispose() {
        mGetNotificationsUseCase.dispose()
        ThreadUtils.getMainThreadHandler().removeCallbacks(mLoadDataRunnable)
    }

    override fun initialize() {
        // The range 0..3 is inclusive, so four placeholders fill the grid until the first
        // non-empty result replaces them through setItems.
        val loadingModels = ArrayList<LoadingModel>()
        for (i in 0..3) {
            loadingModels.add(LoadingModel())
        }

        view.setItems(loadingModels)
        loadData()
    }

    override fun loadData() {
        // Removing before posting keeps at most one pending load: calls at 0 ms and 100 ms produce
        // a single request at about 300 ms.
        ThreadUtils.getMainThreadHandler().removeCallbacks(mLoadDataRunnable)
        ThreadUtils.getMainThreadHandler().postDelayed(mLoadDataRunnable, 200)
    }

    override fun onItemClick(item: Notification?) {
        // A null item does nothing; otherwise the notification's action and action_params are
        // wrapped and handed to the app states graph.
        item?.let {
            val event = MapiActionEvent(MapiActionEventData(it.action, it.action_params))
            mAppStatesGraph.notifyEvent(event)
        }
    }

    override fun onRocketAction(event: GridRocketEvent) {
        val item = event.mItem
        // Events whose item is not a Notification are ignored; a click reports one element at its
        // mUiPosition, anything else reports the visible notifications as a section impression.
        if (item is Notification) {
            if (event.mIsClick) {
                mRocket.click(RocketUiFactory.notification(
                        event.mUiPosition,
                        item.notifyId,
                        item.id,
                        item.title),
                        mRocketInitiator)
            } else {
                mRocket.sectionImpression(
                        RocketUiFactory.justType(UIType.notifications_list),
                        Array(event.mVisibleList.size) {
                            // Every visible item must be a Notification or this cast throws;
                            // positions are 1-based and absolute, so with mFirstVisiblePosition 5
                            // the first visible entry is reported as 6.
                            val node = event.mVisibleList[it] as Notification
                            RocketUiFactory.notification(
                                    it + event.mFirstVisiblePosition + 1,
                                    node.notifyId,
                                    node.id,
                                    node.title)
                        },
                        RocketBaseEvent.Details.EMPTY,
                        mRocketInitiator)
            }
        }
    }

    override fun onStart() {
        mRocket.pageImpression(mRocketInitiator)
    }

    inner class NotificationsObserver : DefaultObserver<Array<Notification>>() {
        override fun onNext(items: Array<Notification>) {
            // An empty result shows the empty view and returns before setItems, so the view's list
            // is not replaced and no read request is made.
            if(items.isEmpty()) {
                view.showEmptyView(true)
                return
            }
            view.setItems(items.toList())

            // Only unread notifications are collected: for three items of which one is unread, ids
            // holds one id.
            val markReadIdList = items
                    .filter { !it.read }
                    .map { it.id }

            // The read request is skipped when every notification is already read.
            if (markReadIdList.isNotEmpty()) {
                val ids = markReadIdList.toTypedArray()
                val readObserver = ReadNotificationsObserver()
                mReadNotificationsUseCase.execute(readObserver, ReadNotificationsUseCase.Params(54, ids))
            }
        }

        override fun onError(e: Throwable) {
            // A load failure only shows a message; nothing here retries it.
            showError(mStrings.getString(R.string.get_notifications_error))
        }
    }

    inner class ReadNotificationsObserver : DefaultObserver<Boolean>() {
        override fun onNext(t: Boolean) {
            // The read use case is disposed once it reports a result or fails, whatever the
            // Boolean value is.
            mReadNotificationsUseCase.dispose()
        }

        override fun onError(e: Throwable) {
            mReadNotificationsUseCase.dispose()
        }
    }
}
