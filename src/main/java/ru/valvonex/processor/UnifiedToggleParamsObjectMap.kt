/*
 * Maps UnifiedToggleParams between a Parcel, JSON fields and copies. The params hold three boolean
 * checks, an optional array of forced device strings and a rollout percentage. JSON uses the
 * snake_case names listed by getFieldsParameter. The Parcel order is the three flags, then the
 * string array, then the percentage, and read and write must keep that order matched. Equality and
 * hashing cover the same five fields, with the array compared and hashed by its contents.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.toggle.UnifiedToggleParams

public class UnifiedToggleParamsObjectMap : ObjectMap<UnifiedToggleParams?> {
    /**
     * These names must stay in step with the branches of the JSON read below, which accepts
     * exactly these five.
     */
    override fun getFieldsParameter(): String = "check_devices,check_memory,check_opengl,forced_devices,rollout_percentage"

    override fun create(): UnifiedToggleParams? {
        return UnifiedToggleParams()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<UnifiedToggleParams>(length)
    }

    /**
     * Mirrors write: three booleans, then the string array, then the int.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        obj as UnifiedToggleParams?
        obj!!.checkDevices = parcel!!.readBoolean()
        obj.checkMemory = parcel.readBoolean()
        obj.checkOpengl = parcel.readBoolean()
        obj.forcedDevices = Serializer.readStringArray(parcel)
        obj.rolloutPercentage = parcel.readInt()
    }

    override fun read(fieldName: String?, obj: Any?, base: JsonParser?, parentNode: JsonNode?): Boolean {
        obj as UnifiedToggleParams?
        when (fieldName) {
            "check_devices" -> {
                obj!!.checkDevices = JacksonJsoner.tryParseBoolean(base)
                return true
            }
            "check_memory" -> {
                obj!!.checkMemory = JacksonJsoner.tryParseBoolean(base)
                return true
            }
            "check_opengl" -> {
                obj!!.checkOpengl = JacksonJsoner.tryParseBoolean(base)
                return true
            }
            "forced_devices" -> {
                // The array is read generically with String as the element class and then cast to
                // a String array.
                obj!!.forcedDevices = JacksonJsoner.readArray<String>(base, parentNode, String::class.java) as Array<String>
                return true
            }
            "rollout_percentage" -> {
                // The percentage is parsed through tryParseInteger, the same way as the boolean
                // flags use tryParseBoolean.
                obj!!.rolloutPercentage = JacksonJsoner.tryParseInteger(base)
                return true
            }
        }
        return false
    }

    /**
     * The string array goes through Serializer; the flags and the percentage are written directly.
     */
    override fun write(obj: Any?, parcel: Parcel?) {
        obj as UnifiedToggleParams?
        parcel!!.writeBoolean(obj!!.checkDevices)
        parcel!!.writeBoolean(obj!!.checkMemory)
        parcel!!.writeBoolean(obj!!.checkOpengl)
        Serializer.writeStringArray(parcel, obj!!.forcedDevices)
        parcel!!.writeInt(obj!!.rolloutPercentage)
    }

    /**
     * The flags and the percentage are compared by value, and forcedDevices by its contents,
     * null-aware.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        value1 as UnifiedToggleParams?
        value2 as UnifiedToggleParams?
        return value1!!.checkDevices == value2!!.checkDevices
                && value1.checkMemory == value2.checkMemory
                && value1.checkOpengl == value2.checkOpengl
                && (if (value1!!.forcedDevices == null) value2!!.forcedDevices == null else value1!!.forcedDevices.contentEquals(value2!!.forcedDevices))
                && value1.rolloutPercentage == value2.rolloutPercentage
    }

    /**
     * Uses the fixed field order, with 1231/1237 for each flag. For example, all flags true, a
     * null forcedDevices and a rollout of 50 give 1262, then 40353, then 1252174, then 38817394,
     * then 38817394 * 31 + 50 = 1203339264.
     */
    override fun hashCode(value: BaseValue?): Int {
        value as UnifiedToggleParams?
        var result = 1
        result = 31 * result + if (value!!.checkDevices) 1231 else 1237
        result = 31 * result + if (value!!.checkMemory) 1231 else 1237
        result = 31 * result + if (value!!.checkOpengl) 1231 else 1237
        val hashCode: Int = if (value!!.forcedDevices == null) 0 else value!!.forcedDevices.contentHashCode()
        result = 31 * result + hashCode
        // The elvis operator makes a null percentage add 0.
        return 31 * result + (value!!.rolloutPercentage ?: 0)
    }

    override fun clone(value: Any?): UnifiedToggleParams? {
        value as UnifiedToggleParams?
        val clone = UnifiedToggleParams()
        clone.checkDevices = value!!.checkDevices
        clone.checkMemory = value!!.checkMemory
        clone.checkOpengl = value!!.checkOpengl
        // Only the array goes through Copier; the flags and the percentage are plain value copies.
        clone.forcedDevices = Copier.cloneArray<String>(String::class.java, value!!.forcedDevices)
        clone.rolloutPercentage = value!!.rolloutPercentage
        return clone
    }

    override fun getCurrentVersion(): Int {
        return -489439033
    }
}
