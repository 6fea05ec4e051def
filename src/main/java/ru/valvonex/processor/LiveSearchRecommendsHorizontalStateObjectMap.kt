/*
 * Maps LiveSearchRecommendsHorizontalState through the ObjectMap contract: creating, cloning,
 * comparing, hashing, and moving instances to and from a Parcel or a Jackson stream, with the
 * items array of LiveSearchHorizontalItemState as the only field handled. Every method first casts
 * its untyped argument, so passing another type throws ClassCastException. All work on the array
 * is handed to Copier, Serializer or JacksonJsoner together with the element class.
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
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState

@StabilityInferred(parameters = 1)
class LiveSearchRecommendsHorizontalStateObjectMap : ObjectMap<LiveSearchRecommendsHorizontalState> {
    override fun getCurrentVersion(): Int = -1917477394

    override fun getFieldsParameter(): String? = null

    override fun create(): LiveSearchRecommendsHorizontalState = LiveSearchRecommendsHorizontalState()

    override fun clone(`object`: Any): LiveSearchRecommendsHorizontalState {
        `object` as LiveSearchRecommendsHorizontalState
        val cloneObject = LiveSearchRecommendsHorizontalState()
        // The array goes through Copier with its element class rather than being assigned, so
        // copying of the nested items is left to Copier.
        cloneObject.items = Copier.cloneArray(`object`.items, LiveSearchHorizontalItemState::class.java)

        return cloneObject
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
       lhs as LiveSearchRecommendsHorizontalState
       rhs as LiveSearchRecommendsHorizontalState
       // contentEquals compares the arrays element by element, so two states holding distinct but
       // equal arrays are equal, which a plain == on arrays would not give.
       return lhs.items.contentEquals(rhs.items)
    }

    override fun hashCode(`object`: BaseValue): Int {
       `object` as LiveSearchRecommendsHorizontalState
       var result = 1
       // Arrays.hashCode combines the elements' hashes and gives 0 for a null array, so null items
       // hash to 31 * 1 + 0 = 31; it agrees with contentEquals above, so equal states hash alike.
       result = 31 * result + java.util.Arrays.hashCode(`object`.items)
       return result
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as LiveSearchRecommendsHorizontalState
        `object`.items = Serializer.readArray(parcel, LiveSearchHorizontalItemState::class.java)
    }

    override fun read(
        fieldName: String,
        `object`: Any,
        jp: JsonParser,
        context: JsonNode,
    ): Boolean {
        `object` as LiveSearchRecommendsHorizontalState
        var found = true
        // Only the exact, case-sensitive key "items" is consumed; any other name leaves the object
        // untouched and returns false, telling the caller the field was not handled here.
        when (fieldName) {
            "items" -> {
                `object`.items = JacksonJsoner.readArray(jp, context, LiveSearchHorizontalItemState::class.java)
            }
            else -> found = false
        }
        return found
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as LiveSearchRecommendsHorizontalState
        // This is the single value read(Parcel) takes back, so a field added here must be read at
        // the same position there.
        Serializer.writeArray(parcel, `object`.items, LiveSearchHorizontalItemState::class.java)
    }

    /**
     * The returned array holds only nulls; a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<LiveSearchRecommendsHorizontalState>(size)
}
