/*
 * Maps DeviceSettings to and from a positional binary Parcel stream and to and from JSON read one
 * field at a time through Jackson, and also supplies copying, equality and hashing for it. The
 * Parcel read and write methods walk the same eleven properties in the same order. Booleans and
 * strings go in directly, while the nested ExoPlayerSettings and the LogMode enum go through
 * Serializer, so read and write must be changed together. The JSON reader keys on wire names,
 * where "log" fills logMode. Equality and hashing cover exactly the fields that are written to the
 * Parcel.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.DeviceSettings
import ru.valvonex.models.ExoPlayerSettings
import ru.valvonex.models.LogMode

class DeviceSettingsObjectMap : ObjectMap<DeviceSettings> {
    override fun getCurrentVersion() = 717932855
    /**
     * A comma-separated list of JSON names, not property names: it says "log" rather than logMode,
     * and it reaches into the nested object with the dotted path "exoPlayerSettings.enabled".
     */
    override fun getFieldsParameter() = "autoLogDrmError,board,brand,device,display,exoPlayerSettings.enabled,log,model,uhdEnabled,verimatrixId,version"

    override fun create(): DeviceSettings = DeviceSettings()

    /**
     * Order is the contract here: the Parcel holds values without names, so this sequence must
     * match write() exactly. Moving or adding one read shifts every later value onto the wrong
     * property.
     */
    override fun read(to: Any, parcel: Parcel) {
        to as DeviceSettings
        to.autoLogDrmError = parcel.readBoolean()
        to.board = parcel.readString()
        to.brand = parcel.readString()
        to.device = parcel.readString()
        to.display = parcel.readString()
        to.exoPlayerSettings = Serializer.read(parcel, ExoPlayerSettings::class.java)
        to.logMode = Serializer.readEnum(parcel, LogMode::class.java)
        to.model = parcel.readString()
        to.uhdEnabled = parcel.readBoolean()
        to.verimatrixId = parcel.readString()
        to.version = parcel.readString()
    }

    /**
     * Handles one JSON field whose name is already known. It returns true once the name matched
     * and the property was set, and false for any other name, leaving the object as it was.
     */
    override fun read(fieldName: String, to: Any, jp: JsonParser, jn: JsonNode): Boolean {
        to as DeviceSettings
        when (fieldName) {
            "autoLogDrmError" -> {
                to.autoLogDrmError = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "board" -> {
                // Jackson's valueAsString gives null for a JSON null and the text form for number
                // or boolean tokens, so board accepts those as strings.
                to.board = jp.valueAsString
                return true
            }
            "brand" -> {
                to.brand = jp.valueAsString
                return true
            }
            "device" -> {
                to.device = jp.valueAsString
                return true
            }
            "display" -> {
                to.display = jp.valueAsString
                return true
            }
            "exoPlayerSettings" -> {
                to.exoPlayerSettings = JacksonJsoner.readObject(jp, jn, ExoPlayerSettings::class.java)
                return true
            }
            "log" -> {
                // The wire name "log" is read as text and turned into a LogMode by readEnum; this
                // branch is the only place the JSON path sets logMode.
                val value = jp.valueAsString
                to.logMode = JacksonJsoner.readEnum(LogMode::class.java, value)
                return true
            }
            "model" -> {
                to.model = jp.valueAsString
                return true
            }
            "uhdEnabled" -> {
                to.uhdEnabled = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "verimatrixId" -> {
                to.verimatrixId = jp.valueAsString
                return true
            }
            "version" -> {
                to.version = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(from: Any, parcel: Parcel) {
        from as DeviceSettings
        parcel.writeBoolean(from.autoLogDrmError)
        parcel.writeString(from.board)
        parcel.writeString(from.brand)
        parcel.writeString(from.device)
        parcel.writeString(from.display)
        Serializer.write(parcel, from.exoPlayerSettings, ExoPlayerSettings::class.java)
        Serializer.writeEnum(parcel, from.logMode)
        parcel.writeString(from.model)
        parcel.writeBoolean(from.uhdEnabled)
        parcel.writeString(from.verimatrixId)
        parcel.writeString(from.version)
    }

    /**
     * Builds a fresh DeviceSettings and copies each property by assignment, except
     * exoPlayerSettings, which is passed through Copier.cloneObject with its class rather than
     * assigned.
     */
    override fun clone(from: Any): Any {
        from as DeviceSettings
        val clone = DeviceSettings()
        clone.autoLogDrmError = from.autoLogDrmError
        clone.board = from.board
        clone.brand = from.brand
        clone.device = from.device
        clone.display = from.display
        clone.exoPlayerSettings = Copier.cloneObject(ExoPlayerSettings::class.java, from.exoPlayerSettings)
        clone.logMode = from.logMode
        clone.model = from.model
        clone.uhdEnabled = from.uhdEnabled
        clone.verimatrixId = from.verimatrixId
        clone.version = from.version
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DeviceSettings>(size)

    /**
     * Checks the same eleven properties in Parcel order and returns false at the first mismatch.
     * Kotlin's != calls equals, so strings compare by content and exoPlayerSettings by its own
     * equals.
     */
    override fun equals(thiz: BaseValue, other: Any?): Boolean {
        thiz as DeviceSettings
        other as DeviceSettings
        if (thiz.autoLogDrmError != other.autoLogDrmError) {
            return false
        }
        if (thiz.board != other.board) {
            return false
        }
        if (thiz.brand != other.brand) {
            return false
        }
        if (thiz.device != other.device) {
            return false
        }
        if (thiz.display != other.display) {
            return false
        }
        if (thiz.exoPlayerSettings != other.exoPlayerSettings) {
            return false
        }
        if (thiz.logMode != other.logMode) {
            return false
        }
        if (thiz.model != other.model) {
            return false
        }
        if (thiz.uhdEnabled != other.uhdEnabled) {
            return false
        }
        if (thiz.verimatrixId != other.verimatrixId) {
            return false
        }
        if (thiz.version != other.version) {
            return false
        }
        return true
    }

    /**
     * Folds every compared property into a 31-based polynomial so that equal objects hash alike.
     * Booleans contribute 1231 for true and 1237 for false, the values java.lang.Boolean uses.
     * Starting from 1, autoLogDrmError true gives 31*1+1231 = 1262 before board is added.
     */
    override fun hashCode(thiz: BaseValue): Int {
        thiz as DeviceSettings
        var hash = 1
        hash = 31 * hash + if (thiz.autoLogDrmError) 1231 else 1237
        hash = 31 * hash + thiz.board.hashCode()
        hash = 31 * hash + thiz.brand.hashCode()
        hash = 31 * hash + thiz.device.hashCode()
        hash = 31 * hash + thiz.display.hashCode()
        hash = 31 * hash + thiz.exoPlayerSettings.hashCode()
        hash = 31 * hash + thiz.logMode.hashCode()
        hash = 31 * hash + thiz.model.hashCode()
        hash = 31 * hash + if (thiz.uhdEnabled) 1231 else 1237
        hash = 31 * hash + thiz.verimatrixId.hashCode()
        hash = 31 * hash + thiz.version.hashCode()
        return hash
    }
}
