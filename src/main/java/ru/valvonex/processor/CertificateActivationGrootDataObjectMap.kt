/*
 * Converts CertificateActivationGrootData between a Parcel byte form, JSON fields and in-memory
 * copies, and supplies hashing and equality over its five fields. write and read walk the fields
 * in one fixed order (two booleans, two ints, then the OfferName enum) and must stay in step.
 * Unlike the other maps in this package, the JSON keys match the property names exactly and no
 * field list is offered.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.grootdata.CertificateActivationGrootData

class CertificateActivationGrootDataObjectMap : ObjectMap<CertificateActivationGrootData> {


    override fun getCurrentVersion(): Int {
            return 428466315
    }

    /**
     * Order must mirror write: hideNavigation, isPopup, notifyId, objectId, offerName. Swapping
     * any two would misread every later field.
     */
    override fun read(value: Any?, parcel: Parcel) {
        val out = value as CertificateActivationGrootData
        out.hideNavigation = parcel.readBoolean()
        out.isPopup = parcel.readBoolean()
        out.notifyId = parcel.readInt()
        out.objectId = parcel.readInt()
        out.offerName = Serializer.readEnum(parcel, CertificateActivationGrootData.OfferName::class.java) as CertificateActivationGrootData.OfferName?
    }

    override fun read(
        fieldName: String,
        value: Any?,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val out = value as CertificateActivationGrootData
        // Keys here are camelCase, identical to the property names, not snake_case.
        when (fieldName) {
            "objectId" -> {
                // tryParseInteger converts the current token to an int; notifyId uses the same
                // helper.
                out.objectId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "hideNavigation" -> {
                out.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "notifyId" -> {
                out.notifyId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "offerName" -> {
                // The token is read as text and resolved by readEnum to a constant of the nested
                // OfferName enum.
                out.offerName = JacksonJsoner.readEnum(CertificateActivationGrootData.OfferName::class.java, jp.valueAsString) as CertificateActivationGrootData.OfferName?
                return true
            }
            "isPopup" -> {
                out.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
    // Any other key returns false and changes nothing.
    return false;
    }

    override fun create(): Any {
        return CertificateActivationGrootData()
    }

    /**
     * Every field is a boolean, an int or an enum, so plain assignment copies it; there is no
     * nested object to pass through Copier.
     */
    override fun clone(value: Any?): Any {
        val out = (value as CertificateActivationGrootData)
        val clone = create() as CertificateActivationGrootData
        clone.hideNavigation = out.hideNavigation
        clone.isPopup = out.isPopup
        clone.notifyId = out.notifyId
        clone.objectId = out.objectId
        clone.offerName = out.offerName
        return clone
    }

    /**
     * Returns null, meaning no field list is given for this type, unlike the maps that return
     * comma-separated names.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CertificateActivationGrootData>(size)
    }

    override fun hashCode(value: BaseValue): Int {
        val out = value as CertificateActivationGrootData
        var result = 1
        result = 31 * result +
                if (out.hideNavigation) 1231 else 1237
        result = 31 * result +
                if (out.isPopup) 1231 else 1237
        // The null checks on the ints add 0 for a missing value; otherwise Int's hashCode adds the
        // number itself.
        result = 31 * result +
                if (out.notifyId != null) out.notifyId.hashCode() else 0
        result = 31 * result +
                if (out.objectId != null) out.objectId.hashCode() else 0
        result = 31 * result +
                if (out.offerName != null) out.offerName.hashCode() else 0
        return result
    }

    /**
     * offerName is compared by identity because enum constants are single instances; the other
     * four fields use ==.
     */
    override fun equals(firstObject: BaseValue, secondObject: Any?): Boolean {
        val out = firstObject as CertificateActivationGrootData
        val obj = secondObject as CertificateActivationGrootData
        return out.hideNavigation == obj.hideNavigation &&
                out.isPopup == obj.isPopup &&
                out.notifyId == obj.notifyId &&
                out.objectId == obj.objectId &&
                out.offerName === obj.offerName
    }

    /**
     * Field order here fixes the Parcel layout that read relies on.
     */
    override fun write(value: Any?, parcel: Parcel) {
        val out = value as CertificateActivationGrootData
        parcel.writeBoolean(out.hideNavigation)
        parcel.writeBoolean(out.isPopup)
        parcel.writeInt(out.notifyId)
        parcel.writeInt(out.objectId)
        Serializer.writeEnum(parcel, out.offerName as Enum<*>?)
    }


}
