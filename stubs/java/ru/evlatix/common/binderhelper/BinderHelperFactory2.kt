/*
 * Stand-in for the device vendor's common libraries (binder helper, coroutine dispatchers, logger)
 * that its service SDKs in ru.evlatix.services build on; only their BuildConfig classes are in the
 * tree and no registry serves them. Only the members the SDK code calls.
 */
package ru.evlatix.common.binderhelper

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.IInterface

/** Makes the BinderHelper of the service that intent binds to; converter turns its binder into T. */
interface BinderHelperFactory2 {
    fun <T : IInterface> create(context: Context, intent: Intent, converter: (IBinder?) -> T?): BinderHelper<T>
}
