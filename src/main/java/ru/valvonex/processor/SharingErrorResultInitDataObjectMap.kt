/*
 * Handles SharingErrorResultInitData, which wraps a SharingErrorInfo plus hideNavigation and
 * isPopup flags, for JSON input, Parcel transfer, equality, hashing and copying. The nested
 * errorInfo is delegated to helpers given SharingErrorInfo::class.java, in JSON through readObject
 * and in the Parcel through Serializer.write and Serializer.read. The Parcel layout is errorInfo,
 * then the two booleans, and both Parcel methods keep it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SharingErrorResultInitData
import ru.valvonex.models.screen.sharingerror.SharingErrorInfo

class SharingErrorResultInitDataObjectMap : ObjectMap<SharingErrorResultInitData> {
    override fun create(): Any {
        return SharingErrorResultInitData()
    }

    override fun read(
        key: String, work: Any, parser: JsonParser, node: JsonNode?
    ): Boolean {
        val data = work as SharingErrorResultInitData
        // errorInfo is built from parser and node as a nested object, the flags go through
        // tryParseBoolean, and any other key gives false.
        when (key) {
            "errorInfo" -> data.errorInfo = JacksonJsoner.readObject(
                parser, node, SharingErrorInfo::class.java
            )
            "hideNavigation" -> data.hideNavigation = JacksonJsoner.tryParseBoolean(
                parser
            )
            "isPopup" -> data.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun write(work: Any, dest: Parcel) {
        val data = work as SharingErrorResultInitData
        // errorInfo must be written before the flags, since read(work, src) reads it first.
        Serializer.write(dest, data.errorInfo, SharingErrorInfo::class.java)
        dest.writeBoolean(data.hideNavigation)
        dest.writeBoolean(data.isPopup)
    }

    override fun read(work: Any, src: Parcel) {
        val data = work as SharingErrorResultInitData
        data.errorInfo = Serializer.read(
            src, SharingErrorInfo::class.java
        )
        data.hideNavigation = src.readBoolean()
        data.isPopup = src.readBoolean()
    }

    override fun getCurrentVersion(): Int {
        return -946092321
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val data = value as SharingErrorResultInitData
        val otherData = other as SharingErrorResultInitData
        // Equality of errorInfo is left to SharingErrorInfo's own equals through Objects.equals,
        // which also accepts nulls.
        return (Objects.equals(data.errorInfo, otherData.errorInfo)
                && data.hideNavigation == otherData.hideNavigation
                && data.isPopup == otherData.isPopup)
    }

    override fun hashCode(value: BaseValue): Int {
        val data = value as SharingErrorResultInitData
        var result = 1
        // With errorInfo null and both flags true the steps give 31, 2192, then 69183.
        result = 31 * result + Objects.hashCode(data.errorInfo)
        result = 31 * result + if (data.hideNavigation) 1231 else 1237
        result = 31 * result + if (data.isPopup) 1231 else 1237
        return result
    }

    override fun clone(work: Any): Any {
        val data = work as SharingErrorResultInitData
        val cloneObj = SharingErrorResultInitData()
        // errorInfo is passed through Copier.cloneObject rather than assigned, while the booleans
        // are plain values.
        cloneObj.errorInfo = Copier.cloneObject(
            SharingErrorInfo::class.java, data.errorInfo
        )
        cloneObj.hideNavigation = data.hideNavigation
        cloneObj.isPopup = data.isPopup
        return cloneObj
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        // Returns size nulls in an array whose runtime type is SharingErrorResultInitData[].
        return arrayOfNulls<SharingErrorResultInitData>(size) as Array<Any?>
    }
}
