/*
 * Maps CertificateActivationResultReplacementStageState between a Parcel, JSON and in-memory
 * copies, treating the integer stage as its only field. write and read(obj, parcel) move that
 * single int, so the two methods must stay symmetrical. The JSON read sets stage only for the
 * "stage" key. clone, equals and hashCode also look at stage alone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultReplacementStageState

class CertificateActivationResultReplacementStageStateObjectMap : ObjectMap<CertificateActivationResultReplacementStageState> {
    override fun read(obj: Any, parcel: Parcel) {
        (obj as CertificateActivationResultReplacementStageState).stage = parcel.readInt()
    }

    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = obj as CertificateActivationResultReplacementStageState
        // Any key other than "stage" returns false and leaves the object unchanged.
        return if (fieldName == "stage") {
            value.stage = JacksonJsoner.tryParseInteger(parser)
            true
        } else {
            false
        }
    }

    override fun clone(obj: Any): Any {
        val source = obj as CertificateActivationResultReplacementStageState
        val value = CertificateActivationResultReplacementStageState()
        value.stage = source.stage
        return value
    }

    override fun create(): Any = CertificateActivationResultReplacementStageState()

    /**
     * arrayOfNulls creates a runtime array of the state type, so storing an object of any other
     * type through the Array<Any?> view throws ArrayStoreException.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CertificateActivationResultReplacementStageState>(size) as Array<Any?>

    override fun equals(obj: BaseValue, obj2: Any): Boolean {
        val value = obj as CertificateActivationResultReplacementStageState
        val value2 = obj2 as CertificateActivationResultReplacementStageState
        return value.stage == value2.stage
    }

    override fun getCurrentVersion(): Int = -2133280414
    override fun getFieldsParameter(): String? = null
    /**
     * Returns 31 plus stage, so stage 2 hashes to 33, and objects that are equal under equals hash
     * alike.
     */
    override fun hashCode(obj: BaseValue): Int = (obj as CertificateActivationResultReplacementStageState).stage + 31

    override fun write(obj: Any, parcel: Parcel) {
        parcel.writeInt((obj as CertificateActivationResultReplacementStageState).stage)
    }
}
