package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.FaqState

/**
 * FaqState holds a single Boolean, so every method here reduces to that one field.
 */
class FaqStateObjectMap : ObjectMap<FaqState> {
    override fun clone(source: FaqState): FaqState {
        val destination: FaqState = FaqState()
        destination.isVisible = source.isVisible
        return destination
    }

    override fun create(): FaqState {
        return FaqState()
    }

    override fun createArray(size: Int): Array<FaqState?> {
        return arrayOfNulls<FaqState>(size)
    }

    override fun equals(one: FaqState, two: FaqState): Boolean {
        return one.isVisible == two.isVisible
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * There are only two possible hashes: 31 * 1 + 1231 = 1262 when visible, and 31 * 1 + 1237 =
     * 1268 otherwise.
     */
    override fun hashCode(one: FaqState): Int {
        var result = 1
        result = 31 * result + if (one.isVisible) 1231 else 1237
        return result
    }

    override fun read(destination: FaqState, parcel: Parcel) {
        destination.isVisible = parcel.readBoolean()
    }

    override fun read(
        fieldName: String?,
        destination: FaqState,
        reader: JsonParser,
        mapper: JsonNode
    ): Boolean {
        // Any other name, including null, returns false and leaves destination unchanged.
        when (fieldName) {
            "isVisible" -> destination.isVisible = JacksonJsoner.tryParseBoolean(reader)
            else -> return false
        }
        return true
    }

    override fun write(from: FaqState, parcel: Parcel) {
        parcel.writeBoolean(from.isVisible)
    }
}
