/*
 * Picks the localized prompt the chat shows when it asks the user to sign in. For the in-chat auth
 * scenario, the text depends on where the chat was opened from. Every other scenario maps by its
 * type. Both branches fall back to the generic "are you logged" string.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.screen.initdata.ChatInitData.From.CC_UPCOMING_SERIES
import ru.valvonex.models.screen.initdata.ChatInitData.From.FUTURE_FAKE_SUBSCRIBE
import ru.valvonex.models.screen.initdata.ChatInitData.From.LOGIN_WATCH_LATER_BLOCK
import ru.valvonex.models.screen.initdata.ChatInitData.From.PURCHASES

@BasePresenterScope
class ChatAuthContextMessageInteractor @Inject constructor(
    private val resources: ResourcesWrapper
) {

    /** The app's name as the version answer gives it (the chat sets it once the version is known); empty until then. */
    var appName: String = ""

    /**
     * Always returns a resolved string, looked up through the injected ResourcesWrapper; it never
     * returns null or an empty result of its own.
     */
    fun doBusinessLogic(chatData: ChatContextData) : String {
        val currentScenario = chatData.currentScenario
        // AuthInChat is tested first because for that scenario the entry point (chatData.from),
        // not the scenario type, decides the text.
        return  if (currentScenario is ChatContextData.ScenarioType.AuthInChat) {
            when (chatData.from) {
                CC_UPCOMING_SERIES -> resources.getString(R.string.chat_auth_context_message_upcoming)
                LOGIN_WATCH_LATER_BLOCK -> resources.getString(R.string.chat_auth_context_message_abstract)
                FUTURE_FAKE_SUBSCRIBE -> {
                    // The argument is the content type's name when content data is present,
                    // otherwise the "it_more" text; for example, with null contentData the
                    // subscription text is built with the it_more string.
                    val customArg = chatData.contentData
                        ?.let { contentData ->
                            ContentUtils.getContentTypeResource(contentData.content).let {
                                resources.getString(it)
                            }
                        } ?: resources.getString(R.string.it_more)
                    // customArg is passed as the single extra argument of the subscription text.
                    resources.getString(R.string.fh_fs_auth_flow_subscription, customArg)
                }
                PURCHASES -> resources.getString(R.string.your_purchases)
                else -> {
                    // Any other entry point gets the generic sign-in question.
                    resources.getString(R.string.are_you_logged)
                }
            }
        } else {
            // Here the scenario is not AuthInChat; the is-checks smart-cast it, and any scenario
            // not listed, including a null one, reaches the else branch.
            when (currentScenario) {
                is ChatContextData.ScenarioType.CodeLogin -> {
                    resources.getString(R.string.are_you_logged_in_in_device)
                }

                is ChatContextData.ScenarioType.PaymentContent -> {
                    resources.getString(R.string.chat_payment_auth_on_payment)
                }

                is ChatContextData.ScenarioType.PaymentSubscription -> {
                    resources.getString(R.string.chat_payment_auth_on_payment_subscription)
                }

                is ChatContextData.ScenarioType.CertificateActivation -> {
                    resources.getString(R.string.chat_payment_auth_on_certificate_activation)
                }

                else -> {
                    // Same generic fallback as the AuthInChat branch, so unknown scenarios still
                    // get a prompt.
                    resources.getString(R.string.are_you_logged)
                }
            }
        }
    }
}
