/*
 * Drives a screen of input fields. On entry it publishes a state built from the init data's
 * notification, then reacts to back, input-click and button-click events. Toolbar back and system
 * back take the same path: send the interactor's back event, then close. A button click logs the
 * click and resets validation. It then checks each required input and either publishes which
 * inputs failed or fires the button's action. That action's params carry the rule id, the offer
 * name and up to three prefixed input texts. Every action goes out through fireAction as an event
 * on the app states graph.
 */
package ru.valvonex.client.screensimpl.svpkinputs

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.svpkinputs.event.SvpkInputsEvents
import ru.valvonex.client.screensimpl.svpkinputs.factory.SvpkInputsStateFactory
import ru.valvonex.client.screensimpl.svpkinputs.interactor.SvpkInputsRocketInteractor
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.billing.GiftData
import ru.valvonex.models.screen.initdata.SvpkInputsInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SvpkInputsState
import ru.valvonex.models.screen.state.SvpkInputsValidationState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.uikit.compose.ds.input.ValidationType
import ru.valvonex.utils.tracing.TracerScreenType

/**
 * Презентер экрана SVPK с полями ввода
 */
@BasePresenterScope
class SvpkInputsScreenPresenter @Inject constructor(
    private val appStatesGraph: AppStatesGraph,
    private val loginRepository: LoginRepository,
    private val navigator: Navigator,
    private val rocketInteractor: SvpkInputsRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SvpkInputsInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator,
) {
    /**
     * Always NOT_TRACEABLE; the getter has no other branch.
     */
    val tracerScreenType: TracerScreenType
        get() = TracerScreenType.NOT_TRACEABLE

    override fun onInited() { }

    override fun onEnter() {
        // Runs on every entry, so re-entering the screen republishes the initial state built from
        // the same notification, which is passed to the factory even when null.
        fireState(
            state = SvpkInputsStateFactory.create(initData.notification),
            klass = SvpkInputsState::class.java,
        )
    }

    override fun onLeave() { }

    override fun onDestroy() { }

    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            // Обрабатываем нажатие кнопки "назад"
            collector.ofType<ToolBarBackClickEvent>()
                .onEach {
                    // The back event is sent before close, so it goes out before the screen is
                    // closed and any close action is fired.
                    rocketInteractor.sendBackRocketEvent()
                    close()
                },

            // Обрабатываем нажатие на поле ввода
            collector.ofType<SvpkInputsEvents.InputClickEvent>()
                .onEach { event ->
                    rocketInteractor.rocket.click(
                        RocketUiFactory.create(
                            "input_field",
                            event.name,
                            event.placeholder,
                        ),
                        rocketInteractor.provideRocketSection(),
                    )
                },

            // Обрабатываем нажатие кнопки
            collector.ofType<SvpkInputsEvents.ButtonClickEvent>()
                .onEach { it: SvpkInputsEvents.ButtonClickEvent ->
                    rocketInteractor.rocket.click(
                        if (it.index == 0) {
                            // Only index 0 is logged as the primary button; any other index is
                            // logged as another button. The token is null when the notification or
                            // its communication type is absent.
                            RocketUiFactory.primaryButton(
                                initData.notification?.communicationType?.token,
                                it.control.caption,
                            )
                        } else {
                            RocketUiFactory.otherButton(
                                initData.notification?.communicationType?.token,
                                it.control.caption,
                            )
                        },
                        rocketInteractor.provideRocketSection(),
                    )
                    // Publishing an empty validation state first clears the marks from a previous
                    // attempt before the new checks report.
                    fireState(
                        state = SvpkInputsValidationState(),
                        klass = SvpkInputsValidationState::class.java,
                    )
                    // Проверяем обязательные поля, контакт валидируем на сервере
                    tryFireUseCase(
                        useCase = combine(
                            it.inputs
                                .map { inputData ->
                                    if (
                                        inputData.required &&
                                        inputData.validationType != null
                                    ) {
                                        // Only inputs that are both required and have a validation
                                        // type are checked, and of these only CONTACT makes a
                                        // request; every other type counts as valid at once.
                                        when (inputData.validationType) {
                                            ValidationType.CONTACT -> {
                                                // A contact passes when the request result's get()
                                                // is non-null. The Rx source is turned into a Flow,
                                                // so combine waits for it to emit before producing a
                                                // list.
                                                loginRepository.loadUserValidateInfoPiviForCustomErrorHandling(
                                                    inputData.text,
                                                )
                                                    .asFlow()
                                                    .map { requestResult ->
                                                        requestResult.get() != null
                                                    }
                                            }

                                            else -> {
                                                // Emits true once; combine keeps this last value
                                                // while waiting for slower contact checks.
                                                flowOf(true)
                                            }
                                        }
                                    } else {
                                        flowOf(true)
                                    }
                                },
                        ) {
                            // The transform receives one boolean per input, in input order, after
                            // every flow has emitted at least once. Here the lambda's it is that
                            // array, not the click event, so the list's indices line up with
                            // it.inputs. For example, three inputs with the second contact
                            // rejected give [true, false, true].
                            it.toList()
                        }.onEach { isValidateList ->
                            if (isValidateList.any { isValidate -> !isValidate }) {
                                // Any false stops the flow here: the list is published so the view
                                // can mark the failed fields, and no action is fired.
                                fireState(
                                    state = SvpkInputsValidationState(
                                        validatedInputs = isValidateList,
                                    ),
                                    klass = SvpkInputsValidationState::class.java,
                                )
                            } else {
                                // Each input becomes the prefix joined to its text, or null when
                                // the text is blank. A prefix "x-" with text "42" gives "x-42",
                                // while text "  " gives null, keeping positions aligned for
                                // GiftData.
                                val inputs = it.inputs
                                    .map { data ->
                                        if (data.text.isNotBlank()) {
                                            data.prefix + data.text
                                        } else {
                                            null
                                        }
                                    }
                                fireAction(
                                    appStatesGraph,
                                    action = it.control.action,
                                    actionParams = (it.control.action_params ?: ActionParams()).apply {
                                        this.ruleId = initData.notification?.ruleId
                                        this.offerName = it.control.offerName
                                        // Takes the first background image's design id, if any,
                                        // and the first three converted inputs. Inputs past the
                                        // third are dropped, and missing ones become null.
                                        this.giftData = GiftData(
                                            initData.notification?.data?.backgroundImgs?.getOrNull(
                                                index = 0,
                                            )?.designImgId,
                                            inputs.getOrNull(0),
                                            inputs.getOrNull(1),
                                            inputs.getOrNull(2),
                                        )
                                    },
                                )
                            }
                        }.map {
                            // Each emission is mapped to an empty ScreenState, so what the user
                            // sees comes from the fireState and fireAction side effects above.
                            ScreenState()
                        },
                        stateClass = SvpkInputsValidationState::class.java,
                    )
                }
        )
    }

    /**
     * Returning true marks the system back press as handled here; it repeats the toolbar back path
     * of sending the back event and closing.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendBackRocketEvent()
        close()
        return true
    }

    /**
     * Sends the action as an app event, as the super VPK screens do; without an action nothing is
     * sent.
     */
    private fun fireAction(appStatesGraph: AppStatesGraph, action: Action?, actionParams: ActionParams?) {
        // A null action sends nothing; actionParams may stay null and is passed on as is.
        if (action != null) {
            appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, actionParams)))
        }
    }

    fun close() {
        // The close action is read from the notification before the screen is closed, then fired
        // only after navigation. No notification, data or closeAction means closing alone.
        val closeAction = initData.notification?.data?.closeAction
        navigator.closeCurrent()
        if (closeAction != null) {
            fireAction(
                appStatesGraph = appStatesGraph,
                action = closeAction.action,
                actionParams = closeAction.actionParams,
            )
        }
    }
}
