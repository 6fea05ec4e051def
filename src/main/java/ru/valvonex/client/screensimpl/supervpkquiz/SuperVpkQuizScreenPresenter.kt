/*
 * Runs a multi-slide quiz sheet built from notification init data. On enter it takes the slides,
 * shuffles the options of slides with randomization on, and fires them as state. Back, close,
 * swipe and button events each report to the rocket object, then advance currentPage, post the
 * button's action through appStatesGraph, or close the screen. sendAction clears a flag that
 * onDestroy reads, so the notification's close action is posted on destroy only when no button
 * action went out first. currentPage is the slide index used for the cancel and impression
 * reports.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import javax.inject.Inject
import kotlin.jvm.Volatile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.appcore.interactor.NotificationPermissionCalledFrom
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.supervpkquiz.event.SuperVpkQuizEvents
import ru.valvonex.client.screensimpl.supervpkquiz.interactor.SuperVpkQuizRocketInteractor
import ru.valvonex.models.ActionParams
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkSlideType
import ru.valvonex.models.popupnotification.VpkOptions
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.models.screen.state.SuperVpkQuizState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.utils.Assert

/**
 * The rocket interactor is handed to the base class and also kept for analytics. Its initData is
 * cast to SuperVpkInitData in the click handlers, so any other init data type would throw there.
 */
@BasePresenterScope
class SuperVpkQuizScreenPresenter @Inject constructor(
    private val rocketInteractor: SuperVpkQuizRocketInteractor,
    private val appStatesGraph: AppStatesGraph,
    private val navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SuperVpkInitData>(
    screenResultProvider, rocketInteractor, errorHandler, navigator,
) {

    // The close action is sent on destroy only if no other action has been sent before
    @Volatile
    private var needToSendCloseActionEvent = true
    /**
     * Returns before touching the flag when the control or its action is null, so a control
     * without an action still leaves the close action pending for onDestroy. A navigation action
     * closes this screen before the event is posted.
     */
    private fun sendAction(control: Control?) {
        val action = control?.action ?: return
        needToSendCloseActionEvent = false

        if (action.isNavigationAction()) {
            navigator.closeCurrent()
        }

        appStatesGraph.notifyEvent(
            MapiActionEvent(
                MapiActionEventData(
                    action,
                    (control.action_params ?: ActionParams()).apply {
                        // When the control has no params, a fresh ActionParams is used, so
                        // fromScreen is always set. Existing params are changed in place by apply.
                        fromScreen = NotificationPermissionCalledFrom.SUPER_VPK.from
                    }
                )
            )
        )
    }

    /**
     * Zero-based index of the visible slide. Only an action-less ButtonActionEvent moves it, and
     * only forward.
     */
    @Volatile
    private var currentPage = 0

    // Set once the sheet has settled open, so the Hidden value it starts with closes nothing.
    @Volatile
    private var isSheetOpened = false

    fun onSheetOpened() {
        isSheetOpened = true
    }

    // The sheet was swiped away after being open: the screen leaves as on a back click.
    fun onSheetClosed() {
        // Ignores a closed callback before an open one, and a repeated one after the flag is
        // cleared, so cancel and close are sent at most once per opening.
        if (!isSheetOpened) return
        isSheetOpened = false
        rocketInteractor.mRocket.cancel(
            rocketInteractor.currentSectionImpression(currentPage),
            rocketInteractor.provideRocketPage()
        )
        navigator.closeCurrent()
    }

    override fun onInited() {}

    override fun onDestroy() {
        // Params from the close action are passed as they are, possibly null, unlike sendAction,
        // which substitutes an empty ActionParams and sets fromScreen.
        val closeAction = initData.notification?.data?.closeAction
        val action = closeAction?.action
        val params = closeAction?.actionParams

        if (needToSendCloseActionEvent && action != null) {
            appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, params)))
        }
    }

    override fun onEnter() {
        // Each slide goes through copy() and is cast to VpkSlide. When randomizeEnabled is set,
        // its options array is shuffled in place. A null slide list yields a state with a null
        // array. A null notification yields a null state.
        val state = initData.notification?.let { notification ->
            notification.data?.slides?.map { it.copy() as VpkSlide }?.onEach { slide ->
                if (slide.randomizeEnabled) {
                    slide.options?.shuffle()
                }
            }.let {
                SuperVpkQuizState(it?.let { list -> ImmutableArray(list.toTypedArray()) })
            }
        }
        // A missing notification is reported through Assert, and an empty state is still fired so
        // the screen always gets one.
        Assert.assertTrue("SuperVpk notification is empty!", state != null)
        fireState(state ?: SuperVpkQuizState())
    }

    override fun onLeave() {}

    /**
     * Each of the four flows first reports to rocket and then acts, in the order of its onEach
     * steps.
     */
    override fun subscribeToScreenEvents(subscriber: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            subscriber.ofType<ToolBarBackClickEvent>()
                .onEach {
                    // Back click cancels the current slide's section, then closes the screen; the
                    // close action is still posted by onDestroy.
                    rocketInteractor.mRocket.cancel(
                        rocketInteractor.currentSectionImpression(currentPage),
                        rocketInteractor.provideRocketPage()
                    )
                }
                .onEach { navigator.closeCurrent() },
            subscriber.ofType<CloseButtonClickEvent>()
                .onEach {
                    rocketInteractor.mRocket.cancel(
                        rocketInteractor.currentSectionImpression(currentPage),
                        rocketInteractor.provideRocketPage()
                    )
                }
                .onEach { navigator.closeCurrent() },
            subscriber.ofType<SuperVpkQuizEvents.ButtonActionEvent>()
                .onEach { event ->
                    initData.notification?.data?.slides?.getOrNull(event.globalIndex)
                        ?.let { currentSlide ->
                            rocketInteractor.mRocket.click(
                                RocketUiFactory.primaryButtonSvpk(
                                    (rocketInteractor.initData as SuperVpkInitData).notification?.ruleId ?: -1,
                                    (rocketInteractor.initData as SuperVpkInitData).notification?.communicationType?.token,
                                    event.button.caption?.takeIf { it.isNotEmpty() }
                                        ?: event.button.iconName
                                ),
                                getRocketPage(
                                    slideType = currentSlide.slideType,
                                    index = event.optionIndex,
                                    options = currentSlide.options,
                                    option = event.option,
                                    text = event.input,
                                    positions = event.positions
                                ),
                                rocketInteractor.provideRocketPage(),
                                rocketInteractor.currentSectionImpression(event.globalIndex)
                            )
                        }
                }
                .onEach { event ->
                    if (event.button.action == null) {
                        // With three slides, size minus one is 2. From pages 0 and 1 the screen
                        // advances to 1 and 2 and logs a section impression. On page 2 it closes.
                        // A null or empty slide list gives -1, which never exceeds currentPage, so
                        // it closes at once.
                        if ((initData.notification?.data?.slides?.size
                                ?: 0) - 1 > currentPage
                        ) {
                            currentPage++
                            rocketInteractor.mRocket.sectionImpression(
                                rocketInteractor.currentSectionImpression(currentPage),
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                rocketInteractor.provideRocketPage(),
                            )
                        } else {
                            navigator.closeCurrent()
                        }
                    } else {
                        // A button with an action goes through sendAction, which suppresses the
                        // later close action.
                        sendAction(event.button)
                    }
                },
            subscriber.ofType<SuperVpkQuizEvents.OtherButtonActionEvent>()
                .onEach { event ->
                    rocketInteractor.mRocket.click(
                        RocketUiFactory.otherButtonSuperVpk(
                            (rocketInteractor.initData as SuperVpkInitData).notification?.ruleId ?: -1,
                            (rocketInteractor.initData as SuperVpkInitData).notification?.communicationType?.token,
                            event.button.caption
                        ),
                        rocketInteractor.provideRocketPage(),
                        rocketInteractor.currentSectionImpression(event.globalIndex)
                    )
                }
                .onEach { event -> sendAction(event.button) },
        )
    }

    /**
     * Holds only the mapping from a slide's answer to rocket answer elements.
     */
    companion object {

        // Builds the rocket answer elements for the selection made on the given slide
        private fun getRocketPage(
            slideType: SuperVpkSlideType?,
            index: Int,
            options: Array<VpkOptions>?,
            option: VpkOptions?,
            text: String?,
            positions: Array<VpkOptions>
        ): Array<RocketUIElement> {
            // Returns an empty array for a null or unlisted slide type, or when no answer matches.
            return buildList {
                when (slideType) {
                    SuperVpkSlideType.OPEN -> {
                        // Free text is sent unchanged, even when null or empty.
                        add(RocketUiFactory.quizAnswer(text))
                    }

                    SuperVpkSlideType.SCALE,
                    SuperVpkSlideType.FIVESTARS -> {
                        // The index is zero-based and reported one-based as both value and label,
                        // so index 3 becomes 4 and "4". A negative index means nothing was chosen,
                        // and nothing is added.
                        if (index >= 0) {
                            add(RocketUiFactory.quizAnswer(index + 1, (index + 1).toString()))
                        }
                    }

                    SuperVpkSlideType.SELECT_ONE,
                    SuperVpkSlideType.SELECT_MULTI -> {
                        // The chosen option is found by equality among the slide's options. With
                        // options A, B, C and option B, this adds answer 2 with B's text. An
                        // option not in the list, or a null list, gives -1 and adds nothing.
                        val selectedIndex = options?.indexOfFirst { it == option } ?: -1
                        if (selectedIndex >= 0)
                            add(RocketUiFactory.quizAnswer(selectedIndex + 1, options?.getOrNull(selectedIndex)?.text))
                    }

                    SuperVpkSlideType.POSITIONING -> {
                        // Adds one answer per placed item, in the user's order, each with its
                        // one-based place in the original options. Positions C, A over options A,
                        // B, C give (3, C) and then (1, A). Items not found are skipped.
                        positions.forEach { position ->
                            val selectedIndex = options?.indexOfFirst { it == position } ?: -1
                            if (selectedIndex >= 0)
                                add(RocketUiFactory.quizAnswer(selectedIndex + 1, position.text))
                        }
                    }

                    else -> {}
                }

            }.toTypedArray()
        }

    }

}
