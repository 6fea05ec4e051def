/*
 * Handles ScreenLoadingOverlayState, whose single boolean isOverlayVisible is written to and read
 * from a Parcel, set from the JSON key of the same name, and copied, compared and hashed. With one
 * field, write and read only need to agree on handling exactly one boolean.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ScreenLoadingOverlayState

class ScreenLoadingOverlayStateObjectMap : ObjectMap<ScreenLoadingOverlayState> {

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    /**
     * null, as no JSON key list is given for this type.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(dst: Any, parcel: Parcel) {
        val obj = dst as ScreenLoadingOverlayState
        val camelSerializersVersions = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(obj.isOverlayVisible)
    }

    override fun read(dst: Any, parcel: Parcel) {
        val obj = dst as ScreenLoadingOverlayState
        val camelSerializersVersions = Serializer.VERSION_MIGRATION_MAP
        obj.isOverlayVisible = parcel.readBoolean()
    }

    override fun hashCode(value: BaseValue): Int {
        val camelValue = value as ScreenLoadingOverlayState
        var result = 1
        // A single fold yields only two possible hashes: 31*1+1231 = 1262 when visible and
        // 31*1+1237 = 1268 when not.
        result = 31 * result + if (camelValue.isOverlayVisible) 1231 else 1237
        return result
    }

    /**
     * Returns false for any key except isOverlayVisible, whose value tryParseBoolean converts.
     */
    override fun read(fieldName: String, dst: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val reDst = dst as ScreenLoadingOverlayState
        if ("isOverlayVisible" == fieldName) {
            reDst.isOverlayVisible = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        return false
    }

    override fun create(): Any {
        return ScreenLoadingOverlayState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ScreenLoadingOverlayState>(size)
    }

    /**
     * The new instance copies the one flag, which is a primitive, so it shares nothing with the
     * source.
     */
    override fun clone(src: Any): Any {
        val obj = src as ScreenLoadingOverlayState
        val dest = ScreenLoadingOverlayState()
        dest.isOverlayVisible = obj.isOverlayVisible
        return dest
    }

    override fun equals(value: BaseValue, dst: Any): Boolean {
        val camelValue = value as ScreenLoadingOverlayState
        val camelDst = dst as ScreenLoadingOverlayState
        return camelValue.isOverlayVisible == camelDst.isOverlayVisible
    }
}
