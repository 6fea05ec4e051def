/*
 * Drives a poll screen shown before subscription auto-renewal is turned off. It fills button and
 * question state from the init data, then turns user events into new screen states, analytics
 * calls and navigation. Check and text events rebuild the poll state from currentQuestion,
 * checkedAnswerIds and the last built state, then recompute whether the continue button is
 * enabled. The continue and stay buttons each log a click, close the screen and forward their
 * button's action as a MapiActionEvent; continue also sends the poll result first.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenunsubscribepoll.event.UnsubscribePollAnswerCheckChangeEvent
import ru.valvonex.client.screensimpl.screenunsubscribepoll.event.UnsubscribePollContinueButtonClickEvent
import ru.valvonex.client.screensimpl.screenunsubscribepoll.event.UnsubscribePollOtherAnswerInputChangeEvent
import ru.valvonex.client.screensimpl.screenunsubscribepoll.event.UnsubscribePollStayOnButtonClickEvent
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribeSvpkPollScreenRocketInteractor
import ru.valvonex.modelrepository.flow.PollRepository
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.PoolSvpkInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState
import ru.valvonex.models.screen.state.UnsubscribePollState
import ru.valvonex.models.screen.state.UnsubscribeSvpkPollButtonState
import ru.valvonex.models.screen.state.UnsubscribeSvpkPollButtonsState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

/**
 * Presenter keyed by PoolSvpkInitData; onInited must run before the poll events do anything, since
 * it sets currentQuestion and the button captions and actions.
 */
@StabilityInferred(parameters = 0)
class UnsubscribeSvpkPollScreenPresenter @Inject constructor(
    private val rocketInteractor: UnsubscribeSvpkPollScreenRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    private val navigator: Navigator,
    private val subscriptionController: SubscriptionController,
    private val appStatesGraph: AppStatesGraph,
    private val pollRepository: PollRepository,
) :
    BaseCoroutineScreenPresenter<PoolSvpkInitData>(
        screenResultProvider, rocketInteractor, presenterErrorHandler, navigator
    ) {

    /**
     * Set only in onInited from the init notification; while null, check events hit Assert.fail
     * and text events are ignored.
     */
    @Volatile
    private var currentQuestion: SuperVpkOverlay? = null

    /**
     * Last state built by createPollState; later rebuilds carry its otherAnswerText forward, and
     * it feeds the button-enable rule.
     */
    @Volatile
    private var unsubscribePollState: UnsubscribePollState = UnsubscribePollState()

    /**
     * Button 1 of the notification is the "other"/continue button and button 0 the primary/stay
     * button.
     */
    @Volatile
    private var unsubscribeButtonsState: UnsubscribeSvpkPollButtonsState = UnsubscribeSvpkPollButtonsState()

    /**
     * Checked answer numbers in the order they were checked, kept free of duplicates by the
     * check-change handler; it is sent as the poll result and drives button enabling.
     */
    private val checkedAnswerIds = mutableListOf<Int>()

    override fun onEnter() {
    }

    override fun onInited() {
        // An absent subscriptionId leaves the purchase null, and the impression is still reported.
        val subscription: IviPurchase? =
            initData?.subscriptionId?.let { subscriptionController.getActiveSubscriptionById(it.toInt()) }
        rocketInteractor.purchase = subscription
        rocketInteractor.notifyDataLoadedForImpression()

        initData?.notification?.let {
            // Missing buttons fall back to empty captions and identifiers with null actions, so an
            // empty buttons list still yields both button states.
            val primaryButton = it.data?.buttons?.getOrNull(0)
            val otherButton = it.data?.buttons?.getOrNull(1)
            unsubscribeButtonsState = UnsubscribeSvpkPollButtonsState(
                otherButtonState = UnsubscribeSvpkPollButtonState(
                    caption = otherButton?.caption ?: "",
                    grootIdentifier = otherButton?.groot_identifier ?: "",
                    action = otherButton?.action,
                    actionParams = otherButton?.action_params
                ),
                primaryButtonState = UnsubscribeSvpkPollButtonState(
                    caption = primaryButton?.caption ?: "",
                    grootIdentifier = primaryButton?.groot_identifier ?: "",
                    action = primaryButton?.action,
                    actionParams = primaryButton?.action_params
                )
            )
            // Runs before any answer is checked, so the continue button starts disabled.
            updateButtonsState()

            currentQuestion = it
            fireState(createPollState(it))
        }
    }

    override fun onLeave() {
    }

    /**
     * A null question returns a fresh state without storing it in unsubscribePollState.
     */
    fun createPollState(question: SuperVpkOverlay?): UnsubscribePollState = if (question != null) {
        val answers = question.data?.answers ?: emptyArray()
        val answerStates = answers.map { answer ->
            val id = answer.answerNumber ?: -1
            UnsubscribePollAnswerState(id, answer.answerText ?: "").apply {
                isChecked = checkedAnswerIds.contains(id)
            }
        }
        UnsubscribePollState().apply {
            title = question.data?.title ?: ""
            description = question.data?.subTitle ?: ""
            otherAnswerText = unsubscribePollState.otherAnswerText
            this.answers = answerStates.toTypedArray()
            // the last answer of the poll is the free-text "other" option
            isOtherAnswerChecked = answerStates.lastOrNull()?.isChecked == true
        }.also {
            // Stored so the next rebuild and updateButtonsState see the same flags and text.
            unsubscribePollState = it
        }
    } else {
        UnsubscribePollState()
    }

    override fun subscribeToScreenEvents(sharedFlows: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            sharedFlows.ofType<ToolBarBackClickEvent>().onEach {
                // Back logs a cancel on the page for the current section before the screen closes.
                rocketInteractor.rocket.cancel(
                    rocketInteractor.provideRocketSection(),
                    *arrayOf(rocketInteractor.getPage())
                )
                navigator.closeCurrentFragment()
            },
            sharedFlows.ofType<UnsubscribePollContinueButtonClickEvent>().onEach {
                unsubscribeButtonsState.otherButtonState?.let {
                    // Logs the continue click only when that button state exists.
                    val element = RocketUiFactory.otherButton(
                        rocketInteractor.subscriptionId.toInt(),
                        it.grootIdentifier,
                        it.caption,
                        ObjectType.SUBSCRIPTION.token
                    )
                    rocketInteractor.rocket.click(element, *arrayOf(rocketInteractor.getPage(), rocketInteractor.provideRocketSection()))
                }
                // Checked ids plus the free text when "other" is checked and the text is not
                // blank; for ids 2 and 5 with text "price" its toString is "[2, 5, price]".
                val otherAnswer: Any = buildList<Any> {
                    addAll(checkedAnswerIds)
                    if (unsubscribePollState.isOtherAnswerChecked && unsubscribePollState.otherAnswerText.isNotBlank()
                    ) {
                        add(unsubscribePollState.otherAnswerText)
                    }
                }
                // The map is changed in place and assigned back, so the "answers" entry also
                // travels in the actionParams of the MapiActionEvent sent below.
                val onPrimaryButtonActionParam: MutableMap<String, String>? =
                    unsubscribeButtonsState.otherButtonState?.actionParams?.action_params_map
                onPrimaryButtonActionParam?.set("answers", otherAnswer.toString())
                unsubscribeButtonsState.otherButtonState?.actionParams?.action_params_map = onPrimaryButtonActionParam
                // ruleId falls back to 0. The text is sent even when "other" is unchecked, with
                // the ids as a separate array. The result is mapped to an empty ScreenState.
                fireUseCase(
                    pollRepository.sendDisableSubscriptionAutoRenewalPollResult(
                        initData?.notification?.ruleId ?: 0,
                        unsubscribePollState.otherAnswerText,
                        checkedAnswerIds.toIntArray()
                    ).map {
                        ScreenState()
                    },
                    this::class.java
                )
                // The screen closes right after the request is handed to fireUseCase, without
                // waiting for its result.
                navigator.closeCurrentFragment()
                appStatesGraph.notifyEvent(
                    MapiActionEvent(
                        MapiActionEventData(
                            unsubscribeButtonsState.otherButtonState?.action,
                            unsubscribeButtonsState.otherButtonState?.actionParams
                        )
                    )
                )
            },
            sharedFlows.ofType<UnsubscribePollStayOnButtonClickEvent>().onEach {
                // Staying logs a primary-button click, closes the screen and forwards the primary
                // button's action and params unchanged.
                unsubscribeButtonsState.primaryButtonState?.let {
                    val element = RocketUiFactory.primaryButton(
                        rocketInteractor.subscriptionId.toInt(),
                        it.grootIdentifier,
                        it.caption,
                        ObjectType.SUBSCRIPTION.token
                    )
                    rocketInteractor.rocket.click(element, *arrayOf(rocketInteractor.getPage(), rocketInteractor.provideRocketSection()))
                }
                navigator.closeCurrentFragment()
                appStatesGraph.notifyEvent(
                    MapiActionEvent(
                        MapiActionEventData(
                            unsubscribeButtonsState.primaryButtonState?.action,
                            unsubscribeButtonsState.primaryButtonState?.actionParams
                        )
                    )
                )
            },
            sharedFlows.ofType<UnsubscribePollAnswerCheckChangeEvent>().onEach { event ->
                currentQuestion?.let { question ->
                    unsubscribePollState.updateStateForAnswer(event.id, event.isChecked)
                    // These two checks keep checkedAnswerIds in step with the event: an uncheck
                    // removes the id and a repeated check does not add it twice.
                    if (!event.isChecked && checkedAnswerIds.contains(event.id)) {
                        checkedAnswerIds.remove(event.id)
                    }
                    if (event.isChecked && !checkedAnswerIds.contains(event.id)) {
                        checkedAnswerIds.add(event.id)
                    }
                    // Rebuilding derives isOtherAnswerChecked from the last answer's membership in
                    // checkedAnswerIds.
                    fireState(createPollState(question))
                } ?: Assert.fail("Current question in UnsubscribePollScreenPresenter is null")
                // Runs even when there is no current question, after the assert.
                updateButtonsState()
            },
            sharedFlows.ofType<UnsubscribePollOtherAnswerInputChangeEvent>().onEach { event ->
                currentQuestion?.let { question ->
                    unsubscribePollState.otherAnswerText = event.text
                    // The text is already in unsubscribePollState, so the enable rule sees it
                    // before the rebuild copies it into the new state.
                    updateButtonsState()
                    fireState(createPollState(question))
                }
            }
        )
    }

    /**
     * Worked cases: ids [3] with "other" unchecked gives enabled. "Other" checked alone with empty
     * text gives disabled. Ids [3, 5] gives enabled whatever the text. It fires a new button-state
     * object carrying the same button states.
     */
    fun updateButtonsState() {
        // the "other" option alone needs a non-empty text to enable the button
        unsubscribeButtonsState.isOtherButtonEnabled =
            (!unsubscribePollState.isOtherAnswerChecked && checkedAnswerIds.isNotEmpty()) || (unsubscribePollState.isOtherAnswerChecked && unsubscribePollState.otherAnswerText.length > 0 && checkedAnswerIds.size == 1) || checkedAnswerIds.size > 1
        fireState(
            UnsubscribeSvpkPollButtonsState(
                isOtherButtonEnabled = unsubscribeButtonsState.isOtherButtonEnabled,
                otherButtonState = unsubscribeButtonsState.otherButtonState,
                primaryButtonState = unsubscribeButtonsState.primaryButtonState,
            )
        )
    }
}
