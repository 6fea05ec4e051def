/*
 * Turns taps on chat result cards into navigation, screen results, state-machine requests and
 * rocket click reports. getScreenEvents builds two flows from the collector session. The first
 * takes throttled action-button clicks, reads the presenter's current chat screen state and
 * branches on the card's result type and the button pressed. The second passes profile clicks
 * straight to the navigator interactor. The flows are cold, so nothing runs until the caller
 * collects the returned array.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.GoToProfileClickEvent
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatResultState
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.Action
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.state.ResultState
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

/**
 * Injected holder of the navigator and pincode interactors, the payment-method interactor, the
 * state-machine repository and the screen result provider that the click handlers call; it keeps
 * no state beyond these references.
 */
@StabilityInferred(parameters = 0)
class ChatResultScreenEventsProvider @Inject constructor(
    val navigatorInteractor: ChatNavigatorInteractor,
    val repository: ChatStateMachineRepository,
    val rocketLinkPaymentMethodInteractor: RocketLinkPaymentMethodInteractor,
    val rocketPincodeInteractor: RocketPincodeInteractor,
    val screenResultProvider: ScreenResultProvider,
) {

    /**
     * Builds the click flows for one screen session. The presenter supplies the current screen
     * state and fire(), data supplies the chat's origin (from, navigationContext, contentData),
     * and session is the source of typed events.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        data: ChatContextData,
        session: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> {
        // Action-button clicks go through FlowUtils.throttleFirst with a window of
        // ChatPresenter.DEFAULT_THROTTLE_TIME milliseconds, so a burst of taps does not repeat
        // navigation or requests for each tap; profile clicks are not throttled.
        return arrayOf(
            FlowUtils.throttleFirst(
                session.ofType(ChatEvents.ActionButtonClickEventResult::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            )
                .onEach { event ->
                    val chatScreenState = presenter.mChatScreenState ?: return@onEach

                    // Precondition: adapterPos must index an item in items that is a
                    // ChatResultState; an out-of-range position throws, and the unchecked 'as'
                    // cast throws for any other item type.
                    val viewState = chatScreenState.items[event.adapterPos] as ChatResultState

                    // A result card without a resultState has no buttons to act on, so the click
                    // is dropped silently, just like when the screen state itself is null.
                    val resultState = viewState.resultState ?: return@onEach

                    // Only PAYMENT_SUCCESS, PIN_RESET and PIN_SET are handled; every other result
                    // type falls to the empty else and the click does nothing.
                    when (resultState.resultType) {
                        ResultState.ResultType.PAYMENT_SUCCESS -> {
                            // On a payment success card only ABOUT_SUBSCRIPTION is expected; any
                            // other button reaches Assert.fail rather than being ignored as on the
                            // pincode cards.
                            when (event.buttonType) {
                                ResultState.ButtonType.ABOUT_SUBSCRIPTION -> {
                                    // Publishes PLAYER_SUCCESSFUL_PAYMENT when the chat was
                                    // reached from the player, judged either by origin or by
                                    // navigation context. This is done before the navigation below
                                    // closes or replaces the chat.
                                    if (data.from == ChatInitData.From.PLAYER
                                        || data.from == ChatInitData.From.LANDING_FROM_PLAYER
                                        || data.navigationContext == NavigationContext.PAYMENT_FROM_PLAYER
                                    ) screenResultProvider.setScreenResult(ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT, Any())

                                    // The confirm click is reported only when the card has a
                                    // primary control, using that control's caption as the button
                                    // text and the payment interactor's current UI id for the
                                    // confirmed-payment page.
                                    resultState.primaryControl?.let {
                                        rocketLinkPaymentMethodInteractor.rocket.click(
                                            RocketUiFactory.primaryButton("confirm", it.caption),
                                            RocketBaseEvent.Details.EMPTY,
                                            RocketUiFactory.paymentConfirmedPage(
                                                rocketLinkPaymentMethodInteractor.currentUiId,
                                                "",
                                                -1,
                                                "subscription",
                                            ),
                                        )
                                    }

                                    // Navigation precedence: contentData, when present, wins over
                                    // any origin. Otherwise, flex-management or GUP landing
                                    // origins go to the main page, the listed landing origins
                                    // close together with the previous screen, and every other
                                    // origin closes by navigation context. For example,
                                    // contentData null with from = LANDING_FROM_CC gives
                                    // closeWithPrevious().
                                    val contentData = data.contentData
                                    if (contentData != null) {
                                        navigatorInteractor.doBusinessLogic(contentData)
                                    } else if (data.from == ChatInitData.From.FLEX_MANAGEMENT_SUBSCRIPTION ||
                                        data.from == ChatInitData.From.LANDING_FROM_GUP) {
                                        navigatorInteractor.mNavigator.showMainPage()
                                    } else when (data.from) {
                                        ChatInitData.From.LANDING_FROM_ACTION,
                                        ChatInitData.From.LANDING_FROM_CC,
                                        ChatInitData.From.LANDING_FROM_KTT,
                                        ChatInitData.From.LANDING_FROM_GUP,
                                        ChatInitData.From.LANDING_FROM_PLAYER,
                                        ChatInitData.From.LANDING_FROM_TV_PLAYER,
                                        ChatInitData.From.LANDING_FROM_VIDEO_QUALITY_SETTINGS,
                                        ChatInitData.From.LANDING_FROM_BROADCAST,
                                        ChatInitData.From.LANDING_FROM_WHATEVER,
                                        ChatInitData.From.LANDING_FROM_DOWNLOAD_START_SERIAL_SCREEN,
                                        -> navigatorInteractor.closeWithPrevious()
                                        else -> navigatorInteractor.closeChatByNavigationContext()
                                    }
                                }
                                else -> Assert.fail("Unknown button type for success payment!")
                            }
                        }
                        // Both PRIMARY and SECONDARY close the chat and differ only in what is
                        // reported to rocket. RETRY re-runs the edit-pincode flow, and any other
                        // button is ignored.
                        ResultState.ResultType.PIN_RESET -> {
                            when (event.buttonType) {
                                ResultState.ButtonType.PRIMARY -> {
                                    // Navigation is requested before the click is reported, and
                                    // the report uses the change-pincode page impression with the
                                    // success section.
                                    navigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)

                                    rocketPincodeInteractor.mRocket.click(
                                        RocketUiFactory.primaryButton("confirm", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rocket_pincode_button_text)),
                                        rocketPincodeInteractor.changePincodePageImpression(),
                                        RocketUiFactory.pincodeSection("change_pin_code_success", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rocket_pincode_change_title_success)),
                                    )
                                }
                                // The "try again later" button reports against the error section,
                                // because this button belongs to the failed-reset card.
                                ResultState.ButtonType.SECONDARY -> {
                                    navigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)
                                    rocketPincodeInteractor.mRocket.click(
                                        RocketUiFactory.otherButton("try_again_later", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rocket_pincode_try_again_later_button_text)),
                                        rocketPincodeInteractor.changePincodePageImpression(),
                                        RocketUiFactory.pincodeSection("change_pin_code_error", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rockrt_pincode_set_error_bottom_text)),
                                    )
                                }
                                // Retry sends EDIT_PINCODE_EVENT through the state-machine
                                // repository and hands the request to presenter.fire, tagged with
                                // ActionButtonClickEventResult. No close is requested on this
                                // branch.
                                ResultState.ButtonType.RETRY -> {
                                    presenter.fire(
                                        repository.request(
                                            ChatStateMachineRepository.Parameters(
                                                ChatStateMachineRepository.Event.EDIT_PINCODE_EVENT,
                                            )
                                        ),
                                        ChatEvents.ActionButtonClickEventResult::class.java,
                                        null,
                                    )

                                    rocketPincodeInteractor.mRocket.click(
                                        RocketUiFactory.primaryButton("try_again", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rocket_pincode_try_again_button_text)),
                                        rocketPincodeInteractor.changePincodePageImpression(),
                                        RocketUiFactory.pincodeSection("change_pin_code_error", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rockrt_pincode_set_error_bottom_text)),
                                    )
                                }
                                else -> {
                                }
                            }
                        }
                        // Mirrors PIN_RESET but reports the set-pincode page impression and
                        // sections, and retries with SET_PINCODE_EVENT instead of
                        // EDIT_PINCODE_EVENT.
                        ResultState.ResultType.PIN_SET -> {
                            when (event.buttonType) {
                                ResultState.ButtonType.PRIMARY -> {
                                    // Only a primary control whose action is Action.INDEX opens
                                    // the main screen. A missing control compares null with INDEX,
                                    // which is false, so it closes the chat like any other action.
                                    if (viewState.resultState?.primaryControl?.action == Action.INDEX) {
                                        navigatorInteractor.doBusinessLogic(ChatPresenter.Tags.OpenMainScreen)
                                    } else {
                                        navigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)
                                    }

                                    rocketPincodeInteractor.mRocket.click(
                                        RocketUiFactory.primaryButton("confirm", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rocket_pincode_button_text)),
                                        rocketPincodeInteractor.setPincodePageImpression(),
                                        RocketUiFactory.pincodeSection("set_pin_code_success", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rocket_pincode_create_title_success)),
                                    )
                                }
                                ResultState.ButtonType.SECONDARY -> {
                                    navigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)
                                    rocketPincodeInteractor.mRocket.click(
                                        RocketUiFactory.otherButton("try_again_later", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rocket_pincode_try_again_later_button_text)),
                                        rocketPincodeInteractor.setPincodePageImpression(),
                                        RocketUiFactory.pincodeSection("set_pin_code_error", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rockrt_pincode_set_error_bottom_text)),
                                    )
                                }
                                // Retry restarts the set-pincode step through the repository
                                // instead of closing. Because the flow is throttled, a quick
                                // second tap inside the window starts no second request.
                                ResultState.ButtonType.RETRY -> {
                                    presenter.fire(
                                        repository.request(
                                            ChatStateMachineRepository.Parameters(
                                                ChatStateMachineRepository.Event.SET_PINCODE_EVENT,
                                            )
                                        ),
                                        ChatEvents.ActionButtonClickEventResult::class.java,
                                        null,
                                    )

                                    // The retry report reuses the set_pin_code_error section,
                                    // since the retry button is shown only on the failed-set card,
                                    // just as the reset branch does with change_pin_code_error.
                                    rocketPincodeInteractor.mRocket.click(
                                        RocketUiFactory.primaryButton("try_again", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rocket_pincode_try_again_button_text)),
                                        rocketPincodeInteractor.setPincodePageImpression(),
                                        RocketUiFactory.pincodeSection("set_pin_code_error", rocketPincodeInteractor.mStringResourceWrapper.getString(R.string.rockrt_pincode_set_error_bottom_text)),
                                    )
                                }
                                else -> {
                                }
                            }
                        }

                        else -> {}
                    }
                },
            session.ofType(GoToProfileClickEvent::class.java).onEach(navigatorInteractor::doBusinessLogic),
        )
    }
}
