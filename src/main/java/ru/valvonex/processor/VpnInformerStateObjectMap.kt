/*
 * Converts VpnInformerState, a visibility flag with subtitle and title strings, to and from a
 * binary Parcel and from JSON keys, and gives it value-style hashCode, equals and clone. write and
 * read walk the fields in one fixed order (isVisible, subtitle, title), so the two methods must
 * change together. getFieldsParameter returns null for this type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.VpnInformerState

class VpnInformerStateObjectMap : ObjectMap<VpnInformerState> {
    override fun getCurrentVersion(): Int {
        return 2000178587
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): VpnInformerState {
        return VpnInformerState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpnInformerState>(size)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VpnInformerState
        parcel.writeBoolean(`object`.isVisible)
        parcel.writeString(`object`.subtitle)
        // subtitle goes before title, and read restores them in this same order. Swapping the two
        // lines in only one method would swap the two strings on load without any error, since
        // both are strings.
        parcel.writeString(`object`.title)
    }

    @Throws(IOException::class)
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VpnInformerState
        `object`.isVisible = parcel.readBoolean()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
    }

    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        `object`: Any,
        jp: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        `object` as VpnInformerState
        // The JSON keys are the property names as written. Strings come through jp.valueAsString,
        // so a JSON number or boolean arrives as its text and a JSON null leaves the field null.
        // Any other key returns false with the object untouched.
        when (fieldName) {
            "isVisible" -> `object`.isVisible = JacksonJsoner.tryParseBoolean(jp)
            "subtitle" -> `object`.subtitle = jp.valueAsString
            "title" -> `object`.title = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as VpnInformerState
        var result = 1
        // With isVisible false and both strings null, the steps give 31+1237 = 1268, then 31*1268
        // = 39308, then 31*39308 = 1218548.
        result = 31 * result + if (`object`.isVisible) 1231 else 1237
        result = 31 * result + if (`object`.subtitle != null) `object`.subtitle.hashCode() else 0
        result = 31 * result + if (`object`.title != null) `object`.title.hashCode() else 0
        return result
    }

    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as VpnInformerState
        val that = other as VpnInformerState
        // Kotlin == compares string content and treats two nulls as equal. This matches the zero
        // that hashCode adds for a null string, so equal objects hash alike.
        return `object`.isVisible == that.isVisible && `object`.subtitle == that.subtitle && `object`.title == that.title
    }

    override fun clone(`object`: Any): VpnInformerState {
        `object` as VpnInformerState
        val clone = VpnInformerState()
        clone.isVisible = `object`.isVisible
        // Strings are immutable, so sharing the references gives an equal copy. Reassigning a
        // field on one object later does not touch the other.
        clone.subtitle = `object`.subtitle
        clone.title = `object`.title
        return clone
    }
}
