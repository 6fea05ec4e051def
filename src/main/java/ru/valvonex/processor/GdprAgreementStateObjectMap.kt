/*
 * Maps GdprAgreementState, which carries a single isCookie flag, to and from Parcel and JSON, and
 * provides clone, equals and hashCode for it. The Parcel form is one boolean. JSON reading accepts
 * only the "isCookie" key. getFieldsParameter returns null, so no field list is supplied.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.GdprAgreementState

@StabilityInferred(parameters = 0)
class GdprAgreementStateObjectMap : ObjectMap<GdprAgreementState> {
    override fun getCurrentVersion(): Int = 411999259

    override fun create(): Any = GdprAgreementState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GdprAgreementState>(size)

    override fun getFieldsParameter(): String? = null

    override fun read(update: Any?, jsoner: Parcel) {
        val state = update as GdprAgreementState
        val map = Serializer.VERSION_MIGRATION_MAP
        state.isCookie = jsoner.readBoolean()
    }

    /**
     * Any other key yields false and leaves isCookie untouched.
     */
    override fun read(name: String, update: Any?, jsoner: JsonParser, context: JsonNode): Boolean {
        val state = update as GdprAgreementState
        return when (name) {
            "isCookie" -> {
                state.isCookie = JacksonJsoner.tryParseBoolean(jsoner)
                true
            }

            else -> false
        }
    }

    override fun write(value: Any?, jsoner: Parcel) {
        val state = value as GdprAgreementState
        jsoner.writeBoolean(state.isCookie)
    }

    override fun clone(value: Any?): Any {
        val state = value as GdprAgreementState
        val cloned = GdprAgreementState()
        cloned.isCookie = state.isCookie
        return cloned
    }

    override fun equals(value: BaseValue, comparing: Any?): Boolean {
        val left = value as GdprAgreementState
        val right = comparing as GdprAgreementState
        return left.isCookie == right.isCookie
    }

    /**
     * Only two hashes are possible: true gives 31 + 1231 = 1262, and false gives 31 + 1237 = 1268.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val state = value as GdprAgreementState
        result = 31 * result + if (state.isCookie) 1231 else 1237
        return result
    }
}
