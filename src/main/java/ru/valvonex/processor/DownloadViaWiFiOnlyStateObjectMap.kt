/*
 * Maps DownloadViaWiFiOnlyState, whose only field is the downloadViaWiFiOnly flag, so every
 * ObjectMap operation here comes down to copying, comparing, hashing, writing or reading that one
 * boolean.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DownloadViaWiFiOnlyState

class DownloadViaWiFiOnlyStateObjectMap : ObjectMap<DownloadViaWiFiOnlyState> {
    override fun getFieldsParameter(): String? = null

    override fun clone(`val`: Any): Any {
        `val` as DownloadViaWiFiOnlyState
        val result = DownloadViaWiFiOnlyState()
        result.downloadViaWiFiOnly = `val`.downloadViaWiFiOnly
        return result
    }

    override fun create(): Any {
        return DownloadViaWiFiOnlyState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DownloadViaWiFiOnlyState>(size)
    }

    /**
     * Both casts throw if either argument is another type. Otherwise equality depends only on the
     * flag.
     */
    override fun equals(`val`: BaseValue, to: Any): Boolean {
        `val` as DownloadViaWiFiOnlyState
        to as DownloadViaWiFiOnlyState
        return (`val`.downloadViaWiFiOnly == to.downloadViaWiFiOnly)
    }

    /**
     * With one boolean the hash takes only two values: true gives 31+1231 = 1262 and false gives
     * 31+1237 = 1268, so the two states always hash differently.
     */
    override fun hashCode(`val`: BaseValue): Int {
        `val` as DownloadViaWiFiOnlyState
        var result = 1
        result = 31 * result + (if (`val`.downloadViaWiFiOnly) 1231 else 1237)
        return result
    }

    /**
     * Consumes a single boolean, which matches the single writeBoolean in write.
     */
    override fun read(`val`: Any, parcel: Parcel) {
        `val` as DownloadViaWiFiOnlyState
        `val`.downloadViaWiFiOnly = parcel.readBoolean()
    }

    override fun write(`val`: Any, parcel: Parcel) {
        `val` as DownloadViaWiFiOnlyState
        parcel.writeBoolean(`val`.downloadViaWiFiOnly)
    }

    /**
     * Only the key downloadViaWiFiOnly is accepted. Any other key, including a null id, returns
     * false and leaves the flag unchanged.
     */
    override fun read(id: String?, `val`: Any, parser: JsonParser, parent: JsonNode?): Boolean {
        `val` as DownloadViaWiFiOnlyState
        when (id) {
            "downloadViaWiFiOnly" -> {
                `val`.downloadViaWiFiOnly = JacksonJsoner.tryParseBoolean(parser)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }
}
