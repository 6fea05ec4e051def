/*
 * Declares the destroy hook a kept instance receives when its owner clears.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.instance_keeper

interface InstanceKeeper {

    interface Instance {
        fun onDestroy()
    }
}
