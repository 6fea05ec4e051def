/*
 * Turns a raw Binder object into the AIDL environment info service interface.
 */
package ru.evlatix.services.published.environment.info

import android.os.IBinder

/**
 * Converter to create [IPublicEnvironmentInfoService]
 */
internal object EnvironmentInfoServiceConverter : (IBinder?) -> IPublicEnvironmentInfoService? {
    /**
     * Stub.asInterface returns null for a null binder, so a missing binder yields null.
     */
    override fun invoke(binder: IBinder?): IPublicEnvironmentInfoService? =
        IPublicEnvironmentInfoService.Stub.asInterface(binder)
}
