/*
 * Starts a password reset from the chat. It logs the reset button click and an impression of the
 * reset section, both under the RESET_PW id and the current scenario's page. It then derives the
 * email and phone parameters from the stored contact data. Finally it fires the reset interactor's
 * observable at the presenter, with null as the third argument.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatResetPasswordInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ResetPasswordHandler(
    private val provider: ChatAuthScreenEventsProvider,
    private val chatContextData: ChatContextData,
    private val chatPresenter: ChatPresenter,
) : Consumer<ChatEvents.ResetPassword> {

    override fun accept(event: ChatEvents.ResetPassword) {
        val rocketAuthInteractor = provider.mRocketAuthInteractor
        val uiId = RocketAuthInteractor.UiId.RESET_PW
        rocketAuthInteractor.mRocket.click(
            RocketUiFactory.otherButton(
                uiId.id,
                rocketAuthInteractor.mStringResourceWrapper.getString(2131952349),
            ),
            rocketAuthInteractor.toContextPage(chatContextData.currentScenario),
            rocketAuthInteractor.getEmailLoginSection(),
        )
        rocketAuthInteractor.mRocket.sectionImpression(
            RocketUiFactory.authRegSection(
                uiId.id,
                rocketAuthInteractor.mStringResourceWrapper.getString(uiId.sectionTitle!!),
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            rocketAuthInteractor.toContextPage(chatContextData.currentScenario),
        )

        // Same rules as in LoginHandler. With storedEmail set, email becomes storedEmail and phone
        // becomes storedEmailOrPhone. With neither storedEmail nor isNeedEmailAuth, email gets
        // storedEmailOrPhone and phone is null.
        val verifiedContact = when {
            chatContextData.isNeedEmailAuth -> {
                chatContextData.storedEmailOrPhone
            }

            chatContextData.storedEmail == null -> {
                null
            }

            else -> chatContextData.storedEmailOrPhone
        }
        val verifiedContactId = when {
            chatContextData.storedEmail != null -> chatContextData.storedEmail
            !chatContextData.isNeedEmailAuth -> chatContextData.storedEmailOrPhone
            else -> null
        }
        // The identifier value is sent as email and the verified contact as phone. So the
        // remaining case, isNeedEmailAuth without storedEmail, sends only phone, set to
        // storedEmailOrPhone.
        val parameters = ChatResetPasswordInteractor.Parameters(
            email = verifiedContactId,
            phone = verifiedContact,
        )

        with(ChatPresenter) {
            chatPresenter.fire(
                provider.mChatResetPasswordInteractor
                    .doBusinessLogic(parameters = parameters),
                ChatEvents.ResetPassword::class.java,
                null,
            )
        }
    }
}
