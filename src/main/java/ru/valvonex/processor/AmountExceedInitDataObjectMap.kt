/*
 * Maps AmountExceedInitData onto a Parcel and onto JSON fields, and provides copy, equality and
 * hashing for it; the data holds strings, two booleans, two nested enums and one nested
 * CertificateActivationResultState. That nested state is the only field handed by class to
 * Serializer, JacksonJsoner and Copier, so its layout is handled elsewhere, while every other
 * field is written in place. write and the Parcel read list the seven fields in the same
 * alphabetical order, which the positional Parcel format depends on.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.AmountExceedInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

@StabilityInferred(parameters = 0)
class AmountExceedInitDataObjectMap : ObjectMap<AmountExceedInitData> {
    override fun read(__obj: Any, parcel: Parcel) {
        val __obj_cast = __obj as AmountExceedInitData
        __obj_cast.certificate = parcel.readString()
        val readVer = Serializer.VERSION_MIGRATION_MAP
        // The two booleans sit back to back, hideNavigation first. Exchanging their order on one
        // side only would swap their values without raising any error.
        __obj_cast.hideNavigation = parcel.readBoolean()
        __obj_cast.isPopup = parcel.readBoolean()
        __obj_cast.number = parcel.readString()
        // scenario and type use two different enums nested in AmountExceedInitData, and each is
        // read with its own class.
        __obj_cast.scenario = Serializer.readEnum(parcel, AmountExceedInitData.Scenario::class.java)
        // The nested state is read through Serializer.read with its class, mirroring
        // Serializer.write in write.
        __obj_cast.stateForReplacement = Serializer.read(parcel, CertificateActivationResultState::class.java)
        __obj_cast.type = Serializer.readEnum(parcel, AmountExceedInitData.Type::class.java)
    }

    override fun read(fieldName: String, __obj: Any, jp: JsonParser, currNode: JsonNode): Boolean {
        val __obj_cast = __obj as AmountExceedInitData
        when (fieldName) {
            "certificate" -> {
                __obj_cast.certificate = jp.valueAsString
                return true
            }
            "hideNavigation" -> {
                // Booleans go through tryParseBoolean instead of the plain text value used for the
                // string fields.
                __obj_cast.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isPopup" -> {
                __obj_cast.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "number" -> {
                __obj_cast.number = jp.valueAsString
                return true
            }
            "scenario" -> {
                __obj_cast.scenario = JacksonJsoner.readEnum(AmountExceedInitData.Scenario::class.java, jp.valueAsString)
                return true
            }
            "stateForReplacement" -> {
                // Only this field uses readObject, which gets currNode as well as the parser,
                // because its value is a nested object rather than a scalar.
                __obj_cast.stateForReplacement = JacksonJsoner.readObject(jp, currNode, CertificateActivationResultState::class.java)
                return true
            }
            "type" -> {
                __obj_cast.type = JacksonJsoner.readEnum(AmountExceedInitData.Type::class.java, jp.valueAsString)
                return true
            }
        }
        return false
    }

    override fun clone(__obj: Any?): Any {
        val __obj_cast = __obj as AmountExceedInitData
        val clone = AmountExceedInitData()
        clone.certificate = __obj_cast.certificate
        clone.hideNavigation = __obj_cast.hideNavigation
        clone.isPopup = __obj_cast.isPopup
        clone.number = __obj_cast.number
        clone.scenario = __obj_cast.scenario
        // Only the nested state goes through Copier.cloneObject; every other field is a string, a
        // boolean or an enum constant and is assigned directly.
        clone.stateForReplacement = Copier.cloneObject(CertificateActivationResultState::class.java, __obj_cast.stateForReplacement)
        clone.type = __obj_cast.type
        return clone
    }

    override fun create(): Any {
        return AmountExceedInitData()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AmountExceedInitData>(size) as Array<Any?>
    }

    override fun equals(__obj: BaseValue, other: Any): Boolean {
        val __obj_cast = __obj as AmountExceedInitData
        val other_cast = other as AmountExceedInitData
        return ((__obj_cast.certificate == other_cast.certificate)
                && (__obj_cast.hideNavigation == other_cast.hideNavigation)
                && (__obj_cast.isPopup == other_cast.isPopup)
                && (__obj_cast.number == other_cast.number)
                && (__obj_cast.scenario == other_cast.scenario)
                && (__obj_cast.stateForReplacement == other_cast.stateForReplacement)
                && (__obj_cast.type == other_cast.type))
    }

    override fun getCurrentVersion(): Int {
        return 571972016
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(__obj: BaseValue): Int {
        val __obj_cast = __obj as AmountExceedInitData
        var hash = 1
        hash = hash * 31 + __obj_cast.certificate.hashCode()
        // Each boolean adds 1231 when true and 1237 when false. If certificate contributes 0, hash
        // is 31 before this step, so the step gives 31*31 + 1231 = 2192 for true and 2198 for
        // false.
        hash = hash * 31 + (if (__obj_cast.hideNavigation) 1231 else 1237)
        hash = hash * 31 + (if (__obj_cast.isPopup) 1231 else 1237)
        hash = hash * 31 + __obj_cast.number.hashCode()
        hash = hash * 31 + __obj_cast.scenario.hashCode()
        hash = hash * 31 + __obj_cast.stateForReplacement.hashCode()
        hash = hash * 31 + __obj_cast.type.hashCode()
        return hash
    }

    /**
     * Writes the seven values in the same order read consumes them, with nothing marking where one
     * value ends and the next begins.
     */
    override fun write(__obj: Any, parcel: Parcel) {
        val __obj_cast = __obj as AmountExceedInitData
        parcel.writeString(__obj_cast.certificate)
        val writeVer = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(__obj_cast.hideNavigation)
        parcel.writeBoolean(__obj_cast.isPopup)
        parcel.writeString(__obj_cast.number)
        Serializer.writeEnum(parcel, __obj_cast.scenario)
        Serializer.write(parcel, __obj_cast.stateForReplacement, CertificateActivationResultState::class.java)
        Serializer.writeEnum(parcel, __obj_cast.type)
    }
}
