/*
 * Ties the debug grid overlay to the activity lifecycle. The controller registers a listener with
 * ActivityCallbacksProvider as soon as it is constructed. In onDestroy that listener unregisters
 * itself and detaches the grid-type button's click listener. When the debug-grid develop option is
 * on at onCreate, the grid view's grid is cleared after a short delay on the main thread.
 */
package ru.valvonex.client.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.floatingactionbutton.FloatingActionButton

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.client.appivi.R
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.ThreadUtils

@Singleton
@StabilityInferred(parameters = 0)
class DebugGridViewController @Inject constructor(
    activity: Activity,
    val mLifecycleProvider: ActivityCallbacksProvider
) : BaseDebugGridViewController(activity) {
    val mGridTypeFab = activity.findViewById<FloatingActionButton>(R.id.onlineDebugGridTypeFab)

    private val lifecycleListener: SimpleActivityLifecycleListener = object : SimpleActivityLifecycleListener() {
        public override fun onCreate(intent: Intent?, savedInstanceState: Bundle?) {
            super.onCreate(intent, savedInstanceState)

            val isEnableDebugGrid = GeneralConstants.DevelopOptions.Drawing.isIsEnableDebugGrid
            if (isEnableDebugGrid) {
                // The 100 ms delay runs the reset after onCreate returns; a gridView that is still
                // null by then is skipped.
                ThreadUtils.getMainThreadHandler().postDelayed(Runnable {
                    val gridView = this@DebugGridViewController.gridView
                    if (gridView != null) gridView.grid = null
                }, 100)
            }
        }

        public override fun onDestroy() {
            mLifecycleProvider.unregister(this)
            mGridTypeFab?.setOnClickListener(null as View.OnClickListener?)
        }
    }

    init {
        mLifecycleProvider.register(lifecycleListener)
    }
}
