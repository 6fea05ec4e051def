/*
 * Implements ObjectMap for ParentalGateInitData, which holds two flags and a nested
 * nextScreenInitData typed as ScreenInitData. For that nested field the Parcel path calls
 * Serializer.writeClass before writing the value and readClass before reading it. Cloning first
 * asks Copier.getClass for a class and then copies the value with it. The flags travel as plain
 * booleans.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.ParentalGateInitData
import ru.valvonex.models.screen.initdata.ScreenInitData

class ParentalGateInitDataObjectMap : ObjectMap<ParentalGateInitData> {
    /**
     * The nested value is copied through Copier.cloneObject, using the class that Copier.getClass
     * returns for the value and ScreenInitData, rather than by assigning the reference.
     */
    override fun clone(origin: Any): ParentalGateInitData {
        origin as ParentalGateInitData
        val result = create()
        result.hideNavigation = origin.hideNavigation
        result.isPopup = origin.isPopup
        val cls = Copier.getClass(origin.nextScreenInitData, ScreenInitData::class.java)
        result.nextScreenInitData = Copier.cloneObject(origin.nextScreenInitData, cls)
        return result
    }

    override fun create(): ParentalGateInitData {
        return ParentalGateInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ParentalGateInitData>(size)
    }

    /**
     * The nested object is compared by identity first, then by its own equals. If this side is
     * null, the result is true only when the other side's value is also null.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as ParentalGateInitData
        other as ParentalGateInitData
        return (`object`.hideNavigation == other.hideNavigation && `object`.isPopup == other.isPopup && (`object`.nextScreenInitData === other.nextScreenInitData || `object`.nextScreenInitData?.equals(other.nextScreenInitData) ?: (other.nextScreenInitData == null)))
    }

    /**
     * Example: hideNavigation false, isPopup true and no next screen gives 1*31+1237 = 1268,
     * 1268*31+1231 = 40539, then 40539*31+0 = 1256709.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ParentalGateInitData
        var result = 1
        result = result * 31 + (if (`object`.hideNavigation) 1231 else 1237)
        result = result * 31 + (if (`object`.isPopup) 1231 else 1237)
        result = result * 31 + (`object`.nextScreenInitData?.hashCode() ?: 0)
        return result
    }

    /**
     * Kotlin's Any?.toString turns a null nextScreenInitData into the text null instead of
     * throwing.
     */
    override fun toString(`object`: ParentalGateInitData): String {
        val sb = StringBuilder()
        sb.append("{ _class_=ru.valvonex.models.screen.initdata")
        sb.append(".ParentalGateInitData")
        sb.append(", hideNavigation=")
        sb.append(`object`.hideNavigation)
        sb.append(", isPopup=")
        sb.append(`object`.isPopup)
        sb.append(", nextScreenInitData=")
        sb.append(`object`.nextScreenInitData.toString())
        sb.append(" }")
        return sb.toString()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Order matters: two booleans, then writeClass, then the value written with the class
     * writeClass returned. read(Object, Parcel) reads the class before the value, so swapping
     * these steps would misalign the stream.
     */
    override fun write(`object`: Any, out: Parcel) {
        `object` as ParentalGateInitData
        Serializer.writeBoolean(out, `object`.hideNavigation)
        Serializer.writeBoolean(out, `object`.isPopup)
        val cls = Serializer.writeClass(out, `object`.nextScreenInitData, ScreenInitData::class.java)
        Serializer.write(out, `object`.nextScreenInitData, cls)
    }

    /**
     * nextScreenInitData goes to JacksonJsoner.readObject with the attributes node and
     * ScreenInitData as the expected type; unknown keys return false.
     */
    @Throws(IOException::class)
    override fun read(name: String, `object`: Any, jp: JsonParser, attributes: JsonNode?): Boolean {
        `object` as ParentalGateInitData
        when (name) {
            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "nextScreenInitData" -> {
                `object`.nextScreenInitData = JacksonJsoner.readObject(jp, attributes, ScreenInitData::class.java)
                return true
            }
        }
        return false
    }

    /**
     * readClass must run before read, matching write, and the result is cast to the nullable
     * ScreenInitData.
     */
    override fun read(`object`: Any, `in`: Parcel) {
        `object` as ParentalGateInitData
        `object`.hideNavigation = Serializer.readBoolean(`in`)
        `object`.isPopup = Serializer.readBoolean(`in`)
        val cls = Serializer.readClass(`in`, ScreenInitData::class.java)
        `object`.nextScreenInitData = Serializer.read(`in`, cls) as ScreenInitData?
    }

    override fun getCurrentVersion(): Int {
        return 1763413951
    }
}
