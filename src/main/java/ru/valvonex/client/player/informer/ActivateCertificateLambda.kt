/*
 * Handles a tap on the informer's certificate button. It logs the click to rocket analytics, then
 * activates the certificate from the prepared SvpkInformerInteractor.Result through the billing
 * repository and hands that stream to the interactor's alive runner. A ServerAnswerError answer
 * logs an error popup and an error event and shows the failure informer. A SuccessResult answer
 * logs a success impression and shows the success informer, and any other answer is ignored.
 */
package ru.valvonex.client.player.informer

import ru.valvonex.billing.groot.BillingRocketUiFactory
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.uikit.compose.ds.DsKitInformerParametersNew

/**
 * Used as a plain no-argument callback. result must be the Result that doBusinessLogic filled,
 * because its title, ruleId, certificate, outcome texts and resultTimeToLive drive everything
 * below.
 */
internal class ActivateCertificateLambda(
    private val interactor: SvpkInformerInteractor,
    private val contentId: Int?,
    private val title: String?,
    private val ruleId: Int?,
    private val result: SvpkInformerInteractor.Result,
) : () -> Unit {
    override fun invoke() {
        // Both ids are required: invoke throws before any logging if either is null, while title
        // may stay null and is passed on as is.
        val contentId = this.contentId!!
        val ruleId = this.ruleId!!

        interactor.rocketInteractor.mRocket.click(
            RocketUiFactory.primaryButtonSvpk(ruleId, "informer", title),
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.contentPlayerPage(contentId),
            RocketUiFactory.contentPlayer(contentId),
            RocketUiFactory.superVpk(ruleId, "informer", title),
        )

        // The doOnNext side effects run only when the alive runner subscribes to this stream, so
        // nothing after the click log happens before then.
        interactor.aliveRunner.doOnIoWhileAlive(
            "activateCert",
            interactor.billingRepository.activateCertificateForCustomErrorHandling(
                result.certificate ?: ""
            )
                .doOnNext { result ->
                    when (result) {
                        is ServerAnswerError -> {
                            // Inside this lambda result is the server answer and this.result is
                            // the informer Result. If its title, ruleId or failure texts are
                            // missing, the answer is dropped with neither logging nor informer.
                            val informerTitle = this.result.title ?: return@doOnNext
                            val informerRuleId = this.result.ruleId ?: return@doOnNext
                            val failureResult = this.result.failureResult ?: return@doOnNext

                            // failureResult.title must be non-null here, or the non-null assertion
                            // throws inside the stream before anything is logged.
                            val rocket = interactor.rocketInteractor.mRocket
                            rocket.sectionImpression(
                                BillingRocketUiFactory.errorPopup("certificate", failureResult.title!!),
                                emptyArray<RocketUIElement>(),
                                RocketBaseEvent.Details.EMPTY,
                                RocketUiFactory.contentPlayerPage(contentId),
                                RocketUiFactory.contentPlayer(contentId),
                            )
                            // The message stays null when the server error object is absent.
                            val errorEvent = RocketEvent.Error()
                            errorEvent.mMessage = result.mErrorContainer.mErrorObject?.message
                            rocket.error(
                                RocketUiFactory.certificatePage("error", failureResult.title),
                                errorEvent,
                                RocketBaseEvent.Details.EMPTY,
                                RocketUiFactory.contentPlayerPage(contentId),
                            )

                            // Nothing is shown when no informer controller is attached, and the
                            // display time falls back to 0 when resultTimeToLive is unset.
                            interactor.informerController?.showInformer(
                                DsKitInformerParametersNew(
                                    failureResult.icon,
                                    20,
                                    failureResult.title,
                                    failureResult.text,
                                    backButtonClick = {
                                        interactor.rocketInteractor.svpkOfferBack(contentId, informerRuleId, informerTitle)
                                    },
                                    cancelButtonClick = {
                                        interactor.rocketInteractor.svpkOfferCancel(contentId, informerRuleId, informerTitle)
                                    },
                                ),
                                this.result.resultTimeToLive ?: 0,
                            )
                        }

                        is SuccessResult -> {
                            // The success branch uses the same guards: without a title, ruleId or
                            // success texts, the success is neither logged nor shown.
                            val informerTitle = this.result.title ?: return@doOnNext
                            val informerRuleId = this.result.ruleId ?: return@doOnNext
                            val successResult = this.result.successResult ?: return@doOnNext

                            // Unlike the error branch, success logs only a section impression and
                            // sends no separate error-style event.
                            interactor.rocketInteractor.mRocket.sectionImpression(
                                RocketUiFactory.certificateSuccess(null, successResult.title),
                                emptyArray<RocketUIElement>(),
                                RocketBaseEvent.Details.EMPTY,
                                RocketUiFactory.contentPlayerPage(contentId),
                                RocketUiFactory.contentPlayer(contentId),
                            )

                            interactor.informerController?.showInformer(
                                DsKitInformerParametersNew(
                                    successResult.icon,
                                    20,
                                    successResult.title,
                                    successResult.text,
                                    backButtonClick = {
                                        interactor.rocketInteractor.svpkOfferBack(contentId, informerRuleId, informerTitle)
                                    },
                                    cancelButtonClick = {
                                        interactor.rocketInteractor.svpkOfferCancel(contentId, informerRuleId, informerTitle)
                                    },
                                ),
                                this.result.resultTimeToLive ?: 0,
                            )
                        }

                        else -> {
                            //do nothing
                        }
                    }
                },
            null,
        )
    }
}
