/*
 * Builds the chat bubbles that report a failed billing action. Each of the seven BillingError
 * constants takes one kind of payload and turns it into a ChatItemState. Each create call reads
 * the payload and converts its numeric error code into a BillingErrorCategory. It then asks
 * ChatBillingErrorItemTitleProvider for the title and chooses the body text from the payment
 * system key and the category. The first three constants return a ChatLeftMessageState with a
 * subtitle; the last four return an Error-styled ChatLeftMessageNewState with a single extra line.
 * Nothing is stored between calls, so any constant may be called repeatedly in any order.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider.error

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.errors.BillingErrorCategory
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.link.ChatLinkPaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageNewState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.paymenterror.ForceRenewErrorInfo
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Declares no members of its own and only groups the nested BillingError enum.
 */
internal sealed class ChatBillingErrorItemProvider {

    /**
     * The caller selects a constant and must pass it the payload type that this constant reads,
     * because most constants cast the payload without checking its type first.
     */
    enum class BillingError : ChatItemProvider {

        LINK_ERROR_MESSAGE {

            override fun create(
                wrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // Precondition: the payload must be this interactor's Payload. A null or any other
                // object makes the cast throw instead of producing an item.
                val linkPayload = payload as ChatLinkPaymentMethodInteractor.Payload
                val errorPsKey = linkPayload.errorPsKey
                // A null billingErrorCode leaves the category null, which sends CARDS and SBERPAY
                // to the empty-text branch below. A non-null code is widened to Long before the
                // lookup.
                val billingErrorCategory = linkPayload.billingErrorCode?.let { BillingErrorCategory.fromCode(it.toLong()) }

                val title = ChatBillingErrorItemTitleProvider.getTitleForLinkPaymentMethod(
                    psKey = errorPsKey,
                    errorCategory = billingErrorCategory,
                    stringResourceWrapper = wrapper
                )
                // The payment system key is checked first. CARDS and SBERPAY vary by category, SBP
                // gets one fixed string whatever the category, and any other key, including null,
                // gets "". For example, SBERPAY with WALLET_LIMITS resolves 2131952261, while
                // CARDS with a null category yields "".
                val text = when (errorPsKey) {
                    PsKey.CARDS,
                    PsKey.SBERPAY -> {
                        when (billingErrorCategory) {
                            BillingErrorCategory.AMOUNT_EXCEED -> wrapper.getString(2131952249)
                            BillingErrorCategory.WALLET_BLOCKED -> wrapper.getString(2131952257)
                            BillingErrorCategory.WALLET_LIMITS -> wrapper.getString(2131952261)
                            BillingErrorCategory.TEMPORARY_ERROR -> wrapper.getString(2131952253)
                            else -> ""
                        }
                    }
                    PsKey.SBP -> {
                        wrapper.getString(2131952265)
                    }
                    else -> ""
                }

                // The subtitle carries the text chosen above and may be "", while the title always
                // comes from the title provider. uniqueTag is taken from this enum constant
                // through getUid.
                return ChatLeftMessageState(
                    uniqueTag = this.getUid(),
                    subtitle = text,
                    title = title,
                    style = 2132018959,
                )
            }
        },

        CERTIFICATE_ACTIVATION_ERROR_MESSAGE {

            override fun create(
                wrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // Same precondition as the other casting constants: any payload that is not
                // ChatCertificateActivationInteractor.Payload makes the cast throw.
                val certificateActivationPayload = payload as ChatCertificateActivationInteractor.Payload
                val existingPsAccount = certificateActivationPayload.existingPsAccount
                val errorPsKey = certificateActivationPayload.errorPsKey
                val billingErrorCategory = certificateActivationPayload.billingErrorCode?.let { BillingErrorCategory.fromCode(it.toLong()) }

                val title = ChatBillingErrorItemTitleProvider.getTitleForCertificateActivation(
                    errorCategory = billingErrorCategory,
                    paymentAccount = existingPsAccount,
                    psKey = errorPsKey,
                    stringResourceWrapper = wrapper
                )
                // The branches are tested in order, so SBP with no existing account is caught
                // first and never reaches the category lookup. For example, SBP, account null,
                // AMOUNT_EXCEED resolves 2131952225; the same values with an account present
                // resolve 2131952206.
                val text = when {
                    errorPsKey == PsKey.SBP && existingPsAccount == null -> wrapper.getString(2131952225)
                    // Unlike the link and sharing constants, SBP shares the category-based texts
                    // with CARDS and SBERPAY here, once an account exists.
                    errorPsKey == PsKey.CARDS || errorPsKey == PsKey.SBERPAY || errorPsKey == PsKey.SBP -> {
                        when (billingErrorCategory) {
                            BillingErrorCategory.AMOUNT_EXCEED -> wrapper.getString(2131952206)
                            BillingErrorCategory.WALLET_BLOCKED -> wrapper.getString(2131952217)
                            BillingErrorCategory.WALLET_LIMITS -> wrapper.getString(2131952223)
                            BillingErrorCategory.TEMPORARY_ERROR -> wrapper.getString(2131952210)
                            else -> ""
                        }
                    }
                    else -> ""
                }

                return ChatLeftMessageState(
                    uniqueTag = this.getUid(),
                    subtitle = text,
                    title = title,
                    style = 2132018959,
                )
            }
        },

        SHARING_ERROR_MESSAGE {

            override fun create(
                wrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // This is the only constant that checks the payload type instead of casting. Two
                // payload types are accepted. Anything else, including null, becomes a pair of
                // nulls rather than an exception, so the title provider receives a null key and
                // category and the subtitle is "".
                val payloadToProgress = when (payload) {
                    is ChatAcceptSubscriptionInvitationInteractor.Payload -> payload.errorPsKey to payload.billingErrorCode
                    is ChatAcceptSubscriptionInvitationUniversalInteractor.Payload -> payload.errorPsKey to payload.billingErrorCode
                    else -> Pair(null, null)
                }

                val errorPsKey = payloadToProgress.first
                // A null code, or the fallback pair, leaves the category null.
                val billingErrorCategory = payloadToProgress.second?.let { BillingErrorCategory.fromCode(it.toLong()) }

                val title = ChatBillingErrorItemTitleProvider.getTitleForShareSubscription(
                    billingErrorCategory = billingErrorCategory,
                    errorPsKey = errorPsKey,
                    res = wrapper
                )
                // This has the same key-then-category layout as LINK_ERROR_MESSAGE, but with this
                // flow's resource ids. SBP again ignores the category.
                val text = when (errorPsKey) {
                    PsKey.CARDS,
                    PsKey.SBERPAY -> {
                        when (billingErrorCategory) {
                            BillingErrorCategory.AMOUNT_EXCEED -> wrapper.getString(2131952286)
                            BillingErrorCategory.WALLET_BLOCKED -> wrapper.getString(2131952294)
                            BillingErrorCategory.WALLET_LIMITS -> wrapper.getString(2131952298)
                            BillingErrorCategory.TEMPORARY_ERROR -> wrapper.getString(2131952290)
                            else -> ""
                        }
                    }
                    PsKey.SBP -> {
                        wrapper.getString(2131952302)
                    }
                    else -> ""
                }

                return ChatLeftMessageState(
                    uniqueTag = this.getUid(),
                    subtitle = text,
                    title = title,
                    style = 2132018959,
                )
            }
        },

        PAYMENT_SUBSCRIPTION_ERROR_MESSAGE {

            override fun create(
                wrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // Any payload other than ChatPaymentSubscriptionInteractor.Payload, including
                // null, makes this cast throw.
                val paymentPayload = payload as ChatPaymentSubscriptionInteractor.Payload
                val billingErrorCategory = paymentPayload.billingErrorCode?.let { BillingErrorCategory.fromCode(it.toLong()) }

                // The pair only carries the account and key to the title call below; it is not
                // read anywhere else.
                val subscriptionPsAccountOrTrial = Pair(paymentPayload.psAccount, paymentPayload.errorPsKey)
                // True only when purchaseOption is non-null and its trial flag is exactly true. A
                // missing option or a false or null flag gives false.
                val errorPaymentOrTrial = paymentPayload.purchaseOption?.trial == true

                val title = ChatBillingErrorItemTitleProvider.getTitleForPaymentError(
                    stringResourceWrapper = wrapper,
                    paymentAccount = subscriptionPsAccountOrTrial.first,
                    psKey = subscriptionPsAccountOrTrial.second,
                    errorCategory = billingErrorCategory,
                    hasPromocode = errorPaymentOrTrial
                )

                // Unlike the left-message constants, the body here is one extra line from
                // getBillingErrorExtra. A null or unlisted category therefore still produces the
                // fallback text rather than "".
                return ChatLeftMessageNewState(
                    uniqueTag = this.getUid(),
                    title = title,
                    extras = ImmutableArray(getBillingErrorExtra(wrapper, billingErrorCategory)),
                    style = DsChatMessage.Style.Error
                )
            }
        },

        PAYMENT_CONTENT_ERROR_MESSAGE {

            override fun create(
                wrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // Any payload other than ChatPaymentContentInteractor.Payload makes this cast
                // throw.
                val paymentPayload = payload as ChatPaymentContentInteractor.Payload
                val billingErrorCategory = paymentPayload.billingErrorCode?.let { BillingErrorCategory.fromCode(it.toLong()) }

                val paymentPsAccountOrTrial = Pair(paymentPayload.psAccount, paymentPayload.errorPsKey)

                // hasPromocode is fixed to false here, whereas the subscription constant derives
                // it from the trial flag.
                val title = ChatBillingErrorItemTitleProvider.getTitleForPaymentError(
                    stringResourceWrapper = wrapper,
                    paymentAccount = paymentPsAccountOrTrial.first,
                    psKey = paymentPsAccountOrTrial.second,
                    errorCategory = billingErrorCategory,
                    hasPromocode = false
                )

                return ChatLeftMessageNewState(
                    uniqueTag = this.getUid(),
                    title = title,
                    extras = ImmutableArray(getBillingErrorExtra(wrapper, billingErrorCategory)),
                    style = DsChatMessage.Style.Error
                )
            }
        },

        CHANGE_PAYMENT_METHOD_ERROR_MESSAGE {

            override fun create(
                wrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // Any payload other than ChatChangePaymentMethodInteractor.Payload makes this cast
                // throw.
                val changePaymentMethodPayload = payload as ChatChangePaymentMethodInteractor.Payload
                val billingErrorCategory = changePaymentMethodPayload.billingErrorCode?.let { BillingErrorCategory.fromCode(it.toLong()) }

                val errorPsKey = changePaymentMethodPayload.errorPsKey
                val selectedPsAccount = changePaymentMethodPayload.psAccount

                // The key and the selected account are passed through unchanged; choosing the
                // title text from them happens entirely in the title provider.
                val title = ChatBillingErrorItemTitleProvider.getTitleForChangePaymentMethod(
                    errorCategory = billingErrorCategory,
                    paymentAccount = selectedPsAccount,
                    psKey = errorPsKey,
                    stringResourceWrapper = wrapper
                )

                return ChatLeftMessageNewState(
                    uniqueTag = this.getUid(),
                    title = title,
                    extras = ImmutableArray(getBillingErrorExtra(wrapper, billingErrorCategory)),
                    style = DsChatMessage.Style.Error
                )
            }
        },

        FORCE_RENEW_ERROR_MESSAGE {

            override fun create(
                wrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // Here the payload is a ForceRenewErrorInfo, not an interactor Payload; any other
                // payload makes the cast throw.
                val forceRenewError = payload as ForceRenewErrorInfo
                // The error code goes to fromCode directly, with no null check and no toLong
                // conversion, unlike the other constants.
                val billingErrorCategory = BillingErrorCategory.fromCode(forceRenewError.billingErrorCode)

                val title = ChatBillingErrorItemTitleProvider.getTitleForForceRenew(
                    stringResourceWrapper = wrapper,
                    errorCategory = billingErrorCategory,
                    paymentAccount = forceRenewError.triedPsAccount
                )

                // Only AMOUNT_EXCEED reuses the shared extra text. Every other result of fromCode
                // falls to 2131952519, so getBillingErrorExtra's other branches are never reached
                // from here.
                val extra = if (billingErrorCategory == BillingErrorCategory.AMOUNT_EXCEED) {
                    getBillingErrorExtra(wrapper, billingErrorCategory)
                } else {
                    wrapper.getString(2131952519)
                }

                return ChatLeftMessageNewState(
                    uniqueTag = this.getUid(),
                    title = title,
                    extras = ImmutableArray(extra),
                    style = DsChatMessage.Style.Error
                )
            }
        };

        /**
         * Redeclared as abstract so that every constant must supply its own create.
         */
        abstract override fun create(
            wrapper: ResourcesWrapper,
            payload: Any?
        ): ChatItemState

        /**
         * Maps the category to a resource id, then resolves that id with a single getString call.
         * Five categories have their own text; null or any other category falls back to
         * 2131952521. For example, WALLET_BLOCKED resolves 2131952305.
         */
        fun getBillingErrorExtra(resources: ResourcesWrapper, billingErrorCategory: BillingErrorCategory?): String = resources.getString(
            when (billingErrorCategory) {
                BillingErrorCategory.NO_LINK_PAYMENT_METHOD -> 2131952267
                BillingErrorCategory.AMOUNT_EXCEED -> 2131952202
                BillingErrorCategory.WALLET_LIMITS -> 2131952306
                BillingErrorCategory.WALLET_BLOCKED -> 2131952305
                BillingErrorCategory.TEMPORARY_ERROR -> 2131952304
                else -> 2131952521
            }
        )
    }
}
