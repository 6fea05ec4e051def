/*
 * Maps a VpkCashback, which holds a percent and a text as strings, between JSON, a Parcel and
 * copies. percent goes before text in both the Parcel read and write, and equals and hashCode use
 * the same pair.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.popupnotification.VpkCashback

class VpkCashbackObjectMap : ObjectMap<VpkCashback> {
    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun create(): VpkCashback {
        return VpkCashback()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkCashback>(size)
    }

    override fun read(
        valueName: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        value as VpkCashback
        // percent is kept as the raw string of the JSON token, with no numeric parsing. Unknown
        // names return false.
        when (valueName) {
            "text" -> {
                value.text = parser.valueAsString
                return true
            }

            "percent" -> {
                value.percent = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String {
        // The same names the JSON read accepts, comma-separated and sorted.
        return "percent,text"
    }

    override fun read(value: Any, parcel: Parcel) {
        value as VpkCashback
        // Must stay in step with write: swapping these two reads would put the text into percent
        // and the percent into text.
        value.percent = parcel.readString()
        value.text = parcel.readString()
    }

    override fun clone(value: Any): VpkCashback {
        value as VpkCashback
        val clone: VpkCashback = VpkCashback()
        clone.percent = value.percent
        clone.text = value.text
        return clone
    }

    override fun write(value: Any, parcel: Parcel) {
        value as VpkCashback
        parcel.writeString(value.percent)
        parcel.writeString(value.text)
    }

    override fun equals(value: BaseValue, o: Any?): Boolean {
        value as VpkCashback
        val `object`: VpkCashback = o as VpkCashback
        return (Objects.equals(value.percent, `object`.percent)
                && Objects.equals(value.text, `object`.text))
    }

    override fun hashCode(value: BaseValue): Int {
        value as VpkCashback
        var hash: Int = 1
        // With percent "5" (hash 53) and text null, the fold gives 1*31+53 = 84, then 84*31 =
        // 2604.
        hash = hash * 31 + Objects.hashCode(value.percent)
        hash = hash * 31 + Objects.hashCode(value.text)
        return hash
    }
}
