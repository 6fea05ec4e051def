/*
 * Produces a stream of QR screen states for sending a subscription invitation. It fetches a QR
 * link and token for the current app version, then on each tick validates the token and fetches a
 * new pair when the server reports expiry. Instance fields carry the latest link, token and
 * refresh count from the fetch to later ticks. Repeats of the same link are dropped. Refreshing
 * stops after a set number of expirations, and the caller is told through a callback.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitation.interactor

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile

import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.mapi.FlowUtils.flowTicker
import ru.valvonex.mapi.FlowUtils.startsWith
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.godfather.GodFatherQRRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateQrTokenRequest
import ru.valvonex.models.screen.state.SendSubscriptionInvitationQrScreenState
import ru.valvonex.pivi.GodFatherPiviRequester

class SharingQrInteractor @Inject constructor(
    private val appVersionInfoProvider: VersionInfoProvider.Runner,
    private val godFatherPiviRequester: GodFatherPiviRequester,
) {
    /**
     * Counts refreshes caused by expiry since the last initial fetch. It is compared with
     * maxUpdatesCount before each tick's validation.
     */
    @Volatile
    private var currentUpdatesCount: Int = 0

    @Volatile
    private var currentQrLink: String? = null

    @Volatile
    private var currentToken: String? = null

    /**
     * Requests a QR for the given version with userId as transfer_uid. Callers read qr_link and
     * invite_ott from each emitted item.
     */
    private fun getQrData(versionId: Int, userId: Long?) =
        godFatherPiviRequester
            .getQrForSharing(versionId, GodFatherQRRequest().apply {
                transfer_uid = userId
            })
            .throwApiExceptionIfServerError()
            .filterAndMapNotNull()

    fun getQrWithUpdates(
        userId: Long?,
        tickPeriodSec: Int = TICK_PERIOD_SEC,
        maxUpdatesCount: Int = MAX_UPDATES_COUNT,
        onUpdatesEnd: () -> Unit = {},
        onUnknownValidationError: () -> Unit = {},
    ): Flow<SendSubscriptionInvitationQrScreenState> {
        // flatMapConcat handles one version emission at a time, so a later version is only
        // processed once the current ticker flow has ended.
        return appVersionInfoProvider
            .fromVersionFlow()
            .flatMapConcat { versionInfoPair ->
                getQrData(versionInfoPair.first, userId)
                    .flatMapConcat {
                        // These are reset for each initial fetch, so every fetched QR gets a full
                        // budget of refreshes.
                        currentUpdatesCount = 0
                        currentQrLink = it.qr_link
                        currentToken = it.invite_ott

                        // takeWhile is checked on each tick before validation. With the defaults,
                        // after five expirations the count is 5, so the next check fails,
                        // onUpdatesEnd runs and the ticker stops.
                        flowTicker(tickPeriodSec.toDuration(DurationUnit.SECONDS), tickPeriodSec.toDuration(DurationUnit.SECONDS))
                            .takeWhile { currentUpdatesCount < maxUpdatesCount || run { onUpdatesEnd(); false } }
                            .flatMapConcat {
                                // This uses the latest token, which an earlier expired tick may
                                // have replaced.
                                godFatherPiviRequester
                                    .validateInvitationQrToken(versionInfoPair.first, GodFatherValidateQrTokenRequest().apply {
                                        invite_ott = currentToken
                                    })
                                    .flatMapConcat { responseResult ->
                                        when((responseResult as? ServerAnswerError<*>)?.mErrorContainer?.mErrorObject?.code) {
                                            // No error code means the token is still valid. That
                                            // covers a response that is not a ServerAnswerError or
                                            // one that carries no code. The unchanged link is then
                                            // dropped by distinctUntilChangedBy.
                                            null -> {
                                                flowOf(SendSubscriptionInvitationQrScreenState(currentQrLink))
                                            }

                                            QR_TOKEN_EXPIRED -> {
                                                currentUpdatesCount += 1
                                                getQrData(versionInfoPair.first, userId)
                                                    .map {
                                                        currentQrLink = it.qr_link
                                                        currentToken = it.invite_ott
                                                        SendSubscriptionInvitationQrScreenState(currentQrLink)
                                                    }
                                            }

                                            else -> {
                                                // Any other error code emits nothing for this tick.
                                                // The ticker keeps running and validates again next
                                                // period.
                                                onUnknownValidationError()
                                                emptyFlow()
                                            }
                                        }
                                    }
                            }
                            .startsWith(SendSubscriptionInvitationQrScreenState(currentQrLink))
                            .distinctUntilChangedBy { it.qrLink }
                    }
            }
    }

    companion object {
        /**
         * This is the server error code that triggers fetching a fresh QR.
         */
        private const val QR_TOKEN_EXPIRED = 120

        private const val TICK_PERIOD_SEC = 60
        private const val MAX_UPDATES_COUNT = 5
    }
}
