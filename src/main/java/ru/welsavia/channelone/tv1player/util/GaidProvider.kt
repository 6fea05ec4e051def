/*
 * Fetches the advertising ID on a background thread each time initGaid is called and keeps it in
 * gaid. The value stays null until a lookup succeeds, and a failed lookup is only logged.
 */
package ru.welsavia.channelone.tv1player.util

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object GaidProvider : CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var gaid: String? = null
        private set

    fun initGaid(context: Context) {
        launch(Dispatchers.IO) {
            runCatching {
                val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                gaid = idInfo.id
            }.onFailure { err ->
                Loggi.e("GAID_PROVIDER", err)
            }
        }
    }
}
