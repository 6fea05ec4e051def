/*
 * Maps ChoosePaymentMethodState to and from a binary Parcel and JSON fields, with value equality,
 * hashing and copying. The state holds a description, a title and an array of
 * CertificatePaymentMethodState. The array is always handled together with its element class, so
 * its entries are processed as CertificatePaymentMethodState objects. Both read and write use the
 * Parcel order description, paymentMethods, title.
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
import ru.valvonex.models.screen.state.ChoosePaymentMethodState
import ru.valvonex.models.screen.state.certificate.CertificatePaymentMethodState

class ChoosePaymentMethodStateObjectMap : ObjectMap<ChoosePaymentMethodState> {
    override fun create() = ChoosePaymentMethodState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ChoosePaymentMethodState>(size)

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion() = 2090734758

    override fun read(obj: Any, parcel: Parcel) {
        (obj as ChoosePaymentMethodState).description = parcel.readString()
        obj.paymentMethods = Serializer.readArray(parcel, CertificatePaymentMethodState::class.java)
        obj.title = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as ChoosePaymentMethodState
        parcel.writeString(obj.description)
        Serializer.writeArray(parcel, obj.paymentMethods, CertificatePaymentMethodState::class.java)
        parcel.writeString(obj.title)
    }

    /**
     * Unknown names return false and leave obj as it was. paymentMethods is read as a whole array
     * from the parser and node.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        when (fieldName) {
            "description" -> (obj as ChoosePaymentMethodState).description = parser.valueAsString
            "paymentMethods" -> (obj as ChoosePaymentMethodState).paymentMethods = JacksonJsoner.readArray(parser, node, CertificatePaymentMethodState::class.java)
            "title" -> (obj as ChoosePaymentMethodState).title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * contentEquals compares the arrays element by element using each element's equals. So two
     * states holding separately built but equal method lists are equal, whereas == on arrays would
     * compare identity.
     */
    override fun equals(value: BaseValue, obj: Any) = (value as ChoosePaymentMethodState).let { it.description == (obj as ChoosePaymentMethodState).description
        && it.paymentMethods.contentEquals(obj.paymentMethods)
        && it.title == obj.title}

    override fun clone(obj: Any) = (obj as ChoosePaymentMethodState).let { ChoosePaymentMethodState().apply {
        description = it.description
        // Copier receives the element class along with the source array, instead of the array
        // reference simply being assigned.
        paymentMethods = Copier.cloneArray(it.paymentMethods, CertificatePaymentMethodState::class.java)
        title = it.title
    }}

    override fun hashCode(value: BaseValue) = (value as ChoosePaymentMethodState).let { var result = 31 + it.description.hashCode()
        // contentHashCode pairs with the contentEquals used in equals, so arrays with equal
        // contents give the same contribution.
        result = 31 * result + it.paymentMethods.contentHashCode()
        31 * result + it.title.hashCode()}
}
