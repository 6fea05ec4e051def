/*
 * Builds a PublicDeviceInfoManagerImpl that reaches the device-info service over a binder. create
 * hands the context, the fixed BIND_INTENT and the binder converter to the helper factory, then
 * passes the resulting helper and the dispatchers to the manager.
 */
package ru.evlatix.services.published.deviceinfo

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import ru.evlatix.common.binderhelper.BinderHelperFactory2Impl
import ru.evlatix.common.coroutines.CoroutineDispatchers

public object PublicDeviceInfoFactory {
    @JvmField
    public val BIND_INTENT: Intent = Intent().apply {
        // An explicit component, so binding targets exactly this one service.
        component = ComponentName(
            "ru.evlatix.services",
            "ru.evlatix.services.published.deviceinfo.PublicDeviceInfoService",
        )
    }

    @JvmStatic
    public fun create(
        context: Context,
        coroutineDispatchers: CoroutineDispatchers,
        binderHelperFactory2: BinderHelperFactory2Impl,
    ): PublicDeviceInfoManagerImpl {
        val helper = binderHelperFactory2.create(context, BIND_INTENT, PublicDeviceInfoBinderServiceConverter)

        return PublicDeviceInfoManagerImpl(
            coroutineDispatchers = coroutineDispatchers,
            helper = helper,
        )
    }
}
