/*
 * Connects to a TV through the Samsung multiscreen library and sends it play messages. connect
 * builds an Application from the device's discovered Service, and each connect-type callback
 * schedules the inherited onConnected one second later on the slow worker, which releases any play
 * queued before the connection existed. launch publishes the message to the host, and disconnect
 * drops the pending last command before closing the channel. connect must run first, because
 * samsungConnectedApp is only assigned there.
 */
package ru.valvonex.client.dial

import android.net.Uri
import com.samsung.multiscreen.Application
import com.samsung.multiscreen.Channel
import com.samsung.multiscreen.Client
import com.samsung.multiscreen.Result
import ru.valvonex.logging.L
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer

class DialSamsungConnectedDevice(userSession: () -> String?, userId: () -> Long, device: SsdpDevice) : DialSmartTVApi(userSession, userId, device) {
    lateinit var samsungConnectedApp: Application
    public override fun connect() {
        val service = device.samsungService
        // Without a Samsung Service nothing is created, so onConnected is never called here and a
        // queued play stays queued.
        if (service != null) {
            val application = Application.create(service, Uri.parse("FD7JrMU4L1.ivi"), "ivi")
            application.onConnectListener = Channel.OnConnectListener { client ->
                ThreadUtils.postOnSlowWorkerDelayed(1000L) { this@DialSamsungConnectedDevice.onConnected() }
            }
            application.onDisconnectListener = Channel.OnDisconnectListener { v -> }
            application.onClientConnectListener = Channel.OnClientConnectListener { client ->
                ThreadUtils.postOnSlowWorkerDelayed(1000L) { this@DialSamsungConnectedDevice.onConnected() }
            }
            application.onClientDisconnectListener = Channel.OnClientDisconnectListener { c -> }
            application.onErrorListener = Channel.OnErrorListener { ex -> }
            // Several of these callbacks can fire for one connection, and that is harmless: the
            // first onConnected empties the queued command, so later calls run an empty lambda.
            application.connect(object : Result<Client> {
                override fun onError(e: com.samsung.multiscreen.Error) {
                    Tracer.logCallStack("ividial onError $e connect")
                    L.d("ividial onError $e")
                }

                override fun onSuccess(t: Client) {
                    ThreadUtils.postOnSlowWorkerDelayed(1000L) { this@DialSamsungConnectedDevice.onConnected() }
                    Tracer.logCallStack("ividial sucess connect")
                    L.d("ividial sucess")
                }
            })
            samsungConnectedApp = application
        }
    }

    public override fun disconnect() {
        mLastCommand = {}
        samsungConnectedApp.disconnect()
    }

    public override fun launch(msg: String) {
        L.d("ividial launch $msg")
        samsungConnectedApp.publishMessage(msg, "say", "host")
    }
}
