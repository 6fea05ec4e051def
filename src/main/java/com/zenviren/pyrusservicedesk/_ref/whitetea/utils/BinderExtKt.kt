/*
 * Ties a Binder's start and stop to a pair of lifecycle callbacks chosen by the mode.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.utils

import androidx.lifecycle.Lifecycle

import com.zenviren.pyrusservicedesk._ref.whitetea.androidutils.subscribe
import com.zenviren.pyrusservicedesk._ref.whitetea.bind.Binder
import com.zenviren.pyrusservicedesk._ref.whitetea.bind.BinderLifecycleMode

/**
 * The when covers all three modes, so a new mode needs a branch here. Each pair starts on an
 * opening event and stops on its matching closing event.
 */
fun Binder.attachTo(lifecycle: Lifecycle, mode: BinderLifecycleMode): Unit = when (mode) {
    BinderLifecycleMode.CREATE_DESTROY -> lifecycle.subscribe(onCreate = ::start, onDestroy = ::stop)
    BinderLifecycleMode.START_STOP -> lifecycle.subscribe(onStart = ::start, onStop = ::stop)
    BinderLifecycleMode.RESUME_PAUSE -> lifecycle.subscribe(onResume = ::start, onPause = ::stop)
}
