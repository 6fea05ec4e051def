/*
 * Gives a TeaFragment an instance keeper tied to its viewModelStore and caches stores in it by
 * class key. instanceKeeper fetches or creates an InstanceKeeperViewModel from that store, so the
 * same dispatcher lives as long as the store does. getStore then returns the store kept under a
 * key, or builds one with the factory and registers it.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.instance_keeper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenviren.pyrusservicedesk._ref.whitetea.android.TeaFragment
import com.zenviren.pyrusservicedesk._ref.whitetea.core.Store

import kotlin.reflect.KClass

internal fun DefaultInstanceKeeperDispatcher.getStore(key: KClass<*>, factory: () -> Store<*, *, *>): Store<*, *, *> {
    // The factory runs only when the key is absent. A present entry is cast to StoreInstance, so a
    // different Instance type under the same key throws ClassCastException.
    val instance = map[key] as StoreInstance<*>? ?: StoreInstance(factory())
        .also { map.putUnique(key, it) }
    return instance.store
}

internal fun TeaFragment.instanceKeeper(): DefaultInstanceKeeperDispatcher =
    ViewModelProvider(
        viewModelStore,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = InstanceKeeperViewModel() as T
        }
    ).get(InstanceKeeperViewModel::class).instanceKeeperDispatcher

/**
 * Registration must not replace an entry, so a second instance under a key throws.
 */
private fun HashMap<KClass<*>, InstanceKeeper.Instance>.putUnique(key: KClass<*>, instance: InstanceKeeper.Instance) {
    if (containsKey(key)) {
        throw IllegalStateException("Another instance is already associated with the key: $key")
    }
    put(key, instance)
}
