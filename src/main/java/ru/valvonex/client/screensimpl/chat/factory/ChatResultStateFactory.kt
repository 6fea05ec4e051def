/*
 * Wraps each state built by ResultStateFactory in a ChatResultState labelled with the caller's
 * chat tag, with one function per kind of result: purchase, payment and card errors, card add or
 * change success, certificate outcomes and PIN-code entry. Every function creates a fresh
 * ChatResultState and passes its other arguments, in the same order, to the ResultStateFactory
 * function of the same name. It then sets uniqueTag from the tag argument, which is the only field
 * this object adds on top of resultState.
 */
package ru.valvonex.client.screensimpl.chat.factory

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.screens.factory.ResultStateFactory
import ru.valvonex.client.screensimpl.chat.state.ChatResultState
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.models.ChatReferralProgramPayload
import ru.valvonex.models.Control
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.payment.ChatPaymentModel
import ru.valvonex.models.screen.ChangeCardSuccessPayload
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.state.ChatContentState
import ru.valvonex.tools.StringResourceWrapper

object ChatResultStateFactory {
    /**
     * Defaults for from, referralProgramPayload and certificateId (0) are forwarded explicitly, so
     * ResultStateFactory.create receives them even when the caller leaves them out.
     */
    fun create(
            paymentModel: ChatPaymentModel, purchaseOption: PurchaseOption, chatUniqueTag: String,
            stringWrapper: ResourcesWrapper, timeProvider: TimeProvider,
            cashbackOfferUniqueTag: String?, from: ChatInitData.From? = null,
            referralProgramPayload: ChatReferralProgramPayload? = null,
            certificateId: Int = 0
    ): ChatResultState {
        return ChatResultState().apply {
            // The tag is not passed to the inner builder; resultState is whatever
            // ResultStateFactory returns.
            resultState = ResultStateFactory.create(paymentModel, purchaseOption, stringWrapper, timeProvider, cashbackOfferUniqueTag, from, referralProgramPayload, certificateId)
            uniqueTag = chatUniqueTag
        }
    }

    /**
     * Unlike create, purchaseOption may be null here, and it is forwarded as is.
     */
    fun createChatPaymentError(
            result: PurchaseResult, purchaseOption: PurchaseOption?, stringWrapper: StringResourceWrapper, chatUniqueTag: String
    ): ChatResultState {
        return ChatResultState().apply {
            resultState = ResultStateFactory.createChatPaymentError(result, purchaseOption, stringWrapper)
            uniqueTag = chatUniqueTag
        }
    }

    fun createAddCardSuccess(stringWrapper: StringResourceWrapper, chatUniqueTag: String) : ChatResultState {
        return ChatResultState().apply {
            resultState = ResultStateFactory.createAddCardSuccess(stringWrapper)
            uniqueTag = chatUniqueTag
        }
    }

    /**
     * Takes a ResourcesWrapper rather than a StringResourceWrapper, the same type that is passed
     * to ResultStateFactory.createChangeCardSuccess.
     */
    fun createChangeCardSuccess(stringWrapper: ResourcesWrapper, cardData: ChangeCardSuccessPayload,
                                chatUniqueTag: String) : ChatResultState {
        return ChatResultState().apply {
            resultState = ResultStateFactory.createChangeCardSuccess(stringWrapper, cardData)
            uniqueTag = chatUniqueTag
        }
    }

    /**
     * errorCode and isChange go to ResultStateFactory.createCardError unchanged, and this wrapper
     * never inspects them.
     */
    fun createCardError(errorCode: Int, isChange: Boolean, stringWrapper: StringResourceWrapper, chatUniqueTag: String) : ChatResultState {
        return ChatResultState().apply {
            resultState = ResultStateFactory.createCardError(errorCode, isChange, stringWrapper)
            uniqueTag = chatUniqueTag
        }
    }

    /**
     * bankErrorCode is a String here, while createCardError takes an Int code; neither is parsed
     * before forwarding.
     */
    fun createChatCertificateError(
            bankErrorCode: String, certificateError: ApiException?, from: ChatInitData.From?,
            stringWrapper: StringResourceWrapper, chatUniqueTag: String
    ): ChatResultState {
        return ChatResultState().apply {
            resultState = ResultStateFactory.createChatCertificateError(bankErrorCode, certificateError, from, stringWrapper)
            uniqueTag = chatUniqueTag
        }
    }

    /**
     * controlState defaults to null but comes before required parameters, so a caller that relies
     * on the default must pass the later arguments by name.
     */
    fun createChatSuccess(
            certificate: IviCertificate?, controlState: ChatContentState? = null,
            from: ChatInitData.From?, stringWrapper: StringResourceWrapper, chatUniqueTag: String
    ): ChatResultState {
        return ChatResultState().apply {
            resultState = ResultStateFactory.createChatSuccess(certificate, controlState, from, stringWrapper)
            uniqueTag = chatUniqueTag
        }
    }

    /**
     * The tag is the fourth positional parameter but is not forwarded. The other seven go to
     * ResultStateFactory.createPinCode in order, with null controls and false flags by default.
     */
    fun createPinCode(
            pinCode: String, btnIconBack: Int, chatColor: String, chatUniqueTag: String,
            primaryControl: Control? = null, secondaryControl: Control? = null,
            isSuccess: Boolean = false, isReset: Boolean = false
    ): ChatResultState {
        return ChatResultState().apply {
            resultState = ResultStateFactory.createPinCode(pinCode, btnIconBack, chatColor, primaryControl, secondaryControl, isSuccess, isReset)
            uniqueTag = chatUniqueTag
        }
    }
}
