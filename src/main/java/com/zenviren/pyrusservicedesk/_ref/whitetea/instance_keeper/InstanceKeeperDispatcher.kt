/*
 * Marks the keeper type the default dispatcher implements, adding no members.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.instance_keeper

interface InstanceKeeperDispatcher : InstanceKeeper
