/*
 * Holds kept instances in a mutable map keyed by their class.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.instance_keeper

import kotlin.reflect.KClass

internal class DefaultInstanceKeeperDispatcher : InstanceKeeperDispatcher {
    val map: HashMap<KClass<*>, InstanceKeeper.Instance> = HashMap()
}
