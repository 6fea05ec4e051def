/*
 * Renders one frame of a preloaded DASH segment into a cached bitmap. run, on the frame thread,
 * narrows the shared manifest to the chosen representation. It concatenates that representation's
 * initialization segment and one media fragment, read through the cache, into a temporary mp4
 * file. It then posts playback of that file to the controller's player thread. The listener sizes
 * a bitmap once tracks are known and, on the first rendered frame, copies the surface into it with
 * PixelCopy, crops it and stores it. It then cleans up and counts down the controller's mLatch,
 * which run awaits for up to DOWNLOADER_TIMEOUT_MS.
 */
package ru.valvonex.client.player

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.PixelCopy
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.StreamKey
import androidx.media3.common.Tracks
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.RangedUri
import java.io.File
import java.io.FileOutputStream
import java.io.SequenceInputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import ru.valvonex.client.appcore.entity.LimitedChunksDashDownloader
import ru.valvonex.client.player.FlowPreloadControllerImpl.Companion.DOWNLOADER_TIMEOUT_MS
import ru.valvonex.client.player.FlowPreloadControllerImpl.Companion.FLOW_CACHE_KEY
import ru.valvonex.logging.L
import ru.valvonex.tools.imagefetcher.ImageCache

/**
 * Target aspect ratio of about 1.778; wider frames are cropped down to it.
 */
private const val ASPECT_RATIO_16_9 = 16f / 9

/**
 * Crop rectangle in source pixel coordinates, passed to Bitmap.createBitmap.
 */
private data class Crop(val x: Int, val y: Int, val width: Int, val height: Int)

/**
 * Built once per finished download. It keeps the downloader so it can read the segment number the
 * downloader chose.
 */
internal class FlowPreloadTask(
    private val impl: FlowPreloadControllerImpl,
    private val manifest: Ref.ObjectRef<DashManifest>,
    private val chosenRepresentationIndex: Int,
    private val dataSource: CacheDataSource,
    private val downloader: LimitedChunksDashDownloader,
    private val key: String,
    private val callback: (Boolean) -> Unit,
    private val startSeconds: Int
) : Runnable {

    override fun run() {
        // Start time for the render-duration log line.
        val startRenderTime = System.currentTimeMillis()
        try {
            // Copying with a single StreamKey keeps only the chosen representation, so
            // representations[0] below is that one.
            manifest.element = manifest.element.copy(
                listOf(StreamKey(0, 0, chosenRepresentationIndex)),
            )
            val representation = manifest.element.getPeriod(0).adaptationSets[0].representations[0]
            // The !! throws when there is no initialization uri, and the outer catch then reports
            // false.
            val dataSpec = DashUtil.buildDataSpec(
                representation, representation.initializationUri!!, 0
            )
            val stream1 = DataSourceInputStream(dataSource, dataSpec)
            // A negative segment number is treated as segment 0.
            val chosenSegmentNum: Long =
                downloader.mChosenSegmentNum.let { if (it < 0) 0L else it }
            // Builds the fragment name from the segment number and the 1-based representation
            // number; segment 5 with index 1 gives "fragment-5-f2-v1-x3.m4s".
            val rescaleRangeUrl =
                "fragment-$chosenSegmentNum-f${chosenRepresentationIndex + 1}-v1-x3.m4s"
            // A length of -1 reads the whole resource, resolved against the representation's base
            // url.
            val dataSpec2 = DashUtil.buildDataSpec(
                representation, RangedUri(rescaleRangeUrl, 0L, -1L), 0
            )
            val stream2 = DataSourceInputStream(dataSource, dataSpec2)
            // Yields all of the initialization segment and then the fragment, so the file starts
            // with the init data the player needs.
            val seqStream = SequenceInputStream(stream1, stream2)
            val fileName = "temporary_flow_$key"
            // A null directory places the file in the system temp directory, with a random part
            // added to the name.
            val container = File.createTempFile(fileName, ".mp4", null)
            val fileOutput = FileOutputStream(container)
            // LOAD VIDEO STREAM TO A TEMPORARY FILE
            val buffer = ByteArray(1024 * 4)
            try {
                // The nested use blocks close all four streams even when a read or write fails.
                stream1.use {
                    stream2.use {
                        seqStream.use { stream ->
                            fileOutput.use { output ->
                                while (true) {
                                    val byteCount = stream.read(buffer)
                                    if (byteCount == -1) break

                                    // use read byteCount into buffer so that we only write correct bytes
                                    output.write(buffer, 0, byteCount)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Removes the partial file before rethrowing; the outer catch then reports false.
                container.delete()
                throw e
            }
            // Both values are written on the player thread. frameListener is also read there by
            // the timeout post below.
            var bitmap : Bitmap? = null
            var frameListener: Player.Listener? = null
            // The player is bound to the exoHandler looper, so all playback setup happens inside
            // this post.
            impl.exoHandler.post {
                if (!impl.isFetchStopped) {
                    // Off-screen texture that only receives decoder output for PixelCopy; it is
                    // never shown.
                    val surfaceTexture = SurfaceTexture(false)
                    val surface = Surface(surfaceTexture)
                    impl.exoplayer?.setVideoSurface(surface)
                    // The start position is in milliseconds; startSeconds 12 gives 12000.
                    impl.exoplayer?.setMediaItem(
                        MediaItem.Builder().setUri(Uri.fromFile(container)).build(),
                        startSeconds * 1000L
                    )
                    val listener = object : Player.Listener {
                        override fun onTracksChanged(tracks: Tracks) {
                            // The bitmap is sized from the first track of the first group. If
                            // allocation runs out of memory, bitmap stays null and the first-frame
                            // handler reports false.
                            val trackFormat = tracks.groups.getOrNull(0)
                                ?.getTrackFormat(0)
                            if (trackFormat != null) {
                                try {
                                    bitmap = Bitmap.createBitmap(
                                        trackFormat.width,
                                        trackFormat.height,
                                        Bitmap.Config.ARGB_8888
                                    )
                                } catch (oom: OutOfMemoryError) {
                                    ImageCache.getInstance().clearMemCache()
                                }
                            }
                        }

                        // PixelCopy delivers its result on exoHandler, so the cleanup below also
                        // runs on the player thread.
                        override fun onRenderedFirstFrame() {
                            bitmap?.let { frame ->
                                PixelCopy.request(surface, frame, { result ->
                                    var targetBmp = frame
                                    var cached = false
                                    if (result == PixelCopy.SUCCESS) {
                                        val cacheKey = "$FLOW_CACHE_KEY${key}"
                                        val imageCache = ImageCache.getInstance()
                                        try {
                                            // Only frames wider than 16:9 are cropped. Such frames
                                            // take the width-cropping branch: 1920x800 gives width
                                            // 800*16/9 = 1422 and x = (1920-1422)/2 = 249, a
                                            // centred 1422x800 crop.
                                            if (frame.width > frame.height && frame.width
                                                    .toFloat() / frame.height > ASPECT_RATIO_16_9
                                            ) {
                                                val (x, y, w, h ) =
                                                    if (ASPECT_RATIO_16_9 > frame.width
                                                            .toFloat() / frame.height
                                                    ) {
                                                        val hLoss = frame.width * 9 / 16
                                                        Crop(0, (frame.height - hLoss) / 2, frame.width, hLoss)
                                                    } else {
                                                        val wLoss = frame.height * 16 / 9
                                                        Crop((frame.width - wLoss) / 2, 0, wLoss, frame.height)
                                                    }
                                                targetBmp = Bitmap.createBitmap(frame, x, y, w, h)
                                            }
                                            // Stored under the key preload checks, so later
                                            // preloads of this key are skipped.
                                            imageCache.mFlowImagesLRUCache.put(cacheKey, targetBmp)
                                            cached = true
                                        } catch (oom: OutOfMemoryError) {
                                            imageCache.clearMemCache()
                                        }
                                    }
                                    container.delete()
                                    callback(cached)
                                    // The player is stopped and kept for the next task, and is
                                    // released only by onStop or activity destroy.
                                    impl.exoplayer?.let { player ->
                                        player.removeListener(this)
                                        player.stop()
                                        player.clearVideoSurface()
                                    }
                                    surface.release()
                                    surfaceTexture.release()
                                    L.i("FlowPreloadController", "rendered flow frame for ${System.currentTimeMillis() - startRenderTime}")
                                    // The latch is swapped before the countdown, so the waiting
                                    // task wakes and the next task gets a fresh latch.
                                    val oldCountDownLatch = impl.mLatch
                                    impl.mLatch = CountDownLatch(1)
                                    oldCountDownLatch.countDown()
                                }, impl.exoHandler)
                            } ?: run {
                                // With no bitmap, the same cleanup runs, but the result reported
                                // is false.
                                container.delete()
                                callback(false)
                                impl.exoplayer?.let { player ->
                                    player.removeListener(this)
                                    player.stop()
                                    player.clearVideoSurface()
                                }
                                surface.release()
                                surfaceTexture.release()
                                val oldCountDownLatch = impl.mLatch
                                impl.mLatch = CountDownLatch(1)
                                oldCountDownLatch.countDown()
                            }
                        }
                    }
                    frameListener = listener
                    impl.exoplayer?.addListener(listener)
                    impl.exoplayer?.prepare()
                } else {
                    // The controller stopped after the file was written, so the file is removed
                    // and false reported without playback.
                    container.delete()
                    callback(false)
                }
            }
            // On timeout, only the listener is detached, in a post to the player thread; the
            // callback is not called here.
            if (!impl.mLatch.await(DOWNLOADER_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                impl.exoHandler.post {
                    frameListener?.let { impl.exoplayer?.removeListener(it) }
                }
            }
        } catch (e: Exception) {
            // Any failure before playback, such as reading a segment or writing the file, reports
            // false.
            callback(false)
            e.printStackTrace()
        }
    }
}
