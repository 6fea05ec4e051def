/*
 * On a broadcast, removes cached version info and the stored WhoAmI from PersistCache, then
 * schedules the channels-row work the same way the install receiver does. The version-info key is
 * built from the app version recorded in the stored WhoAmI.
 */
package ru.valvonex.client.tv.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ru.valvonex.appcore.appstart.AppKeysUtil
import ru.valvonex.client.tv.data.channels.ChannelsWorkerStarter
import ru.valvonex.storage.PersistCache
import ru.valvonex.utils.Tracer

/**
 * BroadcastReceiver for package update.
 */
class PackageUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Tracer.logCallStack("PackageUpdateReceiver is called with intent:", intent)
        // при обновлении приложения очищаем из кэша данные о версии и WhoAmI
        val cache = PersistCache.getInstance()

        // When no WhoAmI is stored, the block is skipped and nothing is removed, but the
        // scheduling below still runs.
        AppKeysUtil.readStoredWhoAmI(cache)?.let { whoAmI ->
            cache.removeObject("last_version_info_string" + whoAmI.actual_app_version)
            Tracer.logCallStack("VersionInfo for app version " + whoAmI.actual_app_version + " is cleared from cache")
            cache.removeObject("whoAmI2_string")
            Tracer.logCallStack("WhoAmI with app version " + whoAmI.actual_app_version + " is cleared from cache")
        }

        ChannelsWorkerStarter.scheduleChannelsRowOnInstall(context)
    }
}
