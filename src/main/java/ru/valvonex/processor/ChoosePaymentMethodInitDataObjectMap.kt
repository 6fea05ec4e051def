/*
 * Maps ChoosePaymentMethodInitData to and from a binary Parcel and JSON fields, and supplies value
 * equality, hashing and copying for it. Both Parcel methods use the order certificate,
 * hideNavigation, isPopup, stateForReplacement, type. The nested CertificateActivationResultState
 * is passed to Serializer, JacksonJsoner and Copier together with its class, so those helpers can
 * handle it as a whole object. equals and hashCode cover the same five fields, which keeps equal
 * values hashing alike.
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
import ru.valvonex.models.screen.initdata.ChoosePaymentMethodInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

class ChoosePaymentMethodInitDataObjectMap : ObjectMap<ChoosePaymentMethodInitData>{
    override fun create() = ChoosePaymentMethodInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ChoosePaymentMethodInitData>(size)

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion() = 829204401

    /**
     * Reads by position: each call consumes exactly what the matching call in write produced.
     * Reordering one side alone misaligns every later field.
     */
    override fun read(obj: Any, parcel: Parcel) {
        (obj as ChoosePaymentMethodInitData).certificate = parcel.readString()
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.stateForReplacement = Serializer.read(parcel, CertificateActivationResultState::class.java)
        obj.type = Serializer.readEnum(parcel, ChoosePaymentMethodInitData.Type::class.java)
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as ChoosePaymentMethodInitData
        parcel.writeString(obj.certificate)
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        Serializer.write(parcel, obj.stateForReplacement, CertificateActivationResultState::class.java)
        Serializer.writeEnum(parcel, obj.type)
    }

    /**
     * Matches one JSON field name per call. Booleans go through tryParseBoolean, and
     * stateForReplacement is built as a whole object from parser and node. Unknown names return
     * false without touching obj.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        when (fieldName) {
            "certificate" -> (obj as ChoosePaymentMethodInitData).certificate = parser.valueAsString
            "hideNavigation" -> (obj as ChoosePaymentMethodInitData).hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> (obj as ChoosePaymentMethodInitData).isPopup = JacksonJsoner.tryParseBoolean(parser)
            "stateForReplacement" -> (obj as ChoosePaymentMethodInitData).stateForReplacement = JacksonJsoner.readObject(parser, node, CertificateActivationResultState::class.java)
            "type" -> (obj as ChoosePaymentMethodInitData).type = JacksonJsoner.readEnum(ChoosePaymentMethodInitData.Type::class.java, parser.valueAsString)
            else -> return false
        }
        return true
    }

    override fun equals(value: BaseValue, obj: Any) = (value as ChoosePaymentMethodInitData).let { it.certificate == (obj as ChoosePaymentMethodInitData).certificate
        && it.hideNavigation == obj.hideNavigation
        && it.isPopup == obj.isPopup
        && it.stateForReplacement == obj.stateForReplacement
        && it.type == obj.type}

    /**
     * Only stateForReplacement goes through Copier. The other fields are assigned directly, so the
     * new instance shares the same string and enum references as the source.
     */
    override fun clone(obj: Any) = (obj as ChoosePaymentMethodInitData).let { ChoosePaymentMethodInitData().apply {
        certificate = it.certificate
        hideNavigation = it.hideNavigation
        isPopup = it.isPopup
        stateForReplacement = Copier.cloneObject(CertificateActivationResultState::class.java, it.stateForReplacement)
        type = it.type
    }}

    override fun hashCode(value: BaseValue) = (value as ChoosePaymentMethodInitData).let { var result = 31 + it.certificate.hashCode()
        // Booleans use the 1231/1237 constants of Java's Boolean.hashCode. For example, with
        // result at 10 and hideNavigation true, this step gives 31*10+1231 = 1541.
        result = 31 * result + if (it.hideNavigation) 1231 else 1237
        result = 31 * result + if (it.isPopup) 1231 else 1237
        result = 31 * result + it.stateForReplacement.hashCode()
        31 * result + it.type.hashCode()}
}
