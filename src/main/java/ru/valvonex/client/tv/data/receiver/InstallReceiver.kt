/*
 * Receives a broadcast, logs the incoming intent, and schedules the channels-row work through
 * ChannelsWorkerStarter; it keeps no state and reads nothing from the intent.
 */
package ru.valvonex.client.tv.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ru.valvonex.client.tv.data.channels.ChannelsWorkerStarter
import ru.valvonex.utils.Tracer

class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Tracer.logCallStack("InstallReceiver is called with intent:", intent)
        ChannelsWorkerStarter.scheduleChannelsRowOnInstall(context)
    }
}
