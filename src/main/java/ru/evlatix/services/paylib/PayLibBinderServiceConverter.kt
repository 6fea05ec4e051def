package ru.evlatix.services.paylib

import android.os.IBinder

/**
 * Converts a service binder into [IPayLibService], or null when there is no binder.
 */
private object PayLibBinderServiceConverter : (IBinder?) -> IPayLibService? {
    override fun invoke(binder: IBinder?): IPayLibService? {
        return binder?.let {
            // A binder from this process is used directly; any other binder is wrapped in a Proxy
            // so calls go over IPC.
            it.queryLocalInterface("ru.evlatix.services.paylib.IPayLibService") as? IPayLibService
                ?: IPayLibService.Stub.Proxy(it)
        }
    }
}
