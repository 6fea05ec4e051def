/*
 * Converts BindCardInitData (certificate, hideNavigation, isPopup and type) to and from a Parcel
 * and JSON, and copies, compares and hashes it. read and write over the Parcel agree on one fixed
 * field order. JSON keys are matched by name, so they may come in any order. equals and hashCode
 * cover the same four fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.BindCardInitData

@StabilityInferred(parameters = 0)
class BindCardInitDataObjectMap : ObjectMap<BindCardInitData> {
    /**
     * The order is fixed: the certificate string, then the two booleans, then the type enum
     * through Serializer. write produces the same sequence, and a change on one side alone
     * misaligns every later value.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val objDst = obj as BindCardInitData

        objDst.certificate = parcel.readString()
        objDst.hideNavigation = parcel.readBoolean()
        objDst.isPopup = parcel.readBoolean()
        objDst.type = Serializer.readEnum(parcel, BindCardInitData.Type::class.java)
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, convertedFiled: JsonNode?): Boolean {
        val objDst = obj as BindCardInitData

        // Keys are matched by name, so JSON field order does not matter, unlike the Parcel layout.
        // Unknown names return false without touching the object.
        when (fieldName) {
            "type" -> {
                // The type arrives as text and is converted to a BindCardInitData.Type constant by
                // JacksonJsoner.readEnum.
                objDst.type = JacksonJsoner.readEnum(BindCardInitData.Type::class.java, jp.getValueAsString())
                return true
            }

            "hideNavigation" -> {
                objDst.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "certificate" -> {
                // The certificate is stored exactly as text. Jackson's getValueAsString yields
                // null for a non-scalar token such as an object or an array.
                objDst.certificate = jp.getValueAsString()
                return true
            }

            "isPopup" -> {
                objDst.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            else -> return false
        }
    }

    override fun clone(obj: Any): Any {
        val out = BindCardInitData()
        val objSrc = obj as BindCardInitData

        out.certificate = objSrc.certificate
        out.hideNavigation = objSrc.hideNavigation
        out.isPopup = objSrc.isPopup
        out.type = objSrc.type

        return out
    }

    override fun createArray(arraySize: Int): Array<out Any?> = arrayOfNulls<BindCardInitData>(arraySize)

    override fun create(): Any = BindCardInitData()

    override fun equals(obj: BaseValue, obj1: Any): Boolean {
        val objSrc = obj as BindCardInitData
        val objOther = obj1 as BindCardInitData

        // The fields that can hold references, certificate and type, use Objects.equals, which
        // also matches two nulls. The booleans compare with ==.
        return Objects.equals(objSrc.certificate, objOther.certificate)
                && objSrc.hideNavigation == objOther.hideNavigation
                && objSrc.isPopup == objOther.isPopup
                && Objects.equals(objSrc.type, objOther.type)
    }

    override fun hashCode(obj: BaseValue): Int {
        val obj1 = obj as BindCardInitData

        var result = 1

        // Starting from 1, each of the four fields is folded in as 31 * result + hash, in the same
        // order that equals checks them.
        result = 31 * result + obj1.certificate.hashCode()
        result = 31 * result + obj1.hideNavigation.hashCode()
        result = 31 * result + obj1.isPopup.hashCode()
        result = 31 * result + obj1.type.hashCode()

        return result
    }

    override fun getCurrentVersion(): Int = -130857544

    override fun getFieldsParameter(): String? = null

    override fun write(obj: Any, parcel: Parcel) {
        val objSrc = obj as BindCardInitData

        parcel.writeString(objSrc.certificate)
        parcel.writeBoolean(objSrc.hideNavigation)
        parcel.writeBoolean(objSrc.isPopup)
        Serializer.writeEnum(parcel, objSrc.type)
    }

}
