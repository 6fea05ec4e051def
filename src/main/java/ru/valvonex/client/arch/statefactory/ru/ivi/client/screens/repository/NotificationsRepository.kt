/*
 * Adds, removes and checks notification subscriptions for a video or compilation through the
 * requester, always fetching the app version first and sending it with the request. Each operation
 * has a coroutine Flow form and an RxJava Observable form, and each reduces the response to a
 * Boolean.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import ru.valvonex.client.extensions.toSystemListType
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.FavouriteType
import ru.valvonex.models.kotlinmodels.sheldon.common.SystemListType
import ru.valvonex.pivi.SheldonPiviRequester

class NotificationsRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val sheldonPiviRequester: SheldonPiviRequester,
) {
    /**
     * isVideo decides which id field carries contentId and the other is sent as null, so
     * isVideo=false with contentId=42 sends compilationId=42 and videoId=null.
     */
    fun changeNotification(isAdd: Boolean, type: FavouriteType, contentId: Int, isVideo: Boolean): Flow<Boolean> {
        // flatMapConcat finishes each request flow before handling the next version emission; the
        // result is true only for a SuccessResult, and any other result type becomes false.
        return versionInfoProvider.fromVersionFlow().flatMapConcat { versionInfo ->
            sheldonPiviRequester.changeNotification(
                appVersion = versionInfo.appVersion,
                isAdd = isAdd,
                list = type.toSystemListType(),
                videoId = if (isVideo) contentId else null,
                compilationId = if (isVideo) null else contentId
            )
        }.map { it is SuccessResult }
    }

    fun changeNotificationRx(isAdd: Boolean, type: FavouriteType, contentId: Int, isVideo: Boolean): Observable<Boolean> {
        // Uses the same id choice and success test as the Flow form, with the Rx version source
        // and Rx flatMap.
        return versionInfoProvider.fromVersion().flatMap { versionInfo ->
            sheldonPiviRequester.changeNotificationRx(
                appVersion = versionInfo.appVersion,
                isAdd = isAdd,
                list = type.toSystemListType(),
                videoId = if (isVideo) contentId else null,
                compilationId = if (isVideo) null else contentId
            )
        }.map { it is SuccessResult }
    }

    fun checkNotification(type: SystemListType, contentId: Int): Flow<Boolean> {
        // The content is always checked as a compilation here
        return versionInfoProvider.fromVersionFlow().flatMapConcat { versionInfo ->
            sheldonPiviRequester.checkNotification(
                appVersion = versionInfo.appVersion,
                listType = type,
                videoId = null,
                compilationId = contentId
            )
        }.map { result ->
            result.get()?.exists == true
        }
    }

    /**
     * Unlike the Flow check, isVideo chooses between the video and compilation id here.
     */
    fun checkNotificationRx(type: SystemListType, contentId: Int, isVideo: Boolean): Observable<Boolean> {
        return versionInfoProvider.fromVersion()
            .flatMap { versionInfo ->
                sheldonPiviRequester.checkNotificationRx(
                    appVersion = versionInfo.appVersion,
                    listType = type,
                    videoId = if (isVideo) contentId else null,
                    compilationId = if (isVideo) null else contentId
                )
            }
            .compose(RxUtils.unwrapRequestResult())
            .map { result ->
                result.exists
            }
    }
}
