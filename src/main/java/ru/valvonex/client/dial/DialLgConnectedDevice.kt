/*
 * DIAL session that launches the ivi app by POSTing the launch data as UTF-8 bytes to the device's
 * app URL, only logging the answer.
 */
package ru.valvonex.client.dial

import java.nio.charset.StandardCharsets
import ru.valvonex.logging.L
import ru.valvonex.tools.net.socketRequestHttpPost

class DialLgConnectedDevice(userSession: () -> String?, userId: () -> Long, device: SsdpDevice) : DialSmartTVApi(userSession, userId, device) {
    override fun launch(sLaunchData: String) {
        L.d("ividial launch $sLaunchData")
        val baAnswer = socketRequestHttpPost(device.appUrl, sLaunchData.toByteArray(StandardCharsets.UTF_8))
        L.d("ividial launch result `$baAnswer`")
    }
}
