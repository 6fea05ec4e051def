/*
 * Reads and changes notification subscriptions through a remote requester, tagging each request
 * with the app version. Both methods follow the same path: take version data from the version
 * flow, chain the request after it, pass the result through throwApiExceptionIfNoResult, then cast
 * it to the expected response type and unwrap it.
 */
package ru.valvonex.client.screensimpl.notificationsettings.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.puller.request.NotificationsSubscriptionState
import ru.valvonex.models.kotlinmodels.puller.response.ChangeNotificationsSubscriptionResponse
import ru.valvonex.models.kotlinmodels.puller.response.GetNotificationsSubscriptionResponse
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsMatrixSubscription
import ru.valvonex.pivi.NotificationsSubscriptionPiviRequester

@BasePresenterScope
class NotificationsSettingsRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val piviRequester: NotificationsSubscriptionPiviRequester,
) {

    /**
     * Emits the subscription list; a null response or a null result becomes an empty array.
     */
    fun getSubscriptions(): Flow<Array<NotificationsMatrixSubscription>> {
        // flatMapConcat sends one request per version emission and finishes each request before it
        // starts the next.
        return versionInfoProvider.fromVersionFlow()
            .flatMapConcat { versionData ->
                piviRequester.getNotificationsSettings(versionData.appVersion)
            }.throwApiExceptionIfNoResult()
            .map { value -> (value.get() as GetNotificationsSubscriptionResponse?)?.result ?: emptyArray() }
    }

    /**
     * Emits the server's result for changing one topic and channel pair; a null response or a null
     * result becomes false.
     */
    fun setSubscriptionState(topicId: Long, channelId: Long, state: NotificationsSubscriptionState): Flow<Boolean> {
        return versionInfoProvider.fromVersionFlow()
            .flatMapConcat { versionData ->
                piviRequester.saveNotificationsSettings(versionData.appVersion, topicId, channelId, state)
            }.throwApiExceptionIfNoResult()
            .map { value -> (value.get() as ChangeNotificationsSubscriptionResponse?)?.result ?: false }
    }
}
