/*
 * Shares FPS measurement state process-wide: a Choreographer fetched without locking on first
 * access, plus the current config and callback.
 */
package ru.valvonex.appcore.benchmark

import android.view.Choreographer
import ru.valvonex.appcore.benchmark.callbacks.EveryFrameCallback
import ru.valvonex.appcore.benchmark.measurers.common.Config

object FpsMeasurementController {
    val choreographer by lazy(mode = LazyThreadSafetyMode.NONE) {
        Choreographer.getInstance()
    }

    var currentConfig: Config? = null
    var currentCallback: EveryFrameCallback? = null
}
