/*
 * Wraps a Store so that destroying the kept entry cancels the store.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.instance_keeper

import com.zenviren.pyrusservicedesk._ref.whitetea.core.Store

internal class StoreInstance<T : Store<*, *, *>>(val store: T) : InstanceKeeper.Instance {
    override fun onDestroy() = store.cancel()
}
