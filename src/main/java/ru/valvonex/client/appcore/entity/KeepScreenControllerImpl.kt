/*
 * Sets or clears the activity window's keep-screen-on flag, posting each change to the UI thread.
 * With a null activity, both calls do nothing.
 */
package ru.valvonex.client.appcore.entity

import android.app.Activity
import javax.inject.Inject
import ru.valvonex.utils.ActivityUtils
import ru.valvonex.utils.ThreadUtils

class KeepScreenControllerImpl @Inject constructor(
     val activity: Activity?,
) : KeepScreenController {
    override fun start() {
        activity?.let { ThreadUtils.runOnUiThread { ActivityUtils.setWindowKeepScreenOn(it, true) } }
    }

    override fun stop() {
        activity?.let { ThreadUtils.runOnUiThread { ActivityUtils.setWindowKeepScreenOn(it, false) } }
    }
}
