/*
 * Maps LinkBankCardInitData for Parcel round trips, per-field JSON reading, cloning and value
 * equality. write and readParcel share one order of five fields, and create() supplies the
 * instance that read(object, parcel) fills through readParcel. The nested stateForReplacement is
 * handled with CertificateActivationResultState's class in Serializer, JacksonJsoner and Copier.
 * type is an enum whose readers keep the object's existing value whenever they yield null.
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
import ru.valvonex.models.screen.initdata.LinkBankCardInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

@StabilityInferred(parameters = 0)
class LinkBankCardInitDataObjectMap : ObjectMap<LinkBankCardInitData> {
    /**
     * The order certificate, hideNavigation, isPopup, stateForReplacement, type is the stream
     * format, and readParcel must consume it identically.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as LinkBankCardInitData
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
        return arrayOfNulls<LinkBankCardInitData>(length)
    }

    override fun create(): Any {
        return LinkBankCardInitData()
    }

    override fun read(`object`: Any, parcel: Parcel) {
        readParcel((`object` as LinkBankCardInitData), parcel)
    }

    /**
     * Returns false, with no change to the object, for any name other than the five handled, and
     * true after assigning the matching field.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = value as LinkBankCardInitData
        var match = true
        when (fieldName) {
            "certificate" -> value.certificate = jp.valueAsString
            "hideNavigation" -> value.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "isPopup" -> value.isPopup = JacksonJsoner.tryParseBoolean(jp)
            "stateForReplacement" -> value.stateForReplacement = JacksonJsoner.readObject(
                jp, node, CertificateActivationResultState::class.java
            ) as CertificateActivationResultState?
            "type" -> value.type = JacksonJsoner.readEnum(
                LinkBankCardInitData.Type::class.java,
                jp.valueAsString
            ) as LinkBankCardInitData.Type? ?: value.type
            else -> match = false
        }
        return match
    }

    public override fun clone(`object`: Any): Any {
        val clone = LinkBankCardInitData()
        val value = `object` as LinkBankCardInitData
        clone.certificate = value.certificate
        clone.hideNavigation = value.hideNavigation
        clone.isPopup = value.isPopup
        // Only the nested state is passed to Copier with its class. The other fields are assigned,
        // so the string and the enum are shared between source and clone.
        clone.stateForReplacement =
            Copier.cloneObject(CertificateActivationResultState::class.java, value.stateForReplacement) as CertificateActivationResultState?
        clone.type = value.type
        return clone
    }

    public override fun getCurrentVersion(): Int {
        return 1215675349
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Uses the same five fields as hashCode, so equal objects hash equal. Objects.equals treats
     * two nulls as equal.
     */
    public override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as LinkBankCardInitData
        val value3 = other as LinkBankCardInitData
        return Objects.equals(
            value.certificate,
            value3.certificate
        ) &&
                value.hideNavigation == value3.hideNavigation &&
                value.isPopup == value3.isPopup &&
                Objects.equals(
                    value.stateForReplacement,
                    value3.stateForReplacement
                ) && Objects.equals(value.type, value3.type)
    }

    public override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as LinkBankCardInitData
        // With both references null, both flags false and type null, the steps are 31,
        // 31*31+1237=2198, 2198*31+1237=69375, 69375*31=2150625, and 2150625*31=66669375.
        var result2 = 31 + Objects.hashCode(value.certificate)
        result2 = 31 * result2 + (if (value.hideNavigation) 1231 else 1237)
        result2 = 31 * result2 + (if (value.isPopup) 1231 else 1237)
        result2 = 31 * result2 + Objects.hashCode(value.stateForReplacement)
        result2 = 31 * result2 + Objects.hashCode(value.type)
        return result2
    }

    companion object {
        /**
         * Reads the fields in write's order. When Serializer.readEnum yields null, type keeps its
         * existing value rather than becoming null.
         */
        private fun readParcel(value: LinkBankCardInitData, parcel: Parcel) {
            value.certificate = parcel.readString()
            value.hideNavigation = parcel.readBoolean()
            value.isPopup = parcel.readBoolean()
            value.stateForReplacement = Serializer.read(
                parcel,
                CertificateActivationResultState::class.java
            ) as CertificateActivationResultState?
            value.type = Serializer.readEnum(
                parcel,
                LinkBankCardInitData.Type::class.java
            ) as LinkBankCardInitData.Type? ?: value.type
        }
    }
}
