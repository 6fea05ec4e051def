/*
 * Shows the user's notification list: onEnter loads pull data, groups its items by block type into
 * the system, story and other arrays of a NotificationsState, and passes that flow to fireUseCase
 * under the NotificationsState key. Before any data arrives the flow emits a default state, and a
 * load that yields nothing becomes a non-scrollable empty state. Screen events are sent to handler
 * objects, and each handler is built with this presenter. The fields and collaborators are
 * internal so those handlers can use them. onLeave cancels use cases by their state-class keys.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.runtime.internal.StabilityInferred
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.interactor.NotificationsReadInteractor
import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.client.screensimpl.notifications.factory.NotificationsStateFactory
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsInteractor
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsNavigationInteractor
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsRocketInteractor
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.puller.SuperPullNotificationBlockTypeEnum
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.NotificationState
import ru.valvonex.models.screen.state.NotificationsReadState
import ru.valvonex.models.screen.state.NotificationsState

@StabilityInferred(parameters = 0)
class NotificationsScreenPresenter @Inject constructor(
    internal val notificationsInteractor: NotificationsInteractor,
    internal val notificationsReadInteractor: NotificationsReadInteractor,
    internal val navigationInteractor: NotificationsNavigationInteractor,
    internal val notificationsController: NotificationsController,
    private val appBuildConfiguration: AppBuildConfiguration,
    internal val rocketInteractor: NotificationsRocketInteractor,
    internal val resources: ResourcesWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<ScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    // Recompose keys of system and regular notifications, in display order
    @Volatile
    internal var recomposeKeyArray: Array<String> = emptyArray()
    /**
     * Ids of notifications already marked read on view, so a later visible-keys event does not
     * mark them again.
     */
    internal val readMarkIds: HashSet<Int> = HashSet()
    /**
     * The latch starts at count zero, so an await on it returns at once; because it is a var, a
     * new latch with a higher count can be set to make waiters block.
     */
    internal var readMarkLatch = CountDownLatch(0)

    /**
     * Returns true, so the base presenter is told this screen wants the no-connection popup.
     */
    override fun needToShowPopupIfNoConnection() = true

    override fun onEnter() {
        // The state class passed with the flow is the key that onLeave later uses with
        // cancelUseCase to stop this load.
        fireUseCase(
            notificationsInteractor.loadPulls()
                .map { sourceData ->
                    val systemNotifications: MutableList<NotificationState> = arrayListOf()
                    // Story items get their own list and are left out of recomposeKeyArray below.
                    val storyNotifications: MutableList<NotificationState> = arrayListOf()
                    val notifications: MutableList<NotificationState> = arrayListOf()
                    // Every SYSTEM block is used, and its items are added in order; a block whose
                    // block_items is null adds nothing.
                    sourceData.filter { it.block_type == SuperPullNotificationBlockTypeEnum.SYSTEM }.forEach {
                        // The index restarts for each block, so two SYSTEM blocks with 2 and 3
                        // items give indices 0, 1, 0, 1, 2.
                        it.block_items?.forEachIndexed { index, it ->
                            systemNotifications.add(
                                NotificationsStateFactory.createNotificationState(
                                    item = it,
                                    blockType = SuperPullNotificationBlockTypeEnum.SYSTEM,
                                    index = index
                                )
                            )
                        }
                    }
                    // STORIES blocks are grouped in the same way as the system ones, with the
                    // index counted per block.
                    sourceData.filter { it.block_type == SuperPullNotificationBlockTypeEnum.STORIES }.forEach {
                        it.block_items?.forEachIndexed { index, it ->
                            storyNotifications.add(
                                NotificationsStateFactory.createNotificationState(
                                    item = it,
                                    blockType = SuperPullNotificationBlockTypeEnum.STORIES,
                                    index = index
                                )
                            )
                        }
                    }
                    // Only OTHERS blocks fill the regular list; blocks of any other type are
                    // dropped.
                    sourceData.filter { it.block_type == SuperPullNotificationBlockTypeEnum.OTHERS }.forEach {
                        it.block_items?.forEachIndexed { index, it ->
                            notifications.add(
                                NotificationsStateFactory.createNotificationState(
                                    item = it,
                                    blockType = SuperPullNotificationBlockTypeEnum.OTHERS,
                                    index = index
                                )
                            )
                        }
                    }
                    // A loaded state is not loading and can scroll even when all three arrays are
                    // empty, for example when every block had null items.
                    NotificationsState().apply {
                        isLoading = false
                        canScroll = true
                        this.systemNotifications = systemNotifications.toTypedArray()
                        this.storyNotifications = storyNotifications.toTypedArray()
                        // Next, onEach joins system keys and then regular keys, so 2 system, 4
                        // story and 3 other items give 5 keys.
                        this.notifications = notifications.toTypedArray()
                    }
                }
                .onEach { state ->
                    recomposeKeyArray =
                        (state.systemNotifications?.map { it.recomposeKey }?.toTypedArray() ?: emptyArray()) +
                                (state.notifications?.map { it.recomposeKey }?.toTypedArray() ?: emptyArray())
                }
                .onEmpty {
                    // onEmpty sits after map and onEach but before onStart, so it fires only when
                    // loadPulls finishes without a value; the default state from onStart does not
                    // count, and recomposeKeyArray keeps its old value.
                    emit(
                        NotificationsState().apply {
                            isLoading = false
                            canScroll = false
                            // Only the regular list is set to null here; the system and story
                            // arrays keep their defaults.
                            notifications = null
                        }
                    )
                }
                .onStart { emit(NotificationsState()) },
            NotificationsState::class.java
        )
    }

    /**
     * Nothing runs here; loading starts in onEnter.
     */
    override fun onInited() {
    }

    override fun onLeave() {
        // Cancelling both keys stops the notifications load and any NotificationsReadState use
        // case, so neither keeps running after the screen is left.
        cancelUseCase(NotificationsState::class.java)
        cancelUseCase(NotificationsReadState::class.java)
    }

    /**
     * VisibleKeysEvent is debounced by 1000 ms, so only the last event in each quiet second is
     * handled. Each event goes to its handler beside this presenter.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Each event type gets its own flow. A toolbar back click calls navigationInteractor.close
        // directly, while a system back event goes through its handler. System clicks call
        // handleSystemClick on the presenter, not a separate handler class. Each other handler is
        // built anew for each event, with this presenter passed in.
        return arrayOf(
            session
                .ofType(BackEvent::class.java)
                .onEach { VisibleBackEventHandler(this).invoke(it) },

            session
                .ofType(ToolBarBackClickEvent::class.java)
                .onEach { navigationInteractor.close() },

            FlowUtils.debounce(
                session.ofType(NotificationsScreenEvents.VisibleKeysEvent::class.java),
                1000L,
                TimeUnit.MILLISECONDS
            )
                .onEach { VisibleKeysEventHandler(this).invoke(it) },

            session
                .ofType(NotificationsScreenEvents.VisibleKeysReadMarkEvent::class.java)
                .onEach { VisibleKeysReadMarkEventHandler(this).invoke(it) },

            session
                .ofType(NotificationsScreenEvents.VisibleStoryEvent::class.java)
                .onEach { VisibleStoryHandler(this).invoke(it) },

            session
                .ofType(NotificationsScreenEvents.NotificationsClickEvent::class.java)
                .onEach { NotificationsClickHandler(this).invoke(it) },

            session
                .ofType(NotificationsScreenEvents.StoryClickEvent::class.java)
                .onEach { StoryClickHandler(this).invoke(it) },

            session
                .ofType(NotificationsScreenEvents.SystemClickEvent::class.java)
                .onEach { handleSystemClick(it) },
        )
    }
}
