/*
 * Maps SecretActivationResultState objects to and from a Parcel stream and JSON. On the Parcel
 * side, read and write handle buttonCaption, description, title and type in one fixed order. On
 * the JSON side, read is called once per field name. hashCode, equals and clone all cover exactly
 * those four fields, so a new field has to be added to every one of these methods for them to keep
 * agreeing.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.constants.ResultType
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SecretActivationResultState

@StabilityInferred(parameters = 0)
public class SecretActivationResultStateObjectMap : ObjectMap<SecretActivationResultState> {

    /** @see ObjectMap.getCurrentVersion */
    override fun getCurrentVersion(): Int {
        return 1365309697
    }

    /** @see ObjectMap.getFieldsParameter */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<SecretActivationResultState>(length)
    }

    override fun create(): SecretActivationResultState = SecretActivationResultState()

    /**
     * Fills an existing instance, such as one from create, instead of building one, and the cast
     * throws ClassCastException for any other type. Values are taken by position, so these reads
     * must stay in the order write uses.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val child = `object` as SecretActivationResultState
        child.buttonCaption = parcel.readString()
        child.description = parcel.readString()
        child.title = parcel.readString()
        child.type = Serializer.readEnum(parcel, ResultType::class.java)
    }

    /**
     * An unknown field name returns false and leaves the object untouched, so the caller can deal
     * with it. The type value is read as text and handed to JacksonJsoner.readEnum.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val child = `object` as SecretActivationResultState
        when (fieldName) {
            "buttonCaption" -> child.buttonCaption = parser.valueAsString
            "description" -> child.description = parser.valueAsString
            "title" -> child.title = parser.valueAsString
            "type" -> child.type = JacksonJsoner.readEnum(ResultType::class.java, parser.valueAsString)
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val child = `object` as SecretActivationResultState
        parcel.writeString(child.buttonCaption)
        parcel.writeString(child.description)
        parcel.writeString(child.title)
        Serializer.writeEnum(parcel, child.type)
    }

    /**
     * Folds the four fields together with multiplier 31, using 0 for null. With all four fields
     * null the result is 31 to the fourth power, 923521.
     */
    override fun hashCode(value: BaseValue): Int {
        val state = value as SecretActivationResultState
        var result = 1
        result = 31 * result + (state.buttonCaption?.hashCode() ?: 0)
        result = 31 * result + (state.description?.hashCode() ?: 0)
        result = 31 * result + (state.title?.hashCode() ?: 0)
        result = 31 * result + (state.type?.hashCode() ?: 0)
        return result
    }

    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val state = value as SecretActivationResultState
        val other = `object` as SecretActivationResultState
        return state.buttonCaption == other.buttonCaption
                && state.description == other.description
                && state.title == other.title
                && state.type == other.type
    }

    override fun clone(`object`: Any): SecretActivationResultState {
        val from = `object` as SecretActivationResultState
        val to = SecretActivationResultState()
        to.buttonCaption = from.buttonCaption
        to.description = from.description
        to.title = from.title
        to.type = from.type
        return to
    }
}
