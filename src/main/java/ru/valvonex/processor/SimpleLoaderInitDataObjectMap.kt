/*
 * Maps SimpleLoaderInitData, a delay value and two flags, to and from JSON and a Parcel, and also
 * copies, compares and hashes it. JSON keys are applied one at a time through read. The Parcel
 * path writes and reads the long and then the two booleans, in the same fixed order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.initdata.SimpleLoaderInitData

class SimpleLoaderInitDataObjectMap : ObjectMap<SimpleLoaderInitData?> {
    override fun getCurrentVersion(): Int {
        return -1411187065
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SimpleLoaderInitData>(size)
    }

    override fun create(): SimpleLoaderInitData {
        return SimpleLoaderInitData()
    }

    /**
     * Only delayInSeconds, hideNavigation and isPopup are recognised; any other key returns false
     * and leaves obj unchanged.
     */
    override fun read(
        `val`: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        obj as SimpleLoaderInitData
        when (`val`) {
            "delayInSeconds" -> {
                obj.delayInSeconds = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    /**
     * Fields are written as delayInSeconds, hideNavigation, isPopup, and the Parcel read below
     * must keep that order.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as SimpleLoaderInitData
        parcel.writeLong(obj.delayInSeconds)
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
    }

    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        obj as SimpleLoaderInitData
        obj.delayInSeconds = parcel.readLong()
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
    }

    /**
     * All three fields are non-null primitives, so copying by value gives a fully independent
     * instance.
     */
    override fun clone(o: Any): SimpleLoaderInitData {
        o as SimpleLoaderInitData
        val result = SimpleLoaderInitData()
        result.delayInSeconds = o.delayInSeconds
        result.hideNavigation = o.hideNavigation
        result.isPopup = o.isPopup
        return result
    }

    override fun equals(
        a: BaseValue,
        b: Any
    ): Boolean {
        a as SimpleLoaderInitData
        b as SimpleLoaderInitData
        return a.delayInSeconds == b.delayInSeconds && a.hideNavigation == b.hideNavigation && a.isPopup == b.isPopup
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as SimpleLoaderInitData
        var hash = 1
        // toInt keeps only the low 32 bits, so 5 and 4294967301 add the same amount here, while
        // equals still tells them apart. With a delay of 5 and both flags false, the steps give
        // 36, then 2353, then 74180.
        hash = 31 * hash + obj.delayInSeconds.toInt()
        hash = 31 * hash + (if (obj.hideNavigation) 1231 else 1237)
        hash = 31 * hash + (if (obj.isPopup) 1231 else 1237)
        return hash
    }
}
