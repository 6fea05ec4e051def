/*
 * Maps FaqState, whose only field is the isVisible flag, to and from copies, Parcel streams and
 * JSON fields. Equality and hashing rest on that single boolean.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.FaqState

class FaqStateObjectMap : ObjectMap<FaqState> {
    override fun clone(source: Any): FaqState {
        source as FaqState
        val destination: FaqState = FaqState()
        destination.isVisible = source.isVisible
        return destination
    }

    override fun create(): FaqState {
        return FaqState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FaqState>(size)
    }

    override fun equals(one: BaseValue, two: Any): Boolean {
        one as FaqState
        two as FaqState
        return one.isVisible == two.isVisible
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Only two results are possible: true gives 31*1+1231=1262 and false gives 31*1+1237=1268.
     */
    override fun hashCode(one: BaseValue): Int {
        one as FaqState
        var result = 1
        result = 31 * result + if (one.isVisible) 1231 else 1237
        return result
    }

    override fun read(destination: Any, parcel: Parcel) {
        destination as FaqState
        destination.isVisible = parcel.readBoolean()
    }

    /**
     * Returns true only for isVisible; a null or other name returns false and leaves destination
     * unchanged.
     */
    override fun read(
        fieldName: String?,
        destination: Any,
        reader: JsonParser,
        mapper: JsonNode
    ): Boolean {
        destination as FaqState
        when (fieldName) {
            "isVisible" -> destination.isVisible = JacksonJsoner.tryParseBoolean(reader)
            else -> return false
        }
        return true
    }

    override fun write(from: Any, parcel: Parcel) {
        from as FaqState
        parcel.writeBoolean(from.isVisible)
    }
}
