/*
 * Converts LinkPaymentMethodInitData, which holds a certificate string, two flags, three enums and
 * two nested objects, to and from a sequential Parcel and JSON, and gives it copy, equality and
 * hashing. Strings and booleans use the Parcel directly. On the parcel path, the enums and nested
 * objects go through Serializer. On the JSON path they go through JacksonJsoner, where the nested
 * objects also receive the ctx node. create() yields the empty instance that the read methods fill
 * in place, and clone() builds a new instance field by field.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.LinkPaymentMethodCustomParams
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.LinkPaymentMethodInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

@StabilityInferred(parameters = 0)
class LinkPaymentMethodInitDataObjectMap : ObjectMap<LinkPaymentMethodInitData> {
    override fun create() = LinkPaymentMethodInitData()

    /**
     * The order must match write() exactly: certificate, customParams, hideNavigation, isPopup,
     * navigationContext, psKey, stateForReplacement, type. Enums and the nested state go through Serializer, the same helper
     * write() uses for them.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        // The cast throws ClassCastException unless the object is a LinkPaymentMethodInitData, for
        // example one from create().
        `object` as LinkPaymentMethodInitData
        `object`.certificate = parcel.readString()
        `object`.customParams = Serializer.read(parcel, LinkPaymentMethodCustomParams::class.java)
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
        `object`.psKey = Serializer.readEnum(parcel, PsKey::class.java)
        `object`.stateForReplacement = Serializer.read(parcel, CertificateActivationResultState::class.java)
        `object`.type = Serializer.readEnum(parcel, LinkPaymentMethodInitData.Type::class.java)
    }

    override fun read(field: String, `object`: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        `object` as LinkPaymentMethodInitData
        // Cases match by key name, so their order here, with navigationContext before
        // hideNavigation, need not follow the parcel order; unknown keys return false and change
        // nothing.
        return when (field) {
            "certificate" -> {
                `object`.certificate = parser.valueAsString
                true
            }
            "customParams" -> {
                // Nested objects are read from the parser together with ctx. Enums, by contrast,
                // are resolved from the token's text by JacksonJsoner.readEnum.
                `object`.customParams = JacksonJsoner.readObject(parser, ctx, LinkPaymentMethodCustomParams::class.java)
                true
            }
            "navigationContext" -> {
                `object`.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, parser.valueAsString)
                true
            }
            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "psKey" -> {
                `object`.psKey = JacksonJsoner.readEnum(PsKey::class.java, parser.valueAsString)
                true
            }
            "stateForReplacement" -> {
                `object`.stateForReplacement = JacksonJsoner.readObject(parser, ctx, CertificateActivationResultState::class.java)
                true
            }
            "type" -> {
                `object`.type = JacksonJsoner.readEnum(LinkPaymentMethodInitData.Type::class.java, parser.valueAsString)
                true
            }
            else -> false
        }
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as LinkPaymentMethodInitData
        // A field inserted here must be read at the same position in read(Object, Parcel);
        // otherwise every later slot is decoded from the wrong data.
        parcel.writeString(`object`.certificate)
        Serializer.write(parcel, `object`.customParams, LinkPaymentMethodCustomParams::class.java)
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isPopup)
        Serializer.writeEnum(parcel, `object`.navigationContext)
        Serializer.writeEnum(parcel, `object`.psKey)
        Serializer.write(parcel, `object`.stateForReplacement, CertificateActivationResultState::class.java)
        Serializer.writeEnum(parcel, `object`.type)
    }

    override fun getCurrentVersion() = -1377075362

    override fun getFieldsParameter(): String? = null

    /**
     * Strings, booleans and enums are assigned directly. Only customParams and stateForReplacement go through
     * Copier.cloneObject instead of plain assignment.
     */
    override fun clone(src: Any): LinkPaymentMethodInitData {
        src as LinkPaymentMethodInitData
        val dst = LinkPaymentMethodInitData()
        // Strings and enum constants are immutable, so sharing one reference between src and dst
        // cannot let a change to one show up in the other.
        dst.certificate = src.certificate
        dst.customParams = Copier.cloneObject(LinkPaymentMethodCustomParams::class.java, src.customParams)
        dst.hideNavigation = src.hideNavigation
        dst.isPopup = src.isPopup
        dst.navigationContext = src.navigationContext
        dst.psKey = src.psKey
        dst.stateForReplacement = Copier.cloneObject(CertificateActivationResultState::class.java, src.stateForReplacement)
        dst.type = src.type
        return dst
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as LinkPaymentMethodInitData
        rhs as LinkPaymentMethodInitData
        // Nested objects compare through Objects.equals, so their own equals decides; two nulls
        // count as equal, and null against non-null as unequal.
        return Objects.equals(lhs.certificate, rhs.certificate) &&
                    Objects.equals(lhs.customParams, rhs.customParams) &&
                    lhs.hideNavigation == rhs.hideNavigation &&
                    lhs.isPopup == rhs.isPopup &&
                    Objects.equals(lhs.navigationContext, rhs.navigationContext) &&
                    Objects.equals(lhs.psKey, rhs.psKey) &&
                    Objects.equals(lhs.stateForReplacement, rhs.stateForReplacement) &&
                    Objects.equals(lhs.type, rhs.type)
    }

    /**
     * Same eight fields as equals(), folded in declaration order with multiplier 31. Adding a field
     * to one method but not the other breaks the equals/hashCode contract.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as LinkPaymentMethodInitData
        var result = 1
        // Each step is result * 31 plus a field hash in Int arithmetic, which wraps silently on
        // overflow. Enum constants contribute their identity hash, so the total can differ between
        // process runs.
        result = result * 31 + Objects.hashCode(`object`.certificate)
        result = result * 31 + Objects.hashCode(`object`.customParams)
        result = result * 31 + `object`.hideNavigation.hashCode()
        result = result * 31 + `object`.isPopup.hashCode()
        result = result * 31 + Objects.hashCode(`object`.navigationContext)
        result = result * 31 + Objects.hashCode(`object`.psKey)
        result = result * 31 + Objects.hashCode(`object`.stateForReplacement)
        result = result * 31 + Objects.hashCode(`object`.type)
        return result
    }

    /**
     * Returns an array of the requested length with every slot null.
     */
    override fun createArray(size: Int): Array<out Any?> =
            arrayOfNulls<LinkPaymentMethodInitData>(size)
}
