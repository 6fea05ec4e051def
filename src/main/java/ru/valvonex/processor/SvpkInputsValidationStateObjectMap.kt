/*
 * Maps SvpkInputsValidationState, whose only field is the list validatedInputs, to and from a
 * Parcel and JSON, and gives it copying, equality and hashing. The parcel path stores the list as
 * a primitive boolean array. The JSON path accepts either an array of booleans or one bare
 * boolean. clone passes the list through a boxed array so that Copier can copy it.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.SvpkInputsValidationState

@StabilityInferred(parameters = 0)
class SvpkInputsValidationStateObjectMap : ObjectMap<SvpkInputsValidationState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = -635356476

    override fun read(o: Any, parcel: Parcel) {
        o as SvpkInputsValidationState
        o.validatedInputs = Serializer.readBooleanArray(parcel).toList()
    }

    @Throws(JsonParseException::class)
    override fun read(
        key: String,
        o: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        o as SvpkInputsValidationState

        return if (key == "validatedInputs") {
            JacksonJsoner.moveToToken(parser)
            // A value that is not an array is read as a single element
            val notStartArray = parser.currentToken != JsonToken.START_ARRAY

            val items = buildList {
                // A JSON null skips the loop, so the field becomes an empty list rather than null.
                if (parser.currentToken != JsonToken.VALUE_NULL) {
                    var token = parser.currentToken

                    // Example: for [true,false] the START_ARRAY token adds nothing, the two values
                    // are added, and END_ARRAY ends the loop. A bare true is added once, and the
                    // notStartArray break stops the loop before the next token is read.
                    while (!(token == null || token == JsonToken.END_ARRAY)) {
                        // Any other token, such as a number or a string inside the array, is
                        // skipped without error.
                        if (token == JsonToken.VALUE_FALSE || token == JsonToken.VALUE_TRUE) {
                            add(parser.booleanValue)
                        }
                        if (notStartArray) break
                        token = parser.nextToken()
                    }
                }
            }

            o.validatedInputs = items
            true
        } else false

    }

    override fun clone(o: Any): SvpkInputsValidationState {
        o as SvpkInputsValidationState
        val result = create()


        // Boolean::class.javaObjectType is java.lang.Boolean, so the list is boxed into an object
        // array for Copier and then turned back into a list.
        val array_validatedInputs = Copier.cloneArray(o.validatedInputs.toTypedArray(), Boolean::class.javaObjectType)
        result.validatedInputs = array_validatedInputs.toList()
        return result
    }

    override fun create(): SvpkInputsValidationState = SvpkInputsValidationState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SvpkInputsValidationState>(size)

    override fun equals(v1: BaseValue, v2: Any?): Boolean {
        v1 as SvpkInputsValidationState
        v2 as SvpkInputsValidationState?
        return v1.validatedInputs == v2?.validatedInputs
    }

    override fun hashCode(v: BaseValue): Int {
        v as SvpkInputsValidationState
        var result = 1
        // An empty list hashes to 1, giving 31 * 1 + 1 = 32.
        result = 31 * result + (v.validatedInputs.hashCode())
        return result
    }

    override fun write(o: Any, parcel: Parcel) {
        o as SvpkInputsValidationState
        // toBooleanArray unboxes the list; the parcel read rebuilds it with readBooleanArray and
        // toList.
        Serializer.writeBooleanArray(parcel, o.validatedInputs.toBooleanArray())
    }
}
