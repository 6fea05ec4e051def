/*
 * Packs many unrelated one-argument lambda bodies into one Function1, picking one by the
 * constructor's integer. The bodies include codec and visibility predicates, Compose semantics and
 * modifier steps, image fetching steps and a touch-state number. Each branch casts its argument to
 * the type it needs, so an argument of the wrong type throws ClassCastException. Several ids, and
 * every id outside 0 to 17, return Unit without reading the argument.
 */
package ru.valvonex.codecs

import android.media.MediaCodecInfo

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

import ru.valvonex.client.di.blockingGet
import ru.valvonex.client.screensimpl.infinity.VideoItemLayoutEvent
import ru.valvonex.dskt.TouchState
import ru.valvonex.tools.di.ImageComponent
import ru.valvonex.tools.di.ImageComponentHolder
import ru.valvonex.tools.imagefetcher.BitmapNetLayer
import ru.valvonex.tools.imagefetcher.BitmapSdLayer
import ru.valvonex.tools.imagefetcher.ImageFetcherCallback
import ru.valvonex.uikit.compose.DpadFocusManager
import ru.valvonex.utils.Tracer

public class CodecInfoCollectorLambda0(private val classId: Int) : Function1<Any?, Any?> {

    // classId picks which of the merged lambda bodies runs
    override fun invoke(p0: Any?): Any? {
        return when (classId) {
            0 -> {
                // The nullable cast makes a null argument yield false instead of throwing; this
                // repeats the first filter in collectAllDecodersInfo.
                val info = p0 as MediaCodecInfo?
                info != null && !info.isEncoder && !info.supportedTypes.isNullOrEmpty()
            }
            1 -> {
                (p0 as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            2 -> Unit
            3 -> Unit
            4 -> (p0 as VideoItemLayoutEvent).isFullyVisible
            5 -> {
                val event = p0 as VideoItemLayoutEvent
                // Example: a visible event at 59 percent gives false and at 60 gives true; an
                // event that is not visible gives false at any percentage.
                event.isVisible && event.percentsVisible >= 60
            }
            // Repeats the final filter in collectAllDecodersInfo.
            6 -> (p0 as SimpleCodecInfo).format.isNotBlank()
            7 -> {
                val callback = p0 as ImageFetcherCallback
                val prefetcher = (ImageComponentHolder.blockingGet() as ImageComponent).prefetcher()
                // keep prefetching from competing with the direct download
                prefetcher.setPaused(true)
                // finally resumes the prefetcher even if download throws, so a failed download
                // never leaves it paused.
                try {
                    BitmapNetLayer.download(callback)
                } finally {
                    prefetcher.setPaused(false)
                }
                Unit
            }
            8 -> {
                val callback = p0 as ImageFetcherCallback
                // Tries the sources in order and stops at the first that returns true: image
                // processor, SD layer, then joining a running prefetch; only if all three return
                // false is a network request enqueued.
                if (!BitmapSdLayer.tryImageProcessor(callback) && !BitmapSdLayer.tryLoadSd(callback)
                        && !(ImageComponentHolder.blockingGet() as ImageComponent).prefetcher()
                        .subscribeIfPrefetching(callback)) {
                    BitmapNetLayer.enqueue(callback)
                }
                Unit
            }
            9 -> when (p0 as TouchState) {
                // Returns 0.94 while touched and 1.0 for every other state.
                TouchState.Touched -> 0.94f
                else -> 1.0f
            }
            10 -> Unit
            // Wraps the string argument in a new DpadFocusManagerLocal.
            11 -> DpadFocusManager.DpadFocusManagerLocal(p0 as String)
            12 -> {
                // Logs the call stack so calls to this no-op focus listener can be traced.
                Tracer.logCallStack("empty focus changed listener invoked!")
                Unit
            }
            13 -> Unit
            // Ignores its argument and always answers false.
            14 -> false
            // Makes the modifier fill the full available height.
            15 -> (p0 as Modifier).fillMaxHeight(1.0f)
            16 -> Unit
            17 -> Unit
            else -> Unit
        }
    }
}
