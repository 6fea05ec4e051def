/*
 * Builds the analytics JSON for one playback event by taking the parent's JSON and adding the
 * event's fields at its top level. getJson gathers the fields of the payload's PlaybackEvent into
 * a scratch object. It groups the try, object, network, additional data and error details into
 * nested objects. It then copies each scratch key into the parent's JSON. Every value goes through
 * RocketJsonTools.putNotEmpty, and enum values are written by their lowercased name. The companion
 * holds one atomic counter that every instance shares.
 */
package ru.valvonex.rocket

import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONException
import org.json.JSONObject

import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

/**
 * Callers set mPlaybackEventPayload before calling getJson. The field is read once per call, so
 * the payload present at that moment is the one serialized.
 */
class RocketPlaybackEventFlyweight : RocketFlyweightBase(), RocketPlaybackEvent {
    /**
     * When null, getJson returns the parent's JSON with no event fields added.
     */
    @JvmField
    var mPlaybackEventPayload: RocketPlaybackEvent.PlaybackPayload? = null
    override fun getJson(): JSONObject {
        // The parent's JSON is the result object: event fields are added to it directly, not
        // nested under a key of their own.
        val json = super.getJson()
        // Read into a local so the null check and every later read see the same payload, even if
        // the field is reassigned meanwhile.
        val payload = mPlaybackEventPayload
        if (payload != null) {
            val eventParams = JSONObject()
            // params aliases eventParams and acts as the merge switch: it is cleared only when the
            // event is missing.
            var params: JSONObject? = eventParams
            val event = payload.mPlaybackEvent
            // If execution goes on past the assertion with a null event, the else branch clears
            // params and only the parent's JSON is returned.
            Assert.assertNotNull(event)
            if (event != null) {
                // A missing type or name becomes an empty string, while a missing measuring method
                // or context is passed as null. An enum is sent by lowercased name, so
                // ABR_QUALITY_CHANGED goes out as abr_quality_changed.
                RocketJsonTools.putNotEmpty(eventParams, "type", if (event.mType == null) "" else event.mType.name.lowercase())
                RocketJsonTools.putNotEmpty(eventParams, "name", if (event.mName == null) "" else event.mName.name.lowercase())
                RocketJsonTools.putNotEmpty(
                    eventParams, "measuring_method",
                    if (event.mMeasuringMethod == null) null else event.mMeasuringMethod.name.lowercase()
                )
                RocketJsonTools.putNotEmpty(eventParams, "watch_id", event.mWatchId)
                RocketJsonTools.putNotEmpty(eventParams, "watch_id_datetime", event.mWatchIdDateTime)
                RocketJsonTools.putNotEmpty(eventParams, "app_part", event.mAppPart)
                RocketJsonTools.putNotEmpty(eventParams, "playback_session_url", event.mPlaybackSessionUrl)
                RocketJsonTools.putNotEmpty(eventParams, "content_format", event.mContentFormat)
                RocketJsonTools.putNotEmpty(
                    eventParams, "playback_try",
                    if (event.mPlaybackTry == null) null else JSONObject().apply {
                        RocketJsonTools.putNotEmpty(this, "new_descriptor", event.mPlaybackTry.mIsNewDescriptor)
                        RocketJsonTools.putNotEmpty(this, "second_chance", event.mPlaybackTry.mIsSecondChance)
                        RocketJsonTools.putNotEmpty(this, "number", event.mPlaybackTry.mNumber)
                    }
                )
                RocketJsonTools.putNotEmpty(eventParams, "external_playback", event.mIsExternalPlayback)
                RocketJsonTools.putNotEmpty(eventParams, "offline_playback", event.mIsOfflinePlayback)
                RocketJsonTools.putNotEmpty(eventParams, "picture_in_picture", event.mIsPictureInPicture)
                // mark_id depends on mObject being non-null even though it is not nested. The
                // nested object then receives type, id, lang and epg_id.
                RocketJsonTools.putNotEmpty(
                    eventParams, "object",
                    if (event.mObject == null) null else JSONObject().apply {
                        // The mark id goes to the top level, not into the nested object
                        RocketJsonTools.putNotEmpty(eventParams, "mark_id", event.mObject.mMarkId)
                    }.apply {
                        RocketJsonTools.putNotEmpty(this, "type", event.mObject.mType)
                        RocketJsonTools.putNotEmpty(this, "id", event.mObject.mId)
                        RocketJsonTools.putNotEmpty(this, "lang", event.mObject.mLang)
                        RocketJsonTools.putNotEmpty(this, "epg_id", event.mObject.mEpgId)
                    }
                )
                // The hash comes from the payload rather than the event, yet it is placed beside
                // the event's own fields.
                RocketJsonTools.putNotEmpty(eventParams, "verimatrix_hash", payload.mVerimatrixHash)
                RocketJsonTools.putNotEmpty(
                    eventParams, "context",
                    if (event.mPlaybackContext == null) null else event.mPlaybackContext.name.lowercase()
                )
                val speed = event.mPlaybackSpeed
                // Negative speeds are left out entirely. Any other value, 0 included, is sent as
                // its string form rather than as a number.
                if (speed >= 0) {
                    RocketJsonTools.putNotEmpty(eventParams, "playback_speed", speed.toString() + "")
                }
                RocketJsonTools.putNotEmpty(eventParams, "time_passed_from_playback_start_msec", event.mTimePassedFromPlaybackStartMsec)
                RocketJsonTools.putNotEmpty(eventParams, "playback_position_msec", event.mPlaybackPositionMsec)
                RocketJsonTools.putNotEmpty(eventParams, "waiting_duration_msec", event.mWaitingDurationMsec)
                RocketJsonTools.putNotEmpty(eventParams, "playback_interval_duration_msec", event.mPlaybackIntervalDurationMsec)
                RocketJsonTools.putNotEmpty(eventParams, "buffer_size_msec", event.mBufferSizeMsec)
                RocketJsonTools.putNotEmpty(
                    eventParams, "network",
                    if (event.mNetwork == null) null else JSONObject().apply {
                        // Bandwidths arrive in bits per second and are divided by 1000 to match
                        // the kbps key names, so 2 500 000 becomes 2500. Type and status are added
                        // only when they are present.
                        RocketJsonTools.putNotEmpty(this, "avg_bandwidth_kbps", event.mNetwork.mAvgBandwidthBps / 1000)
                        RocketJsonTools.putNotEmpty(this, "current_bandwidth_kbps", event.mNetwork.mCurrentBandwidthBps / 1000)
                        if (event.mNetwork.mType != null) {
                            RocketJsonTools.putNotEmpty(this, "type", event.mNetwork.mType.lowercase())
                        }
                        if (event.mNetwork.mNetworkStatus != null) {
                            RocketJsonTools.putNotEmpty(this, "status", event.mNetwork.mNetworkStatus.name.lowercase())
                        }
                    }
                )
                // Same bits-to-kilobits scaling as the network block: 4 000 000 becomes 4000.
                RocketJsonTools.putNotEmpty(eventParams, "media_avg_bitrate_kbps", event.mMediaAvgBitrateBps / 1000)
                RocketJsonTools.putNotEmpty(eventParams, "media_current_bitrate_kbps", event.mMediaCurrentBitrateBps / 1000)
                RocketJsonTools.putNotEmpty(eventParams, "playback_event_index", event.mPlaybackEventIndex)
                RocketJsonTools.putNotEmpty(eventParams, "dropped_frames_count", event.mDroppedFramesCount)
                RocketJsonTools.putNotEmpty(
                    eventParams, "playback_additional_data",
                    if (event.mPlaybackAdditionalData == null) null else JSONObject().apply {
                        // For quality-change events, mAbrVideoSegmentQuality is the new level and
                        // is paired with the old one. For every other event it is sent with the
                        // audio quality under the plain keys. Audio quality is never sent for
                        // quality-change events.
                        if (event.mName == PlaybackEvent.Name.ABR_QUALITY_CHANGED) {
                            RocketJsonTools.putNotEmpty(
                                this, "new_abr_video_segment_quality",
                                event.mPlaybackAdditionalData.mAbrVideoSegmentQuality
                            )
                            RocketJsonTools.putNotEmpty(
                                this, "old_abr_video_segment_quality",
                                event.mPlaybackAdditionalData.mOldAbrVideoSegmentQuality
                            )
                        } else {
                            RocketJsonTools.putNotEmpty(
                                this, "abr_video_segment_quality",
                                event.mPlaybackAdditionalData.mAbrVideoSegmentQuality
                            )
                            RocketJsonTools.putNotEmpty(
                                this, "abr_audio_segment_quality",
                                event.mPlaybackAdditionalData.mAbrAudioSegmentQuality
                            )
                        }
                    }
                )
                RocketJsonTools.putNotEmpty(
                    eventParams, "error",
                    if (event.mError == null) null else JSONObject().apply {
                        RocketJsonTools.putNotEmpty(this, "url", event.mError.mUrl)
                        RocketJsonTools.putNotEmpty(this, "severity", event.mError.mSeverity)
                        RocketJsonTools.putNotEmpty(this, "scope", event.mError.mScope)
                        RocketJsonTools.putNotEmpty(this, "origin", event.mError.mOrigin)
                        RocketJsonTools.putNotEmpty(this, "developer_code", event.mError.mDeveloperCode)
                        RocketJsonTools.putNotEmpty(this, "developer_message", event.mError.mDeveloperMessage)
                        // error_details nests inside error, which itself sits inside the event,
                        // giving two levels of nesting. Both the native message and the stack
                        // trace pass through StringUtils.substring(512, …).
                        RocketJsonTools.putNotEmpty(
                            this, "error_details", if (event.mError.mErrorDetails == null) null else JSONObject().apply {
                                RocketJsonTools.putNotEmpty(
                                    this, "native_message",
                                    StringUtils.substring(512, event.mError.mErrorDetails.mNativeMessage)
                                )
                                RocketJsonTools.putNotEmpty(this, "domain", event.mError.mErrorDetails.mDomain)
                                RocketJsonTools.putNotEmpty(
                                    this, "stack_trace",
                                    StringUtils.substring(512, event.mError.mErrorDetails.mStackTrace)
                                )
                                val mResponseHttpCode = event.mError.mErrorDetails.mResponseHttpCode
                                // Only positive HTTP codes are sent; 0 or a negative value leaves
                                // the key out.
                                if (mResponseHttpCode > 0) {
                                    RocketJsonTools.putNotEmpty(
                                        this, "response_http_code", mResponseHttpCode
                                    )
                                }
                                val mResponseCode = event.mError.mErrorDetails.mApiResponseCode
                                // The API code follows the same rule, so a value of 0 is treated
                                // as absent.
                                if (mResponseCode > 0) {
                                    RocketJsonTools.putNotEmpty(this, "api_response_code", mResponseCode)
                                }
                                RocketJsonTools.putNotEmpty(this, "api_response_message", event.mError.mErrorDetails.mApiResponseMessage)
                                RocketJsonTools.putNotEmpty(this, "api_response_user_message", event.mError.mErrorDetails.mApiResponseUserMessage)
                            }
                        )
                    }
                )
            } else {
                params = null
            }
            // Merge the event fields into the base JSON
            if (params != null) {
                // Copies each scratch key into the parent JSON, and JSONObject.put replaces any
                // key the parent already holds. A JSONException on one key is printed and the loop
                // moves on, so the remaining keys are still merged.
                for (it in params.keys()) {
                    try {
                        json.put(it, params[it])
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return json
    }

    /**
     * PLAYBACK_EVENT_INDEX_GEN is static, so one counter is shared by every instance in the
     * process. It starts at 0, and AtomicInteger keeps increments consistent across threads.
     */
    companion object {
        @JvmField
        val PLAYBACK_EVENT_INDEX_GEN = AtomicInteger()
    }
}
