/*
 * Owns a dispatcher for the lifetime of a ViewModelStore and destroys every kept instance when
 * cleared.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.instance_keeper

import androidx.lifecycle.ViewModel

internal class InstanceKeeperViewModel : ViewModel() {

    val instanceKeeperDispatcher: DefaultInstanceKeeperDispatcher = DefaultInstanceKeeperDispatcher()

    override fun onCleared() {
        with(instanceKeeperDispatcher) {
            map.values.forEach(InstanceKeeper.Instance::onDestroy)
            // Emptying the map after destroying means a later lookup builds fresh instances.
            map.clear()
        }
    }
}
