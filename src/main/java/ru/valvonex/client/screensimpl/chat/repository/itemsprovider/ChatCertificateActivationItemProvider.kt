/*
 * Builds the chat items for certificate activation. Each CertificateActivation constant implements
 * ChatItemProvider by overriding create(wrapper, arg) and returns one ChatItemState tagged from
 * getUid(). Several steps come in a full and a collapsed form that share a title but drop the body
 * text or extras. Only INPUT_MESSAGE and CERTIFICATE_MESSAGE read arg, and both use safe casts, so
 * a missing or wrong-typed arg yields empty text and defaults instead of an exception. The
 * agreements and payment-method constants return dedicated states built from the tag alone.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateAgreementsState
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateChangePaymentMethodState
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateInputState
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatSecretActivationAgreementsState
import ru.valvonex.models.uikit.IconedTextInitData

sealed class ChatCertificateActivationItemProvider {

    enum class CertificateActivation : ChatItemProvider {
        /**
         * The second positional argument is the body text. The iconed line pairs the info icon
         * with the see-rules text. Type CERTIFICATE_RULES is set both here and in the collapsed
         * form.
         */
        INIT_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                return ChatLeftMessageState(
                    wrapper.getString(R.string.chat_send_certificate_message_title),
                    wrapper.getString(R.string.chat_send_certificate_message_text),
                    type = ChatLeftMessageState.Type.CERTIFICATE_RULES,
                    style = R.style.Body2,
                    iconedTexts = arrayOf(
                        IconedTextInitData(
                            ru.valvonex.uikit.R.drawable.ic_chat_message_info,
                            wrapper.getString(R.string.chat_send_certificate_see_rules_title)
                        )
                    ),
                    uniqueTag = getUid()
                )
            }
        },

        /**
         * Uses the same title, type and iconed line as INIT_MESSAGE but omits the body text, so
         * the see-rules line is kept after collapsing.
         */
        INIT_MESSAGE_COLLAPSED {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                return ChatLeftMessageState(
                    wrapper.getString(R.string.chat_send_certificate_message_title),
                    type = ChatLeftMessageState.Type.CERTIFICATE_RULES,
                    style = R.style.Body2,
                    iconedTexts = arrayOf(
                        IconedTextInitData(
                            ru.valvonex.uikit.R.drawable.ic_chat_message_info,
                            wrapper.getString(R.string.chat_send_certificate_see_rules_title)
                        )
                    ),
                    uniqueTag = getUid()
                )
            }
        },

        INPUT_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                // This is a safe cast, so a null arg or, for example, a plain String gives a null
                // payload. In that case certificate becomes an empty string and autoActivate
                // becomes false. A payload whose certificate is null also ends up with an empty
                // string.
                val payload = arg as? ChatCertificateActivationInteractor.CertificatePayload
                val certificate = payload?.certificate.orEmpty()
                val autoActivate = payload?.isAutoActivate ?: false
                // isFocused is set on the new instance after construction, so every input item
                // this constant creates starts focused.
                return ChatCertificateInputState(getUid(), certificate, autoActivate).apply {
                    isFocused = true
                }
            }
        },

        CERTIFICATE_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                // A null or non-String arg gives a message with an empty title rather than
                // failing. A String arg becomes the title as is.
                val text = arg as? String
                // This is a right-side message whose back button uses type TO_CERTIFICATE together
                // with a certificate-specific back icon.
                return ChatRightMessageState(
                    title = text.orEmpty(),
                    withBackBtn = true,
                    backType = ChatRightMessageState.BackType.TO_CERTIFICATE,
                    backIcon = ru.valvonex.uikit.R.drawable.back_ic_chat_certificate_message,
                    style = R.style.ChatRightMessage,
                    uniqueTag = getUid()
                )
            }
        },

        LINK_BANK_CARD_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                val text1 = wrapper.getString(R.string.chat_send_certificate_link_bank_card_title)
                val text2 = wrapper.getString(R.string.chat_send_certificate_link_bank_card_subtitle)
                val text3 = wrapper.getString(R.string.chat_send_certificate_link_bank_card_action)
                // The subtitle and action texts go into extras in that order, so the action line
                // follows the subtitle under the title.
                val spans = arrayOf<CharSequence>(text2, text3)
                return ChatLeftMessageState(
                    title = text1,
                    style = R.style.Body2,
                    extras = spans,
                    uniqueTag = getUid()
                )
            }
        },

        /**
         * Keeps only the title of LINK_BANK_CARD_MESSAGE and drops the subtitle and action extras.
         */
        LINK_BANK_CARD_MESSAGE_COLLAPSED {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                val text1 = wrapper.getString(R.string.chat_send_certificate_link_bank_card_title)
                return ChatLeftMessageState(
                    title = text1,
                    style = R.style.Body2,
                    uniqueTag = getUid()
                )
            }
        },

        /**
         * This is one of two agreements items for the card step, the other being
         * LINK_BANK_CARD_SECRET_ACTIVATION_AGREEMENTS_MESSAGE. The caller chooses which to add,
         * and neither reads wrapper or arg.
         */
        LINK_BANK_CARD_CERTIFICATE_AGREEMENTS_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                return ChatCertificateAgreementsState(getUid())
            }
        },

        LINK_BANK_CARD_SECRET_ACTIVATION_AGREEMENTS_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                return ChatSecretActivationAgreementsState(getUid())
            }
        },

        /**
         * Like the agreements items, this is built from the tag alone, and wrapper and arg go
         * unused.
         */
        CHANGE_PAYMENT_METHOD_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                return ChatCertificateChangePaymentMethodState(getUid())
            }
        }
    }
}
