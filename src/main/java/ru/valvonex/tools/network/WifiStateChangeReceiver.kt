package ru.valvonex.tools.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

import ru.valvonex.utils.ThreadUtils

class WifiStateChangeReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // onReceive only schedules the work; the handling itself runs in receive on a worker.
        ThreadUtils.runOnWorker({ receive(intent, context) }, true)
    }

    private fun receive(
        intent: Intent,
        context: Context,
    ) {
        // A broadcast without a supplicant flag is ignored entirely.
        if (!intent.hasExtra(WifiManager.EXTRA_SUPPLICANT_CONNECTED)) return
        // The flag is present at this point, so only an explicit false is treated as invalid.
        val isWifiConnectionInvalid =
            intent.getBooleanExtra(WifiManager.EXTRA_SUPPLICANT_CONNECTED, true)
                .not()
        if (isWifiConnectionInvalid) {
            helper(context)?.handleWifiInvalid()
        }
    }

    private companion object {
        /**
         * Null unless the application context is App, in which case the invalid-Wi-Fi handling is
         * skipped.
         */
        fun helper(context: Context) =
            context
                .applicationContext
                .takeIf { it is App }
                ?.let { it as App }
                ?.component
                ?.offlineHelper()
    }
}
