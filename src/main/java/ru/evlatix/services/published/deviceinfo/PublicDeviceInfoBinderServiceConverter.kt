package ru.evlatix.services.published.deviceinfo

import android.os.IBinder

/**
 * Converts a service binder into [IPublicDeviceInfoService], or null when there is no binder.
 */
internal object PublicDeviceInfoBinderServiceConverter : (IBinder?) -> IPublicDeviceInfoService? {
    override fun invoke(binder: IBinder?): IPublicDeviceInfoService? {
        return binder?.let {
            // queryLocalInterface returns the object itself in-process; otherwise, or on a type
            // mismatch, calls go through a Proxy.
            it.queryLocalInterface("ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoService") as? IPublicDeviceInfoService
                ?: IPublicDeviceInfoService.Stub.Proxy(it)
        }
    }
}
