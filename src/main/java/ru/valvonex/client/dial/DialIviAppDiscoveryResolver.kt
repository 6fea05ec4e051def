/*
 * Turns raw SSDP search answers into ivi-capable DIAL devices and hands them to a discovery
 * listener. check works on a worker thread. It reads the LOCATION header of an HTTP/1.1 200
 * answer, then fetches that description URL through getIviAppServher to get the Application-URL
 * header plus the name and UDN. Last, it probes the app URL with "ivi" appended through getIviApp.
 * Two synchronized sets, shared across worker tasks, let each description URL and each app URL be
 * fetched at most once per resolver, even when a device answers repeatedly.
 */
package ru.valvonex.client.dial

import java.net.HttpURLConnection
import java.util.Collections
import java.util.Locale
import ru.valvonex.logging.L
import ru.valvonex.tools.net.socketRequestHttpGet
import ru.valvonex.utils.ThreadUtils

class DialIviAppDiscoveryResolver(private val discoveryListener: DialLgSamsungDiscovery.DiscoveryListener) {
    /**
     * Description URLs already taken; entries are never removed, so a failed fetch is not retried
     * by this instance.
     */
    private val discoveredServiceUrls = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * App URLs already probed, guarded the same way.
     */
    private val discoveredAppUrls = Collections.synchronizedSet(mutableSetOf<String>())
    internal fun check(msg: String?, ip: String) {
        ThreadUtils.runOnWorker({
                                     L.d("ividial receive ssdp: $ip $msg")
                                     // skip if not HTTP/200
                                     if (msg!!.uppercase(Locale.getDefault()).startsWith("HTTP/1.1 200")) {
                                         // get Location: in response
                                         var locationIdx = msg.uppercase(Locale.getDefault()).indexOf("LOCATION:")
                                         val endLineIdx = msg.indexOf('\n', locationIdx)
                                         // 9 is the length of "LOCATION:", so the URL starts right
                                         // after the colon.
                                         locationIdx += 9
                                         val xmlUrl = msg.substring(locationIdx, endLineIdx).trim { it <= ' ' }
                                         var serviceAnswer: ServiceAnswer
                                         // Get service manifest XML
                                         if (!discoveredServiceUrls.add(xmlUrl)) {
                                             return@runOnWorker
                                         }
                                         serviceAnswer = getIviAppServher(xmlUrl)
                                         var iviAppUrl = serviceAnswer.appUrl
                                         // Null only when the description request returned 400 or
                                         // above; a lower code without an Application-URL header
                                         // gives an empty string, which goes on to be probed as
                                         // "/ivi".
                                         if (iviAppUrl == null) {
                                             return@runOnWorker
                                         }
                                         val deviceName = serviceAnswer.deviceName
                                         // The case-sensitive match runs on the "friendlyName
                                         // modelName" string built in getIviAppServher.
                                         if (deviceName.contains("Samsung")) {
                                             return@runOnWorker
                                         }
                                         if (!iviAppUrl.endsWith("/")) {
                                             iviAppUrl += "/"
                                         }
                                         val iviAppAppUrl = iviAppUrl + "ivi"
                                         if (!discoveredAppUrls.add(iviAppAppUrl)) {
                                             return@runOnWorker
                                         }
                                         val appAnswer = getIviApp(iviAppAppUrl)
                                         // The body is non-null only for a code below 400 with no
                                         // exception, so only then is the device reported.
                                         if (appAnswer.appAnswer != null) {
                                             // Create SSDP Device object
                                             val dev = SsdpDevice(DEVICE_PREFIX + deviceName,
                                                                  ip, "" + iviAppAppUrl,
                                                                  xmlUrl, serviceAnswer.deviceId)
                                             // Called on the worker thread, not the thread that
                                             // called check.
                                             discoveryListener.onDevice(dev)
                                         }
                                     }
                                 }, true)
    }

    /**
     * Result of probing the ivi app URL: appAnswer is the response body or null on failure;
     * responseCode is the status code as text, or empty when the URL was null or the request
     * threw.
     */
    class AppAnswer(val appAnswer: String?, val responseCode: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppAnswer) return false
            if (appAnswer != other.appAnswer) return false
            if (responseCode != other.responseCode) return false
            return true
        }

        override fun hashCode(): Int {
            // A null appAnswer hashes to 0 through Kotlin's nullable hashCode.
            var result = appAnswer.hashCode()
            result = 31 * result + responseCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "AppAnswer(appAnswer=$appAnswer, responseCode=$responseCode)"
        }

    }

    /**
     * Result of the description fetch; a null appUrl marks a failed request, with empty name and
     * id.
     */
    class ServiceAnswer(val appUrl: String?, val deviceName: String, val deviceId: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServiceAnswer) return false
            if (appUrl != other.appUrl) return false
            if (deviceName != other.deviceName) return false
            if (deviceId != other.deviceId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = appUrl.hashCode()
            result = 31 * result + deviceName.hashCode()
            result = 31 * result + deviceId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ServiceAnswer(appUrl=$appUrl, deviceName=$deviceName, deviceId=$deviceId)"
        }

    }

    companion object {
        /**
         * On a code below 400, name and UDN are read from the body only if an Application-URL
         * header is found; otherwise they stay empty next to an empty appUrl.
         */
        fun getIviAppServher(serviceUrl: String): ServiceAnswer {
            // get iviapp service manifest xml
            val baSvcAnswer = socketRequestHttpGet(serviceUrl)
            var appUrl = ""
            if (baSvcAnswer.code < HttpURLConnection.HTTP_BAD_REQUEST) {
                // One-element arrays hold the values filled inside the header loop.
                val deviceName = arrayOf("")
                val udn = arrayOf("")
                // read headers
                val svcAnswerHeaders = baSvcAnswer.headers
                for (header in svcAnswerHeaders) {
                    L.d("ividial " + serviceUrl + " header: " + header.first + " : " + header.second)
                    // take the Application-URL header
                    if ("Application-URL".equals(header.first, ignoreCase = true)) {
                        appUrl = header.second
                        L.d("ividial device answer for: $serviceUrl: ${baSvcAnswer.body}")
                        // Example: friendlyName "Living Room" and modelName "TV-X" give "Living
                        // Room TV-X"; a missing tag adds an empty string around the space.
                        deviceName[0] = getXmlTagValue(baSvcAnswer.body, "friendlyName") + " " +
                                getXmlTagValue(baSvcAnswer.body, "modelName")
                        udn[0] = getXmlTagValue(baSvcAnswer.body, "UDN")
                        break
                    }
                }
                return ServiceAnswer(appUrl, deviceName[0], "" + udn[0])
            }
            return ServiceAnswer(null, "", "")
        }

        /**
         * Codes of 400 and above and thrown exceptions both give a null body, so check treats them
         * alike.
         */
        fun getIviApp(iviAppAppUrl: String?): AppAnswer {
            if (iviAppAppUrl == null) {
                return AppAnswer(null, "")
            }
            try {
                val baAnswer = socketRequestHttpGet(iviAppAppUrl)
                val respCode = baAnswer.code
                val deviceResponse = baAnswer.body
                L.d("ividial $iviAppAppUrl respCode: $respCode")
                L.d("ividial check iviappurl answer $iviAppAppUrl: $deviceResponse")
                if (respCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    return AppAnswer(null, "" + respCode)
                }
                return AppAnswer(deviceResponse, "" + respCode)
            } catch (e: Exception) {
                L.d("ividial $iviAppAppUrl ex: $e")
                e.printStackTrace()
                return AppAnswer(null, "")
            }
        }

        // Text between the first and second occurrence of the tag name, without the surrounding brackets
        fun getXmlTagValue(xml: String, tag: String): String {
            // Worked example: in "<friendlyName>TV</friendlyName>" the name starts at 1; the
            // second one is found at 18. pos becomes 14 (past '>') and posClosed becomes 16
            // (before "</"), giving "TV".
            var pos = xml.indexOf(tag)
            // Rejects -1 and also index 0, so a tag name at the very start of the text counts as
            // absent.
            if (pos > 0) {
                var posClosed = xml.indexOf(tag, pos + tag.length)
                if (posClosed > 0) {
                    pos += tag.length + 1
                    posClosed -= 2
                    return xml.substring(pos, posClosed)
                }
            }
            return ""
        }
    }

}
