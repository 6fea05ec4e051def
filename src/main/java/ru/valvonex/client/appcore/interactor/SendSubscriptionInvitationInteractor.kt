/*
 * Starts the flow that sends a subscription invitation and opens the chat screen for it.
 * sendInvitation first handles a positive user id. It refreshes the subscriptions and sends the
 * user to a landing screen when none of them is shareable. getMoveToInvitationObservable then
 * checks a given token with the server and decides whether the invitation may go on. It navigates
 * to the chat or to an error screen. The work runs as one Rx chain held in the runner's
 * disposable, and each branch ends with a navigator call or an empty stream.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateQrTokenRequest
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.GodFatherPiviRequester
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.utils.PiviUtils

class SendSubscriptionInvitationInteractor @Inject constructor(
        private val navigator: Navigator,
        private val aliveRunner: AliveRunner,
        private val versionInfoProvider: VersionInfoProvider.Runner,
        private val godFatherPiviRequester: GodFatherPiviRequester,
        private val subscriptionController: SubscriptionController,
) {

    /**
     * A null user id is treated as 0, so only positive ids trigger the subscription check. Null,
     * zero or negative ids go straight to the invitation chain. Both consumers are empty, so
     * emitted values and errors are dropped here, and the outcome shows only through navigation.
     */
    fun sendInvitation(userId: Long?, token: String?) {
        aliveRunner.mAliveDisposable.add(
                (if ((userId ?: 0L) > 0L) {
                    // The shareable check runs after refresh emits, so it reads the refreshed
                    // subscription state.
                    subscriptionController.refresh().flatMap {
                        if (subscriptionController.hasAnyActiveShareableSubscription()) {
                            getMoveToInvitationObservable(userId, token)
                        } else {
                            val landingInitData =
                                    LandingInitData.create(NavigationContext.LANDING_FROM_ACTION)
                            landingInitData.subscriptionId = 6

                            navigator.showLanding(landingInitData)
                            // Completing empty ends the chain, so no chat is opened after the
                            // landing screen.
                            Observable.empty()
                        }
                    }
                } else getMoveToInvitationObservable(userId, token)).subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.EMPTY_CONSUMER)
        )
    }

    /**
     * Emits true when the chat may open and false when it may not. It completes without a value
     * when token validation returned an error screen.
     */
    private fun getMoveToInvitationObservable(userId: Long?,
                                              token: String?): Observable<Boolean> {
        return versionInfoProvider.fromVersion().flatMap { versionData ->
            val result = if (token != null) {
                // The token is sent as invite_ott. A null token skips validation and passes the
                // version data through unchanged.
                val request = GodFatherValidateQrTokenRequest().apply { this.invite_ott = token }

                val body =
                        if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                            Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)
                        } else {
                            // With the header rewrite flag on, the media type names the message by
                            // the request's requestTag instead of the shared protobuf type.
                            ProtoParser.encode(request, GodFatherValidateQrTokenRequest::class.java).toRequestBody(if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) PiviUtils.protobufMediaType else "application/x-protobuf; messageType=\"${request.requestTag}.GodFatherValidateQrTokenRequest\"".toMediaType())
                        }

                val masterParams = MasterParams(versionData.first)
                val call = godFatherPiviRequester.godFatherApi.validateInvitationQrToken(
                        appVersionHeader = versionData.first,
                        body = body,
                        urlParams = masterParams
                )

                val piviRetrofitPostRequest = PiviRetrofitPostRequest(call, EmptyResponse::class.java)

                // A ServerAnswerError carrying an error object opens the result screen with type
                // ERROR and completes empty, so the later steps and the chat are skipped.
                // isNewInvitation is true when userId is null or 0. Any other result passes the
                // version data on.
                IviHttpRequester.getWithRxNoCache(piviRetrofitPostRequest, false)
                        .flatMap { result ->
                            (result as? ServerAnswerError)
                                    ?.mErrorContainer
                                    ?.mErrorObject
                                    ?.let { errorObject ->
                                        navigator.showSendSubscriptionInvitationResult(
                                                SendSubscriptionInvitationResultInitData(
                                                        isNewInvitation = userId == null || userId == 0L,
                                                        errorObject = errorObject,
                                                        type = SendSubscriptionInvitationResultInitData.Type.ERROR
                                                )
                                        )
                                        Observable.empty()
                                    } ?: Observable.just(versionData)
                        }
            } else null
            result ?: Observable.just(versionData)
        }
                .flatMap {
                    // A non-null, non-zero user id or a non-blank token allows the chat without
                    // asking the server. For example, userId null and token null fall through to
                    // the user info request.
                    if (userId != null && userId != 0L || token != null && token.isNotBlank()) Observable.just(true)
                    else {
                        val userInfo = godFatherPiviRequester.userInfo(appVersion = it.first)
                        // A missing result, or a can_invite that is null or false, maps to false.
                        userInfo.map { result -> result.get()?.can_invite == true }
                    }
                }
                .doOnNext {
                    // True opens the chat with the same user id and token. False shows the generic
                    // error screen.
                    if (it) {
                        navigator.showChat(
                                ChatInitDataFactory.create(
                                        NavigationContext.SEND_SUBSCRIPTION_INVITATION_FROM_ACTION,
                                        ChatInitData.SendSubscriptionInvitationParams(userId = userId, token = token),
                                        false
                                )
                        )
                    } else {
                        navigator.showSomethingWentWrong()
                    }
                }
    }
}
