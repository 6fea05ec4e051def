/*
 * Builds a JSON log record of a finished poll and sends it through RequesterCallable, wrapped in a
 * deferred Rx callable that is turned into a flow. The record holds the chosen answer ids, any
 * free-text answer, the user id and an optional partner id. Server errors are rethrown before the
 * shared not-null filter runs.
 */
package ru.valvonex.modelrepository.flow

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import org.json.JSONException
import org.json.JSONObject

import ru.valvonex.auth.UserController
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.RequesterCallable
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.mapping.Jsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.utils.StringUtils

class PollRepositoryImpl @Inject constructor(
    @JvmField val mUserController: UserController,
    @JvmField val versionProvider: VersionInfoProvider.Runner,
) : PollRepository {

    override fun sendDisableSubscriptionAutoRenewalPollResult(
        pollId: Int,
        otherAnswer: String?,
        chosenAnswerIds: IntArray
    ): Flow<Any> {
        val userId = mUserController.currentUserId
        val partnerId: String? = GeneralConstants.PARTNER_ID

        val logRequest = JSONObject()
        // A nonblank free-text answer adds one slot after the chosen ids.
        val answerIdCount = if (StringUtils.nonBlank(otherAnswer))
            chosenAnswerIds.size + 1
        else
            chosenAnswerIds.size
        // For example, ids [3, 7] with other answer "x" give ["3", "7", "x"], and a blank answer
        // gives ["3", "7"].
        val chosenIdsArray =
            Array(answerIdCount) { i -> if (i < chosenAnswerIds.size) chosenAnswerIds[i].toString() else otherAnswer }

        try {
            // формат json: {"<poll_id>":[<answer_id>, ...],"campaignId":9999999,"orderId":9999999,"uid":<uid>,"type":"finish","slide":1,"partner_id":"<partner_id>"}
            logRequest.put(pollId.toString(),
                Jsoner.toArray(chosenIdsArray))
            logRequest.put("campaignId", 9999999)
            logRequest.put("orderId", 9999999)
            logRequest.put("uid", userId)
            logRequest.put("type", "finish")
            logRequest.put("slide", 1)
            // The partner_id key is left out entirely when no partner id is configured.
            if (partnerId != null) logRequest.put("partner_id", partnerId)
        } catch (e: JSONException) {
            // On a JSON error only the stack trace is printed, and any keys already put are still
            // sent.
            e.printStackTrace()
        }
        // fromCallable runs the request only when the flow is collected, and the cast lets the
        // server-error check inspect the RequestResult.
        val resultFlow = Observable.fromCallable { RequesterCallable(logRequest, 0).call() as RequestResult<*> }
            .asFlow()
            .throwApiExceptionIfServerError()
        return FlowUtils.filterAndMapNotNull<Any>().invoke(resultFlow)
    }

}
