/*
 * Wraps a Cancelable so that destroying the kept entry cancels it.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.instance_keeper

import com.zenviren.pyrusservicedesk._ref.whitetea.utils.Cancelable

internal class CancelableInstance<T : Cancelable>(val instance: T) : InstanceKeeper.Instance {
    override fun onDestroy() = instance.cancel()
}
