/*
 * Runs the screen that sends a subscription invitation by phone number or by a shared link. On
 * enter it gets the free-slot count, from the init data when opened from a QR code and from the
 * interactor otherwise. It stores that count, builds a SendScreenState from it and prefetches the
 * state's image. Each screen event type is handled by its own flow from subscribeToScreenEvents.
 * Two fields carry state across handlers: numOfFreeSlots, written on enter and read when a send
 * succeeds, and isError, set by an invalid phone and cleared by the next input change.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.ContactPickerController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationInitData
import ru.valvonex.models.screen.initdata.SharingErrorResultInitData
import ru.valvonex.models.screen.sharingerror.SharingErrorInfo
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.sendsubscriptioninvitation.SendErrorState
import ru.valvonex.models.screen.state.sendsubscriptioninvitation.SendScreenState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screensimpl.screensubscriptioninvitation.interactor.SendSubscriptionInvitationInteractor
import ru.valvonex.screensimpl.screensubscriptioninvitation.interactor.SendSubscriptionInvitationInteractor.CreateInvitationResultType.INVITATION_ERROR
import ru.valvonex.screensimpl.screensubscriptioninvitation.interactor.SendSubscriptionInvitationInteractor.CreateInvitationResultType.SUCCESS
import ru.valvonex.screensimpl.screensubscriptioninvitation.interactor.SendSubscriptionInvitationInteractor.CreateInvitationResultType.UNKNOWN_ERROR
import ru.valvonex.screensimpl.screensubscriptioninvitation.interactor.SendSubscriptionInvitationRocketInteractor
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Presenter for the send-invitation screen; the superclass receives the result provider, rocket
 * interactor, error handler and navigator, and this class keeps the rocket interactor and
 * navigator for its own calls too.
 */
class SendSubscriptionInvitationScreenPresenter
    @Inject
    public constructor(
        screenResultProvider: ScreenResultProvider,
        errorHandler: PresenterErrorHandler,
        private val rocketInteractor: SendSubscriptionInvitationRocketInteractor,
        private val navigator: Navigator,
        private val resources: ResourcesWrapper,
        private val contactPickerController: ContactPickerController,
        private val sendInteractor: SendSubscriptionInvitationInteractor,
        private val intentStarter: IntentStarter,
        private val strings: StringResourceWrapper,
        private val prefetcher: Prefetcher,
    ) : BaseCoroutineScreenPresenter<SendSubscriptionInvitationInitData>(
        screenResultProvider,
        rocketInteractor,
        errorHandler,
        navigator,
    ) {
        // Written by the slots flow started in onEnter and read later inside the send handler's
        // success branch, which may run on another coroutine thread. @Volatile makes the latest
        // write visible there. A null slot count is stored as 0.
        @Volatile
        private var numOfFreeSlots = 0

        // Atomic so the input handler can test and clear the flag in one step. This way
        // SendErrorState(isError = false) is fired once per shown error, not on every keystroke.
        private val isError = AtomicBoolean(false)

        // Tracks the screen section, then loads slots and publishes the initial SendScreenState
        // through tryFireUseCase under that state class.
        override fun onEnter() {
            rocketInteractor.screenSection()
            tryFireUseCase(
                getFreeSlotsFlow()
                    .onEach { slots ->
                        numOfFreeSlots = slots ?: 0
                    }
                    .map { slots ->
                        SendScreenState().apply {
                            imageUrl = "https://api.videoservice.example/louvre/sharing_send_invitation"
                            // The badge is set only when the slot count is known. For slots = 3
                            // the value 3 is passed both to pick the plural form and as its format
                            // argument. A null count leaves badgeText unset, while numOfFreeSlots
                            // still becomes 0.
                            slots?.let {
                                badgeText =
                                    resources.getQuantityString(
                                        ru.valvonex.screensimpl.screensubscriptioninvitation.R.plurals.sharing_premium_slots,
                                        slots,
                                        slots,
                                    )
                            }
                            // Title, subtitle and input placeholder are plain string resources and
                            // don't depend on the slot count.
                            title = resources.getString(ru.valvonex.screensimpl.screensubscriptioninvitation.R.string.sharing_send_invite_title)
                            subtitle = resources.getString(ru.valvonex.screensimpl.screensubscriptioninvitation.R.string.sharing_send_invite_subtitle)
                            placeholder = resources.getString(ru.valvonex.screensimpl.screensubscriptioninvitation.R.string.sharing_send_invitation_phone)
                        }
                    }
                    .onEach { sendScreenState ->
                        prefetcher.registerBatch(
                            imageUris = arrayOf(sendScreenState.imageUrl),
                        )
                    },
                SendScreenState::class.java,
            )
        }

        // From a QR code this is a one-value flow of initData.freeSlots, which may be null.
        // Otherwise the count comes from sendInteractor.getNumOfFreeSlots().
        private fun getFreeSlotsFlow(): Flow<Int?> {
            return if (initData.fromQr) {
                flowOf(initData.freeSlots)
            } else {
                sendInteractor.getNumOfFreeSlots()
            }
        }

        override fun onInited() = Unit

        override fun onLeave() = Unit

        // Returns one flow per event type: cancel, contacts, send, input change and universal
        // link. The contact picker's chosen phone goes back in as a FillPhoneFromContactList event
        // rather than being applied here.
        override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
            return arrayOf(
                collector.ofType(CancelClick::class.java)
                    .onEach {
                        // The cancel event is reported before the screen closes.
                        rocketInteractor.sendCancelRocketEvent()
                        navigator.closeCurrent()
                    },
                collector.ofType(ContactsClick::class.java)
                    .onEach {
                        rocketInteractor.click(
                            RocketUiFactory.invitationSection("contact_list"),
                            RocketUiFactory.invitationSendPage("send_new_invitation"),
                        )
                        // Asks for the contacts permission if needed, then opens the picker
                        contactPickerController.checkPermissionAndOpenContactPicker { phone ->
                            fireEvent(FillPhoneFromContactList(phone))
                        }
                    },
                collector.ofType(SendClick::class.java)
                    .onEach { sendClick ->
                        rocketInteractor.click(
                            RocketUiFactory.primaryButton("send_invitation"),
                            RocketUiFactory.invitationSendPage("send_new_invitation"),
                        )
                        // The phone is taken from the event once and used for validation, for
                        // creating the invitation and for the success title.
                        val phone = sendClick.phone
                        // flatMapConcat makes creating the invitation depend on the validation
                        // result. A valid phone leads to createInvitation, whose result drives
                        // navigation. An invalid one emits a SendErrorState instead.
                        tryFireUseCase(
                            sendInteractor.validatePhone(phone)
                                .flatMapConcat { isValid ->
                                    if (isValid) {
                                        // The invitation is created with the phone and the token
                                        // from the init data.
                                        sendInteractor.createInvitation(phone, initData.token)
                                            .map { createInvitationResult ->
                                                when (createInvitationResult.type) {
                                                    // On success, going back, firing
                                                    // UpdateSharingScreenEvent and showing the success
                                                    // result happen inside one navigator transaction.
                                                    // The success screen is therefore shown on top of
                                                    // the screen that was below this one.
                                                    SUCCESS -> {
                                                        navigator.doInOneTransaction {
                                                            navigator.back()
                                                            fireEvent(UpdateSharingScreenEvent)
                                                            navigator.showSuccessResult(
                                                                SuccessResultInitData(
                                                                    title = resources.getString(ru.valvonex.screensimpl.screensubscriptioninvitation.R.string.sharing_send_invitation_title_success, phone),
                                                                    subtitle = "",
                                                                    badgeText = null,
                                                                    imageUrl = "https://api.videoservice.example/louvre/sharing_invitation_accepted",
                                                                    actionButtons = listOf(
                                                                        ActionButton(
                                                                            title = resources.getString(ru.valvonex.screensimpl.screensubscriptioninvitation.R.string.sharing_send_more),
                                                                            actionType = ActionType.CLOSE_SCREEN,
                                                                        ),
                                                                        ActionButton(
                                                                            title = resources.getString(ru.valvonex.screensimpl.screensubscriptioninvitation.R.string.sharing_send_to_contact),
                                                                            actionType =
                                                                                if
                                                                                    (numOfFreeSlots
                                                                                        <=
                                                                                        1
                                                                                    )
                                                                                {
                                                                                    // numOfFreeSlots was read when the screen opened,
                                                                                    // before this invitation was sent. With 1, or with 0
                                                                                    // when the count was unknown, the second button
                                                                                    // closes sharing. With 2 or more it opens another
                                                                                    // send-invitation screen.
                                                                                    ActionType.CLOSE_SHARING
                                                                                } else {
                                                                                    ActionType.OPEN_SEND_INVITATION
                                                                                },
                                                                        ),
                                                                    ),
                                                                ),
                                                            )
                                                        }
                                                    }

                                                    // An invitation error also leaves this screen and,
                                                    // in the same transaction, shows the sharing error
                                                    // screen. That screen gets the error's sharingError
                                                    // and the INVITATION result type.
                                                    INVITATION_ERROR -> {
                                                        navigator.doInOneTransaction {
                                                            navigator.back()
                                                            navigator.showSharingErrorResult(
                                                                params = SharingErrorResultInitData(
                                                                    error = createInvitationResult.errorObject.sharingError,
                                                                    errorResultType = SharingErrorResultInitData.Type.INVITATION,
                                                                ),
                                                            )
                                                        }
                                                    }

                                                    // An unknown error shows the generic error through
                                                    // the navigator without calling back, unlike the
                                                    // other two branches.
                                                    UNKNOWN_ERROR -> {
                                                        navigator.showSomethingWentWrong(createInvitationResult.errorObject)
                                                    }
                                                }

                                                // Every result type ends in a plain ScreenState. The
                                                // navigation inside map is a side effect, and only
                                                // this neutral state reaches tryFireUseCase.
                                                ScreenState()
                                            }
                                    } else {
                                        // The invalid-phone branch records an impression of the
                                        // phone-input error section before flagging the error.
                                        rocketInteractor.impressionSection(
                                            RocketUiFactory.invitationSection(
                                                "error_phone_input",
                                            ),
                                            RocketUiFactory.invitationSendPage("send_new_invitation"),
                                        )
                                        // The flag is set before the error state is emitted, so
                                        // the next InputValueChanged clears the error shown here.
                                        isError.set(true)

                                        flowOf(SendErrorState(isError = true))
                                    }
                                },
                            "SendClick",
                        )
                    },
                collector.ofType(InputValueChanged::class.java)
                    .onEach {
                        // getAndSet(false) returns the old value and resets it. Only the first
                        // input change after an error fires the cleared state; later changes do
                        // nothing until another invalid send.
                        if (isError.getAndSet(false)) {
                            fireState(
                                SendErrorState(isError = false),
                                SendErrorState::class.java,
                            )
                        }
                    },
                collector.ofType(SendUniversalLink::class.java)
                    .onEach {
                        rocketInteractor.click(
                            RocketUiFactory.invitationSection("share_url"),
                            RocketUiFactory.invitationSendPage("send_new_invitation"),
                        )

                        // The link source follows the same rule as the slot count: init data when
                        // opened from a QR code, the interactor otherwise.
                        val getUniversalLinkFlow = if (initData.fromQr) {
                            flowOf(initData.universalLink)
                        } else {
                            sendInteractor
                                .getUniversalLink()
                        }

                        // This only builds a flow. The share sheet or error screen appears when
                        // the flow handed to tryFireUseCase below is collected.
                        val universalLink = getUniversalLinkFlow
                            .onEach { universalLink ->
                                if (universalLink != null) {
                                    // A non-null link opens the system share with the link and a
                                    // localized title.
                                    intentStarter.openShare(
                                        universalLink,
                                        strings.getString(ru.valvonex.screensimpl.screensubscriptioninvitation.R.string.sharing_send_universal_link_title),
                                    )
                                } else {
                                    // A null link shows the sharing error screen with type
                                    // SOMETHING_WENT_WRONG and the SEND result type.
                                    navigator.showSharingErrorResult(
                                        SharingErrorResultInitData(
                                            error = SharingErrorInfo(
                                                SharingErrorInfo.Type.SOMETHING_WENT_WRONG,
                                            ),
                                            errorResultType = SharingErrorResultInitData.Type.SEND,
                                        ),
                                    )
                                }
                            }

                        // Each link emission is mapped to a plain ScreenState, so this flow
                        // changes no screen content itself.
                        tryFireUseCase(universalLink.map { ScreenState() }, "SendClick")
                    },
            )
        }

        companion object
    }
