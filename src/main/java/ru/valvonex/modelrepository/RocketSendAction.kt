/*
 * A statistics send action whose payload is JSON text holding either one event object or an array
 * of them. Before the action is stored, each event gets a from_storage detail, added once and
 * guarded by isMarkedFromStorage. send posts the payload to rocketUrl, or to the default endpoint
 * when rocketUrl is empty.
 */
package ru.valvonex.modelrepository

import kotlin.jvm.JvmField
import org.json.JSONArray
import org.json.JSONObject
import ru.valvonex.logging.L
import ru.valvonex.mapi.Requester
import ru.valvonex.processor.Value
import ru.valvonex.statistics.tasks.BaseStatSendAction
import ru.valvonex.utils.StringUtils

class RocketSendAction : BaseStatSendAction {
    @JvmField
    @Value
    var isMarkedFromStorage: Boolean = false
    @JvmField
    @Value
    var data: String? = null
    @JvmField
    @Value
    var rocketUrl: String? = null

    constructor()

    constructor(data: String) : this() {
        this.data = data
    }

    constructor(data: String, rocketUrl: String) : this() {
        this.data = data
        this.rocketUrl = rocketUrl
    }

    /**
     * Parses as an array first and falls back to a single object. Any failure, such as an event
     * without a details array, is logged and leaves the flag false, so the next call tries again.
     */
    override fun onBeforeAddToDatabase() {
        if (!isMarkedFromStorage) {
            try {
                data?.let { data ->
                    val array = try {
                        JSONArray(data)
                    } catch (ignored: Exception) {
                        null
                    }
                    if (array != null) {
                        val length = array.length()
                        for (i in 0..<length) {
                            putFromStorageDetail(array.getJSONObject(i))
                        }
                        // Re-serializing writes the added details back into data. If data is null,
                        // the flag is still set.
                        this.data = array.toString()
                    } else {
                        val obj = JSONObject(data)
                        putFromStorageDetail(obj)
                        this.data = obj.toString()
                    }
                }
                isMarkedFromStorage = true
            } catch (e: Exception) {
                L.e(e)
            }
        }
    }

    public override fun send() {
        data?.let {
            if (StringUtils.isEmpty(rocketUrl)) {
                Requester.sendRocket(it, "https://rocket.streaming.example/event/")
            } else {
                Requester.sendRocket(it, rocketUrl)
            }
        }
    }

    companion object {
        private fun putFromStorageDetail(obj: JSONObject?) {
            if (obj != null) {
                val details = obj.getJSONArray("details")
                details?.put(JSONObject().put("name", "from_storage").put("value", true))
            }
        }
    }
}
