package ru.valvonex.client.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per injecting component; it records whether runtime updates are still allowed.
 */
@Singleton
class ChannelsRuntimeUpdaterImpl @Inject constructor(): ChannelsRuntimeUpdater {

    @Volatile
    var isRuntimeUpdatesEnabled: Boolean = true
        private set

    override fun disableRuntimeUpdates() {
        isRuntimeUpdatesEnabled = false
    }
}
