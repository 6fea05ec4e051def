/*
 * Maps LinkSberPayInitData to and from a Parcel, reads it from JSON one named field at a time, and
 * clones and compares it. Restoring from a Parcel takes create() for a blank instance and then
 * read(object, parcel), which runs readParcel over the same five positions write filled. The
 * stateForReplacement object is always passed along with CertificateActivationResultState's class.
 * The type enum is only overwritten when its reader returns a non-null value.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.LinkSberPayInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

@StabilityInferred(parameters = 0)
class LinkSberPayInitDataObjectMap : ObjectMap<LinkSberPayInitData> {
    /**
     * This order is the layout that readParcel reads back. Swapping two writes of the same kind,
     * such as the two booleans, gives no error but silently exchanges their values.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as LinkSberPayInitData
        parcel.writeString(value.certificate)
        parcel.writeBoolean(value.hideNavigation)
        parcel.writeBoolean(value.isPopup)
        Serializer.write(
            parcel,
            value.stateForReplacement,
            CertificateActivationResultState::class.java
        )
        Serializer.writeEnum(parcel, value.type)
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<LinkSberPayInitData>(length)
    }

    override fun create(): Any {
        return LinkSberPayInitData()
    }

    override fun read(`object`: Any, parcel: Parcel) {
        readParcel((`object` as LinkSberPayInitData), parcel)
    }

    /**
     * true means the name matched and the field was set. false means the name is not among the
     * five handled, and nothing was assigned.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = value as LinkSberPayInitData
        var match = true
        when (fieldName) {
            "certificate" -> value.certificate = jp.valueAsString
            "hideNavigation" -> value.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "isPopup" -> value.isPopup = JacksonJsoner.tryParseBoolean(jp)
            "stateForReplacement" -> value.stateForReplacement = JacksonJsoner.readObject(
                jp, node, CertificateActivationResultState::class.java
            ) as CertificateActivationResultState?
            "type" -> value.type = JacksonJsoner.readEnum(
                LinkSberPayInitData.Type::class.java,
                jp.valueAsString
            ) as LinkSberPayInitData.Type? ?: value.type
            else -> match = false
        }
        return match
    }

    public override fun clone(`object`: Any): Any {
        val clone = LinkSberPayInitData()
        val value = `object` as LinkSberPayInitData
        clone.certificate = value.certificate
        clone.hideNavigation = value.hideNavigation
        clone.isPopup = value.isPopup
        // The nested state goes through Copier with its class. The remaining fields are assigned
        // directly, so the clone shares the string and enum instances.
        clone.stateForReplacement =
            Copier.cloneObject(CertificateActivationResultState::class.java, value.stateForReplacement) as CertificateActivationResultState?
        clone.type = value.type
        return clone
    }

    public override fun getCurrentVersion(): Int {
        return -960894673
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Checks the same fields that hashCode mixes, keeping equal objects on equal hashes. Booleans
     * are compared with ==, and nullable references are compared with Objects.equals, which
     * accepts two nulls.
     */
    public override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as LinkSberPayInitData
        val value3 = other as LinkSberPayInitData
        return Objects.equals(
            value.certificate,
            value3.certificate
        ) &&
                value.hideNavigation == value3.hideNavigation &&
                value.isPopup == value3.isPopup &&
                Objects.equals(
                    value.stateForReplacement,
                    value3.stateForReplacement
                ) &&
                Objects.equals(value.type, value3.type)
    }

    public override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as LinkSberPayInitData
        // With certificate null, hideNavigation true and isPopup false, the first three steps give
        // 31, then 31*31+1231=2192, then 2192*31+1237=69189. stateForReplacement and type are then
        // folded in the same way.
        var result2 = 31 + Objects.hashCode(value.certificate)
        result2 = 31 * result2 + (if (value.hideNavigation) 1231 else 1237)
        result2 = 31 * result2 + (if (value.isPopup) 1231 else 1237)
        result2 = 31 * result2 + Objects.hashCode(value.stateForReplacement)
        result2 = 31 * result2 + Objects.hashCode(value.type)
        return result2
    }

    companion object {
        /**
         * Consumes the stream in write's order. A null result from Serializer.readEnum leaves type
         * at the value the object already holds.
         */
        private fun readParcel(value: LinkSberPayInitData, parcel: Parcel) {
            value.certificate = parcel.readString()
            value.hideNavigation = parcel.readBoolean()
            value.isPopup = parcel.readBoolean()
            value.stateForReplacement = Serializer.read(
                parcel,
                CertificateActivationResultState::class.java
            ) as CertificateActivationResultState?
            value.type = Serializer.readEnum(
                parcel,
                LinkSberPayInitData.Type::class.java
            ) as LinkSberPayInitData.Type? ?: value.type
        }
    }
}
