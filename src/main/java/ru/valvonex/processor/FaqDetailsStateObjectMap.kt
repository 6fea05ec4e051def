/*
 * Maps FaqDetailsState, an array of FaqDetailState plus an isLoading flag, to and from copies,
 * Parcel streams and JSON fields. The array is delegated element-wise to Copier.cloneArray,
 * Serializer.readArray/writeArray or JacksonJsoner.readArray with the element class. Equality and
 * hashing treat the array by content rather than by reference.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.FaqDetailState
import ru.valvonex.models.screen.state.FaqDetailsState

class FaqDetailsStateObjectMap : ObjectMap<FaqDetailsState> {
    /**
     * The details array goes through Copier.cloneArray with the element class, so the copy gets
     * its own array rather than the source's reference.
     */
    override fun clone(source: Any): FaqDetailsState {
        source as FaqDetailsState
        val destination: FaqDetailsState = FaqDetailsState()
        destination.details =
            Copier.cloneArray(source.details, FaqDetailState::class.java)
        destination.isLoading = source.isLoading
        return destination
    }

    override fun create(): FaqDetailsState {
        return FaqDetailsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FaqDetailsState>(size)
    }

    /**
     * contentEquals compares the arrays element by element with each FaqDetailState's equals; a
     * plain == would compare only the array references.
     */
    override fun equals(one: BaseValue, two: Any): Boolean {
        one as FaqDetailsState
        two as FaqDetailsState
        return one.details.contentEquals(two.details) &&
            one.isLoading == two.isLoading
    }

    override fun getCurrentVersion(): Int {
        return 1784165009
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * contentHashCode agrees with contentEquals above. Example: an empty details array hashes to
     * 1, so with isLoading false the result is 31*1+1=32, then 31*32+1237=2229.
     */
    override fun hashCode(one: BaseValue): Int {
        one as FaqDetailsState
        var result = 1
        result = 31 * result + one.details.contentHashCode()
        result = 31 * result + if (one.isLoading) 1231 else 1237
        return result
    }

    /**
     * Reads the array first and the flag second, matching the order write uses.
     */
    override fun read(destination: Any, parcel: Parcel) {
        destination as FaqDetailsState
        destination.details = Serializer.readArray(parcel, FaqDetailState::class.java)
        destination.isLoading = parcel.readBoolean()
    }

    /**
     * fieldName is nullable here, and a null name falls to the else branch and returns false.
     */
    override fun read(
        fieldName: String?,
        destination: Any,
        reader: JsonParser,
        mapper: JsonNode
    ): Boolean {
        destination as FaqDetailsState
        when (fieldName) {
            "details" -> destination.details = JacksonJsoner.readArray(
                reader,
                mapper,
                FaqDetailState::class.java
            )

            "isLoading" -> destination.isLoading = JacksonJsoner.tryParseBoolean(reader)
            else -> return false
        }
        return true
    }

    override fun write(from: Any, parcel: Parcel) {
        from as FaqDetailsState
        Serializer.writeArray(parcel, from.details, FaqDetailState::class.java)
        parcel.writeBoolean(from.isLoading)
    }
}
