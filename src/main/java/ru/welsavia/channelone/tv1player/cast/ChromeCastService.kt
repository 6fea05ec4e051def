/*
 * Finds Chromecast devices on the local network and runs a cast session to one of them, using the
 * receiver id, namespace and start command from CafSender. Discovery loops on the IO dispatcher:
 * it restarts the mDNS search, waits, then publishes a new device map keyed by name when the set
 * of names changes. startStream connects, launches the receiver app, sends the start request, then
 * polls until the app stops running. stop cancels both jobs and closes the library's shared mDNS
 * instance. Callbacks and listeners run on Main.
 */
package ru.welsavia.channelone.tv1player.cast

import com.thirdegg.chromecast.api.v2.ChromeCast
import com.thirdegg.chromecast.api.v2.ChromeCasts
import java.net.InetAddress
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.api.model.CafSender
import ru.welsavia.channelone.tv1player.util.Loggi

class ChromeCastService(val cafSender: CafSender?) : CoroutineScope {

    companion object {
        private const val REPEAT_SEARCH_TIMEOUT = 10000L
        private const val SEARCH_DEVICES_TIMEOUT = 5000L
        private const val CHECK_TV_APP_IS_RUNNING_TIMEOUT = 5000L
    }

    var isStreaming = false
        private set

    private var chromeCastDiscoveryJob: Job? = null
    private var chromeCastStreamJob: Job? = null
    /**
     * Keyed by device name, so devices that share a name collapse into one entry, and the last one
     * grouped wins.
     */
    private var devicesList: HashMap<String, ChromeCast> = HashMap()

    private val job = Job()
    private var onDeviceListChangedListener: ((List<ChromeCast>) -> Unit)? = null

    fun onDeviceListChanged(listener: ((List<ChromeCast>) -> Unit)) {
        onDeviceListChangedListener = listener
    }

    fun isAvailableDevices(): Boolean {
        return devicesList.isNotEmpty()
    }

    fun startDiscovery(deviceIpAddress: InetAddress) {
        chromeCastDiscoveryJob = launch(Dispatchers.IO) {

            while (isActive) {
                try {
                    ChromeCasts.restartDiscovery(deviceIpAddress)
                    delay(SEARCH_DEVICES_TIMEOUT)

                    // The library list is copied before grouping. Only the sets of names are
                    // compared, so a device that changes its details under the same name does not
                    // notify the listener.
                    val casts = ArrayList(ChromeCasts.chromeCasts).associateByTo(HashMap()) { it.name }

                    if (casts.keys != devicesList.keys) {
                        devicesList = casts

                        withContext(Dispatchers.Main) {
                            onDeviceListChangedListener?.invoke(getDevices())
                        }
                    }
                } catch (e: Exception) {
                    Loggi.e("CHROMECAST_EXCEPTION", e)
                }

                // One cycle takes about 15 s: a 5 s wait for the search plus this 10 s pause.
                // After an exception the loop also falls through to this pause.
                delay(REPEAT_SEARCH_TIMEOUT)
            }
        }
    }

    fun getDevices(): List<ChromeCast> {
        return ArrayList(devicesList.values)
    }

    fun startStream(chromeCast: ChromeCast, onStarted: () -> Unit, onStopped: () -> Unit) {
        // With no sender config, neither callback is ever called.
        if (cafSender == null) return

        chromeCastStreamJob = launch(Dispatchers.IO) {
            try {
                chromeCast.connect()

                withContext(Dispatchers.Main) {
                    // onStarted fires after the connection succeeds but before the app launches.
                    // If the launch or send fails later, onStopped is not called.
                    onStarted.invoke()
                }
            } catch (e: Exception) {
                Loggi.e("CHROMECAST_EXCEPTION", e)

                return@launch
            }

            try {
                chromeCast.launchApp(cafSender.receiverId)

                val start = cafSender.commands.start
                chromeCast.send(
                    cafSender.receiverNamespace,
                    CastRequest(
                        action = start.action,
                        receiverConfigUrl = start.receiverConfigUrl
                    )
                )

                // isStreaming is set only after the start request has been sent.
                isStreaming = true
            } catch (e: Exception) {
                Loggi.e("CHROMECAST_EXCEPTION", e)
                // runCatching keeps a failing disconnect from escaping the coroutine.
                runCatching { chromeCast.disconnect() }

                return@launch
            }


            try {
                // Poll the receiver until the app is no longer running on the TV
                while (checkAppIsRunning(chromeCast)) {
                    delay(CHECK_TV_APP_IS_RUNNING_TIMEOUT)
                }

                isStreaming = false
                chromeCastStreamJob = null
                withContext(Dispatchers.Main) {
                    onStopped.invoke()
                }
            } catch (e: Exception) {
                Loggi.e("CHROMECAST_EXCEPTION", e)
            } finally {
                // Runs whether polling ended normally, threw, or the job was cancelled by stop.
                runCatching { chromeCast.disconnect() }
            }
        }
    }

    private fun checkAppIsRunning(chromeCast: ChromeCast): Boolean {
        val cafSender = cafSender ?: return false

        try {

            // The receiver app is treated as running only if some app is running and its id
            // appears in the applications list.
            if (chromeCast.status.runningApp == null) return false

            chromeCast.status.applications.forEach { application ->
                if (application.id == cafSender.receiverId) {
                    return true
                }
            }

        } catch (e: Exception) {
            Loggi.e("CHROMECAST_EXCEPTION", e)
        }

        return false
    }

    fun stop() {
        isStreaming = false

        chromeCastDiscoveryJob?.cancel()
        chromeCastStreamJob?.cancel()

        launch(Dispatchers.IO) {
            // The close runs asynchronously on IO, after stop has already returned.
            ChromeCasts.mDNS?.let {
                it.close()
                ChromeCasts.mDNS = null
            }
        }
    }

    /**
     * launch calls without a dispatcher run on Main, and all of them are children of the one Job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
