/*
 * Carries out a deferred call chosen by kind, with target as the receiver, argument as a second
 * object and value as an int code. The calls are: delivering an activity result or a failed
 * IntentSender launch to an ActivityResultRegistry, reporting an acquired DRM session to a media3
 * or exoplayer2 listener, copying a scaled video frame from the player surface, notifying a
 * trick-play preview, starting the download service in the foreground, and storing an int
 * preference. Each kind casts target and argument to the types it expects, so a mismatched pair
 * throws ClassCastException when run.
 */
package ru.valvonex.logging

import ru.valvonex.preference.PreferenceType
import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.PixelCopy
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import java.time.LocalDateTime
import java.time.ZoneId
import ru.valvonex.client.media.SeekPreviewLoadListener
import ru.valvonex.client.player.PlayerViewPresenterImpl
import ru.valvonex.client.player.VideoFrameCopyListener
import ru.valvonex.client.player.SpritePreviewTrickPlayController
import ru.valvonex.exodownloader.DownloadServiceManager
import ru.valvonex.logging.applog.AppLogger
import ru.valvonex.models.AppLog
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.BuildConfigUtils
import ru.valvonex.utils.ForegroundServiceCompat
import ru.valvonex.utils.StringUtils

/**
 * One Runnable for unrelated tasks of other classes, selected by kind, with a target, an argument
 * and an int value. (Kind 0, L's log record, is LogRecordTask; kind 12, the POST result log, is in RequestCallable.)
 */
class IntArgumentRunnable : Runnable {
    /**
     * Selects the branch of run; any kind not listed falls through to the preference write.
     */
    val kind: Int
    val target: Any?
    val value: Int
    val argument: Any?

    constructor(target: Any?, value: Int, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
        this.argument = argument
    }

    /**
     * Sets the same fields as the first constructor, with argument and value swapped in the
     * parameter list. Both signatures leave the object in the same state.
     */
    constructor(target: Any?, argument: Any?, value: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.value = value
    }

    override fun run() {
        when (kind) {
            1 -> {
                // value is the request code under which the registry delivers the result's already
                // known value.
                val result = argument as ActivityResultContract.SynchronousResult<*>
                (target as ActivityResultRegistry).dispatchResult(value, result.value)
            }
            // Reports Activity.RESULT_CANCELED and carries the send exception in
            // the extra.
            2 -> {
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        argument as IntentSender.SendIntentException?
                    )
                (target as ActivityResultRegistry).dispatchResult(value, Activity.RESULT_CANCELED, intent)
            }
            // Kinds 3 and 5 do the same thing, for the media3 and the exoplayer2 listener types.
            // value is passed as the session state.
            3 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                val listener = argument as DrmSessionEventListener
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, value)
            }
            5 -> {
                val dispatcher = target as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
                val listener = argument as com.google.android.exoplayer2.drm.DrmSessionEventListener
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, value)
            }
            // value divides the view size: 1920x1080 with factor 4 gives a 480x270 bitmap. The
            // factor must be positive and no larger than either side. createBitmap is outside the
            // try.
            9 -> {
                val presenter = target as PlayerViewPresenterImpl
                val scaleFactor = value
                val listener = argument as PlayerViewPresenterImpl.VideoFrameListener
                val playerView = presenter.mPlayerView
                val view = playerView?.getSurfaceView()
                val holder = view?.holder
                val surface = holder?.surface
                // If the view or its surface is missing, or the surface is not valid, nothing
                // happens and listener is never called.
                if (view != null && surface != null && surface.isValid) {
                    val width = view.width
                    val height = view.height
                    if (width > 0 && height > 0) {
                        val bitmap = Bitmap.createBitmap(width / scaleFactor, height / scaleFactor, Bitmap.Config.ARGB_8888)
                        try {
                            // The copy completes on mUiHandler, and its outcome goes to
                            // VideoFrameCopyListener together with the view, bitmap and listener.
                            // A request that throws is only logged, and listener then gets no
                            // call.
                            PixelCopy.request(
                                surface,
                                bitmap,
                                VideoFrameCopyListener(view, bitmap, listener),
                                presenter.mUiHandler
                            )
                        } catch (e: Throwable) {
                            L.d("can't take video screenshot", e.message)
                        }
                    } else {
                        // A view that is not laid out yet (zero width or height) reports no frame
                        // instead of creating an empty bitmap.
                        listener.onReady(null, false)
                    }
                }
            }
            10 -> {
                val controller = target as SpritePreviewTrickPlayController
                val sprite = controller.mSprite
                // value is passed on together with the controller's current sprite.
                controller.notifyPreviewLoaded(argument as SeekPreviewLoadListener, sprite, value)
            }
            11 -> {
                val sdkInt = Build.VERSION.SDK_INT
                val service = target as DownloadServiceManager.ExoDownloadService
                val notificationId = value
                val notification = argument as Notification
                // From API 34 (UPSIDE_DOWN_CAKE), a foreground service has to declare its type, so
                // that path goes through ForegroundServiceCompat.startDataSync. Older versions use
                // plain startForeground; in both paths value is the notification id.
                if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ForegroundServiceCompat.startDataSync(service, notificationId, notification)
                } else {
                    service.startForeground(notificationId, notification)
                }
            }
            else -> {
                // Default kind: stores value under key argument. If the write fails, it reports the
                // assert and then clears the whole preferences store.
                val key = argument as String?
                val manager = target as PreferencesManager
                try {
                    // Any exception from reading the Base source, putInt or commit lands in the
                    // catch below.
                    val editor = manager.preferenceSourceManager[PreferenceType.Base].editor
                    editor.putInt(key, value)
                    editor.commit()
                } catch (e: Throwable) {
                    Assert.fail(e)
                    manager.clear()
                }
            }
        }
    }
}
