package ru.valvonex.client.appcore.entity

import android.view.View
import android.widget.FrameLayout

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.client.appcore.R
import ru.valvonex.client.gcm.DialRemoteDevice
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl
import ru.valvonex.utils.ViewUtils

/**
 * The remote panel for a DIAL device (cast_controls in the activity view): forward, rewind and
 * pause controls; a tap on the panel runs the click listener it was shown with.
 */
@Singleton
class DialRemoteController @Inject
constructor(val mActivityView: View) {
    val mIsShowed = AtomicBoolean(false)

    /** Shows the panel with fresh controls; on the UI thread. */
    fun show(onPanelClick: View.OnClickListener) {
        AuthImplLambda61(this, onPanelClick, 1).run()
    }

    /** Empties and hides the panel; on the UI thread. */
    fun close() {
        val layout = mActivityView.findViewById<FrameLayout>(R.id.cast_controls) ?: return
        DialRemoteControllerCloseAction(layout).invoke()
        ViewUtils.setViewVisible(layout, false)
    }

    companion object {
        @JvmStatic
        fun dialRemoteDevice(): DialRemoteDevice? =
            RemoteDeviceControllerImpl.INSTANCE.getConnectedDevice() as? DialRemoteDevice
    }
}
