package ru.valvonex.client.appcore.entity

import android.view.View

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.client.gcm.DialRemoteDevice
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl

@Singleton
class DialRemoteController @Inject
constructor(val mActivityView: View) {
    val mIsShowed = AtomicBoolean(false)

    companion object {
        @JvmStatic
        fun dialRemoteDevice(): DialRemoteDevice? =
            RemoteDeviceControllerImpl.INSTANCE.getConnectedDevice() as? DialRemoteDevice
    }
}
