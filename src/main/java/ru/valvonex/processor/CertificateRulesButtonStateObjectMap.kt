/*
 * Maps CertificateRulesButtonState, which has a single isVisible flag, between Parcel and JSON
 * forms, and bases clone, equals and hashCode on that flag alone. write stores one boolean and
 * read(obj, parcel) reads one back, so the parcel holds nothing else for this type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CertificateRulesButtonState

class CertificateRulesButtonStateObjectMap : ObjectMap<CertificateRulesButtonState> {
    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        val state = obj as CertificateRulesButtonState
        val map = Serializer.VERSION_MIGRATION_MAP
        state.isVisible = parcel.readBoolean()
    }

    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val state = obj as CertificateRulesButtonState
        // Only the "isVisible" key is recognised; any other name returns false and leaves the
        // state unchanged.
        return if (fieldName == "isVisible") {
            state.isVisible = JacksonJsoner.tryParseBoolean(parser)
            true
        } else {
            false
        }
    }

    override fun clone(obj: Any): Any {
        val source = obj as CertificateRulesButtonState
        val value = CertificateRulesButtonState()
        value.isVisible = source.isVisible
        return value
    }

    override fun create(): Any {
        return CertificateRulesButtonState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CertificateRulesButtonState>(size) as Array<Any?>
    }

    override fun equals(
        obj: BaseValue,
        obj2: Any
    ): Boolean {
        val state = obj as CertificateRulesButtonState
        val state2 = obj2 as CertificateRulesButtonState
        return state.isVisible == state2.isVisible
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        // Adds 31 to a Boolean-style hash: visible gives 31 + 1231 = 1262 and hidden gives 31 +
        // 1237 = 1268, so the two states always hash differently.
        return 31 + (if ((obj as CertificateRulesButtonState).isVisible) 1231 else 1237)
    }

    override fun write(
        obj: Any,
        parcel: Parcel
    ) {
        val isVisible = (obj as CertificateRulesButtonState).isVisible
        val map = Serializer.VERSION_MIGRATION_MAP
        // This single boolean matches the single readBoolean in read(obj, parcel).
        parcel.writeBoolean(isVisible)
    }
}
