/*
 * Specialises the base video statistics so that reports for additional data go out under the fixed
 * content id 7029 rather than the id the caller passes. Each override that takes a contentId
 * forwards its other arguments to VideoStatisticsBase unchanged and swaps only that id. The
 * watched event and the error bundle also get object_type and object_id added after the base
 * builds them. Error codes get the object type appended, and offline watched reports are dropped.
 */
package ru.valvonex.client.player

import android.os.Bundle

import ru.valvonex.models.IAdvDatabase
import ru.valvonex.models.content.Video
import ru.valvonex.models.rpc.RpcContext
import ru.valvonex.player.statistics.VideoStatisticsBase
import ru.valvonex.statistics.VideoStatistics
import ru.valvonex.tools.WatchHistoryUpdater

class AdditionalDataVideoStatistics(
    watchHistoryController: WatchHistoryUpdater,
    databaseFactory: IAdvDatabase.Factory
) :
    VideoStatisticsBase(watchHistoryController, databaseFactory) {

    override fun createVideoWatchedEvent(
        context: RpcContext,
        contentId: Int,
        isOffline: Boolean,
        quality: Int,
        duration: Int,
        sessionId: String,
        objectType: String?,
        objectId: Int
    ): VideoStatistics.VideoWatchedEvent {
        // The contentId parameter is never used here, so the base builds the event for the
        // constant id.
        val videoWatchedEvent = super.createVideoWatchedEvent(
            context,
            ADDITIONAL_DATA_CONTENT_ID,
            isOffline,
            quality,
            duration,
            sessionId,
            objectType,
            objectId
        )
        // Added on top of whatever flags the base filled in; a null objectType is stored as it is.
        videoWatchedEvent.extraFlags.put("object_type", objectType)
        videoWatchedEvent.extraFlags.put("object_id", objectId)
        return videoWatchedEvent
    }

    override fun sendVideoWatchedOffline(videoId: Int, quality: Int, objectId: Int) {
        // оффлайн-просмотры не отправляются
    }

    override fun sendVideoWatched(
        context: RpcContext,
        contentId: Int,
        isOffline: Boolean,
        quality: Int,
        duration: Int,
        sessionId: String,
        isCompleted: Boolean,
        objectType: String,
        objectId: Int
    ) {
        // The completion flag and the session pass through untouched; only the content id changes.
        super.sendVideoWatched(
            context,
            ADDITIONAL_DATA_CONTENT_ID,
            isOffline,
            quality,
            duration,
            sessionId,
            isCompleted,
            objectType,
            objectId
        )
    }

    override fun sendStartLoadingTime(
        context: RpcContext, sessionId: String, videoDuration: Int, extra: Int, duration: Int,
        isNow: Boolean, contentId: Int, objectType: String, objectId: Int
    ) {
        super.sendStartLoadingTime(
            context, sessionId, videoDuration, extra, duration, isNow,
            ADDITIONAL_DATA_CONTENT_ID, objectType, objectId
        )
    }

    /**
     * Unlike its siblings, this call carries no objectType, so the constant id is the only thing
     * that changes.
     */
    override fun sendContentTime(context: RpcContext, videoDuration: Int, duration: Int,
        isNow: Boolean, contentId: Int, sessionId: String, objectId: Int) {
        super.sendContentTime(
            context, videoDuration, duration, isNow,
            ADDITIONAL_DATA_CONTENT_ID, sessionId, objectId
        )
    }

    override fun sendBufferedEvent(
        context: RpcContext, sessionId: String, videoDuration: Int,
        extra: Int, duration: Int, isNow: Boolean, contentId: Int, objectType: String, objectId: Int
    ) {
        super.sendBufferedEvent(
            context, sessionId, videoDuration, extra, duration, isNow,
            ADDITIONAL_DATA_CONTENT_ID, objectType, objectId
        )
    }

    override fun sendSeekBufferingTime(
        context: RpcContext, sessionId: String, videoDuration: Int,
        extra: Int, duration: Int, isNow: Boolean, contentId: Int, objectType: String, objectId: Int
    ) {
        super.sendSeekBufferingTime(
            context, sessionId, videoDuration, extra, duration,
            isNow, ADDITIONAL_DATA_CONTENT_ID, objectType, objectId
        )
    }

    override fun getErrorBundle(
        context: RpcContext,
        video: Video?,
        sessionId: String,
        eventCode: String,
        tryNumber: Int,
        isNow: Boolean,
        objectType: String,
        objectId: Int
    ): Bundle {
        val bundle = super.getErrorBundle(
            context,
            video,
            sessionId,
            eventCode,
            tryNumber,
            isNow,
            objectType,
            objectId
        )
        // Written after the base call, so these keys replace any values the base stored under the
        // same names in the bundle.
        bundle.putInt("contentid", ADDITIONAL_DATA_CONTENT_ID)
        bundle.putString("object_type", objectType)
        bundle.putInt("object_id", objectId)
        return bundle
    }

    override fun sendError(
        context: RpcContext, video: Video?,
        sessionId: String, eventCode: String,
        tryNumber: Int, isNow: Boolean,
        objectType: String, objectId: Int
    ) {

        // For example, eventCode "timeout" with objectType "promo" becomes "timeout_promo". The
        // base receives this combined code in place of the raw event code, and still receives
        // objectType separately.
        val errorCode = eventCode + "_" + objectType

        super.sendError(
            context, video, sessionId, errorCode, tryNumber,
            isNow, objectType, objectId
        )
    }

    companion object {
        /**
         * The one content id that every report from this class is filed under.
         */
        private const val ADDITIONAL_DATA_CONTENT_ID = 7029
    }
}
