/*
 * Maps CertificatePaymentMethodState to and from a binary Parcel and JSON fields, and supplies
 * value equality, hashing and copying for it. The two Parcel methods handle the same five fields
 * in the same order: iconName, id, pictureName, title, type. Because of this, a stream produced by
 * write is read back by read, and any added field must go in at the same position in both. The
 * JSON reader fills one field per call and reports whether it recognised the name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.certificate.CertificatePaymentMethodState

class CertificatePaymentMethodStateObjectMap : ObjectMap<CertificatePaymentMethodState> {
    override fun create() = CertificatePaymentMethodState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CertificatePaymentMethodState>(size)

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion() = -958836085

    /**
     * Reads fields by position, with no tags, so the parcel must be positioned exactly where write
     * began for this type.
     */
    override fun read(obj: Any, parcel: Parcel) {
        (obj as CertificatePaymentMethodState).iconName = parcel.readString()
        obj.id = parcel.readLong()
        obj.pictureName = parcel.readString()
        obj.title = parcel.readString()
        obj.type = Serializer.readEnum(parcel, CertificatePaymentMethodState.Type::class.java)
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as CertificatePaymentMethodState
        parcel.writeString(obj.iconName)
        parcel.writeLong(obj.id)
        parcel.writeString(obj.pictureName)
        parcel.writeString(obj.title)
        Serializer.writeEnum(parcel, obj.type)
    }

    /**
     * Sets only the field named by fieldName from the parser's current value and returns true. An
     * unknown name leaves obj untouched and returns false. id goes through tryParseLong and type
     * through readEnum; the other fields take the plain string value.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        when (fieldName) {
            "iconName" -> (obj as CertificatePaymentMethodState).iconName = parser.valueAsString
            "id" -> (obj as CertificatePaymentMethodState).id = JacksonJsoner.tryParseLong(parser)
            "pictureName" -> (obj as CertificatePaymentMethodState).pictureName = parser.valueAsString
            "title" -> (obj as CertificatePaymentMethodState).title = parser.valueAsString
            "type" -> (obj as CertificatePaymentMethodState).type = JacksonJsoner.readEnum(CertificatePaymentMethodState.Type::class.java, parser.valueAsString)
            else -> return false
        }
        return true
    }

    override fun equals(value: BaseValue, obj: Any) = (value as CertificatePaymentMethodState).let { it.iconName == (obj as CertificatePaymentMethodState).iconName
        && it.id == obj.id
        && it.pictureName == obj.pictureName
        && it.title == obj.title
        && it.type == obj.type}

    /**
     * Builds a fresh instance. All five fields are strings, a long or an enum, so each is assigned
     * directly.
     */
    override fun clone(obj: Any) = (obj as CertificatePaymentMethodState).let { CertificatePaymentMethodState().apply {
        iconName = it.iconName
        id = it.id
        pictureName = it.pictureName
        title = it.title
        type = it.type
    }}

    override fun hashCode(value: BaseValue) = (value as CertificatePaymentMethodState).let { var result = 31 + it.iconName.hashCode()
        // id is narrowed with toInt, which keeps only its low 32 bits. For example, an id of
        // 5000000000 contributes 705032704.
        result = 31 * result + it.id.toInt()
        result = 31 * result + it.pictureName.hashCode()
        result = 31 * result + it.title.hashCode()
        31 * result + it.type.hashCode()}
}
