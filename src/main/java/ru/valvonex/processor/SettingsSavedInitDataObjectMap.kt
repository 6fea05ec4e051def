/*
 * Maps SettingsSavedInitData, two booleans and a delay in milliseconds, between JSON, a Parcel
 * stream and in-memory copies. The Parcel writer emits the delay as a long and then hideNavigation
 * and isPopup. The reader takes them back in exactly that order, so reordering one side corrupts
 * every field. JSON keys arrive one at a time through read, which reports whether the key was one
 * of the three it knows. Equality, hashing and cloning cover all three fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SettingsSavedInitData

@StabilityInferred(parameters = 0)
class SettingsSavedInitDataObjectMap : ObjectMap<SettingsSavedInitData> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        `object` as SettingsSavedInitData
        var isParsed = true
        when (key) {
            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            }
            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
            }
            "delayInMillisBeforeScreenClosing" -> {
                `object`.delayInMillisBeforeScreenClosing = JacksonJsoner.tryParseLong(parser)
            }
            else -> isParsed = false
        }
        return isParsed
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as SettingsSavedInitData
        `object`.delayInMillisBeforeScreenClosing = parcel.readLong()
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SettingsSavedInitData
        parcel.writeLong(`object`.delayInMillisBeforeScreenClosing)
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isPopup)
    }

    override fun hashCode(`object`: BaseValue?): Int {
        `object` as SettingsSavedInitData?
        var hash = 1
        // Only the low 32 bits of the delay enter the hash, so delays of 0 and 4294967296 hash
        // alike.
        hash = hash * 31 + `object`!!.delayInMillisBeforeScreenClosing.toInt()
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. With delay 3000,
        // hideNavigation true and isPopup false, the hash is 31+3000 = 3031, then 3031*31+1231 =
        // 95192, then 95192*31+1237 = 2952189.
        hash = hash * 31 + (if (`object`.hideNavigation) 1231 else 1237)
        hash = hash * 31 + (if (`object`.isPopup) 1231 else 1237)

        return hash
    }

    override fun equals(value: BaseValue?, other: Any?): Boolean {
        value as SettingsSavedInitData?
        val convertedOther = other as SettingsSavedInitData
        return ((value!!.delayInMillisBeforeScreenClosing == convertedOther.delayInMillisBeforeScreenClosing) && (value.hideNavigation == convertedOther.hideNavigation) && (
                value.isPopup == convertedOther.isPopup))
    }

    /**
     * Copies field by field; every field is a primitive, so the clone shares no state with the
     * source.
     */
    override fun clone(`object`: Any?): SettingsSavedInitData? {
        `object` as SettingsSavedInitData?
        val objectClone = SettingsSavedInitData()
        objectClone.delayInMillisBeforeScreenClosing = `object`!!.delayInMillisBeforeScreenClosing
        objectClone.hideNavigation = `object`.hideNavigation
        objectClone.isPopup = `object`.isPopup

        return objectClone
    }

    override fun create(): SettingsSavedInitData? {
        return SettingsSavedInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SettingsSavedInitData>(size)
    }

    override fun getCurrentVersion(): Int {
        return -1411187065
    }
}
