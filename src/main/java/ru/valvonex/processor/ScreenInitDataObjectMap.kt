/*
 * Stores ScreenInitData's two flags, hideNavigation and isPopup, as booleans in a Parcel and reads
 * them from JSON, and also copies, compares and hashes them. write and read handle the flags in
 * the same order, hideNavigation first.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ScreenInitData

class ScreenInitDataObjectMap : ObjectMap<ScreenInitData> {

    override fun getCurrentVersion(): Int {
        return 1523518634
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(dst: Any, parcel: Parcel) {
        val obj = dst as ScreenInitData
        val camelSerializersVersions = Serializer.VERSION_MIGRATION_MAP
        // Booleans go in the fixed order hideNavigation, then isPopup. read below must take them
        // in that same order, or the two flags swap.
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
    }

    override fun read(dst: Any, parcel: Parcel) {
        val obj = dst as ScreenInitData
        val camelSerializersVersions = Serializer.VERSION_MIGRATION_MAP
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
    }

    override fun hashCode(value: BaseValue): Int {
        val camelValue = value as ScreenInitData
        var result = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
        // Example: hideNavigation true and isPopup false give 31*1+1231 = 1262, then 31*1262+1237
        // = 40359.
        result = 31 * result + if (camelValue.hideNavigation) 1231 else 1237
        result = 31 * result + if (camelValue.isPopup) 1231 else 1237
        return result
    }

    override fun read(fieldName: String, dst: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val reDst = dst as ScreenInitData
        // Both flags are parsed with JacksonJsoner.tryParseBoolean. Any key other than
        // hideNavigation or isPopup returns false and leaves reDst unchanged.
        if ("hideNavigation" == fieldName) {
            reDst.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
        return if ("isPopup" == fieldName) {
            reDst.isPopup = JacksonJsoner.tryParseBoolean(parser)
            true
        } else false
    }

    override fun create(): Any {
        return ScreenInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ScreenInitData>(size)
    }

    /**
     * Both fields are primitives, so a plain field copy is fully independent of the source.
     */
    override fun clone(src: Any): Any {
        val obj = src as ScreenInitData
        val dest = ScreenInitData()
        dest.hideNavigation = obj.hideNavigation
        dest.isPopup = obj.isPopup
        return dest
    }

    override fun equals(value: BaseValue, dst: Any): Boolean {
        val camelValue = value as ScreenInitData
        val camelDst = dst as ScreenInitData
        return camelValue.hideNavigation == camelDst.hideNavigation && camelValue.isPopup == camelDst.isPopup
    }
}
