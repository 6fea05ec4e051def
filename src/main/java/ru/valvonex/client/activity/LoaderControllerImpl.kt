/*
 * Shows and hides a loader view and keeps it up for about one second after show. show records the
 * time and makes the view visible on the UI thread. hide posts the hiding with the rest of that
 * second as its delay. A navigator listener calls hide before each new fragment, and both
 * listeners are removed when the activity is destroyed.
 */
package ru.valvonex.client.activity

import android.view.View
import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.client.appcore.entity.LoaderController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.setViewVisible

@Singleton
class LoaderControllerImpl @Inject constructor(
    val contentView: View,
    val navigator: Navigator,
    val activityCallbacksProvider: ActivityCallbacksProvider
) : LoaderController {
    /**
     * Set by show and 0 until then, so a hide before any show computes a large negative delay.
     */
    var showStartTimeMillis: Long = 0

    val fragmentsChangedListener: Navigator.FragmentsChangedListener = object : Navigator.FragmentsChangedListener {
        override fun onNewFragment(fragment: Fragment?) {
        }

        override fun beforeNewFragment(fragment: Fragment?, newFragment: Fragment?) {
            hide()
        }

        override fun beforeCloseFragment(fragment: Fragment?, nextFragment: Fragment?) {
        }
    }

    init {
        val lifecycleListener = object : SimpleActivityLifecycleListener() {
            // Removes both the fragment listener and this lifecycle listener itself, so neither is
            // called again after destroy.
            override fun onDestroy() {
                navigator.unRegisterFragmentChangedListener(fragmentsChangedListener)
                activityCallbacksProvider.unregister(this)
            }
        }
        navigator.registerFragmentChangedListener(fragmentsChangedListener)
        activityCallbacksProvider.register(lifecycleListener)
    }

    override fun hide() {
        // For example, a show at t=5000 and a hide at t=5300 give a 700 ms delay. A hide at t=6500
        // gives -500.
        ThreadUtils.postOnUiThreadDelayed(showStartTimeMillis + 1000 - System.currentTimeMillis(),
                { contentView.setViewVisible(false) })
    }

    override fun show() {
        showStartTimeMillis = System.currentTimeMillis()
        ThreadUtils.runOnUiThread({ contentView.setViewVisible(true) })
    }
}
