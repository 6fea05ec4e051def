/*
 * Converts an UnsubscribeDonorWarningInitData to and from a positional parcel and JSON, and gives
 * it value equality, hashing, cloning and fresh instances. It has two Boolean flags,
 * hideNavigation and isPopup, and four strings: parentUiId, subtitle, title and uiId. All of them
 * are plain values, so no helper is needed for nested objects or arrays. Every method walks the
 * same six fields, so a new field has to be added to each.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.UnsubscribeDonorWarningInitData

@StabilityInferred(parameters = 0)
class UnsubscribeDonorWarningInitDataObjectMap : ObjectMap<UnsubscribeDonorWarningInitData> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -282626262

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val data1 = value1 as UnsubscribeDonorWarningInitData
        val data2 = value2 as UnsubscribeDonorWarningInitData
        // Both casts throw ClassCastException for a value of another type, and Kotlin == on the
        // strings is null-safe.
        return (data1.hideNavigation == data2.hideNavigation) && (data1.isPopup == data2.isPopup) && (data1.parentUiId == data2.parentUiId) && (data1.subtitle == data2.subtitle) && (data1.title == data2.title) && (data1.uiId == data2.uiId)
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as UnsubscribeDonorWarningInitData
        // Worked example: hideNavigation true and isPopup false give 31+1231=1262, then
        // 1262*31+1237=40359, before the four strings are folded in.
        var hash = 31 + value.hideNavigation.hashCode()
        hash = hash * 31 + value.isPopup.hashCode()
        hash = hash * 31 + value.parentUiId.hashCode()
        hash = hash * 31 + value.subtitle.hashCode()
        hash = hash * 31 + value.title.hashCode()
        hash = hash * 31 + value.uiId.hashCode()
        return hash 
    }

    override fun create() = UnsubscribeDonorWarningInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribeDonorWarningInitData>(size)

    override fun read(state: Any, parcel: Parcel) {
        // The bare cast smart-casts state so the assignments below compile against the concrete
        // type.
        state as UnsubscribeDonorWarningInitData
        Serializer.VERSION_MIGRATION_MAP
        // The two booleans come first and the four strings follow, in exactly the order write
        // uses.
        state.hideNavigation = parcel.readBoolean()
        state.isPopup = parcel.readBoolean()
        state.parentUiId = parcel.readString()
        state.subtitle = parcel.readString()
        state.title = parcel.readString()
        state.uiId = parcel.readString()
    }

    override fun write(state: Any, parcel: Parcel) {
        state as UnsubscribeDonorWarningInitData
        Serializer.VERSION_MIGRATION_MAP
        // The values are positional, so this order must stay in step with read above.
        parcel.writeBoolean(state.hideNavigation)
        parcel.writeBoolean(state.isPopup)
        parcel.writeString(state.parentUiId)
        parcel.writeString(state.subtitle)
        parcel.writeString(state.title)
        parcel.writeString(state.uiId)
    }

    override fun clone(value: Any): Any {
        val value = value as UnsubscribeDonorWarningInitData
        // Every field is a Boolean or a String, so direct assignment gives an independent clone.
        val clone = UnsubscribeDonorWarningInitData()
        clone.hideNavigation = value.hideNavigation
        clone.isPopup = value.isPopup
        clone.parentUiId = value.parentUiId
        clone.subtitle = value.subtitle
        clone.title = value.title
        clone.uiId = value.uiId
        return clone 
    }

    override fun read(fieldName: String, state: Any, jp: JsonParser, jnode: JsonNode): Boolean {
        state as UnsubscribeDonorWarningInitData
        // Returns false for an unlisted name, leaving state unchanged; the booleans go through
        // JacksonJsoner.tryParseBoolean, while the strings take Jackson's valueAsString.
        when(fieldName) {
            "hideNavigation" -> state.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "isPopup" -> state.isPopup = JacksonJsoner.tryParseBoolean(jp)
            "parentUiId" -> state.parentUiId = jp.valueAsString
            "subtitle" -> state.subtitle = jp.valueAsString
            "title" -> state.title = jp.valueAsString
            "uiId" -> state.uiId = jp.valueAsString
            else -> return false
        }
        return true
    }
}
