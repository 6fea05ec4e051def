/*
 * Maps ScrollScreenState objects, which hold one Int number, to and from a Parcel and JSON, and
 * clones, compares and hashes them by that number alone.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ScrollScreenState

@StabilityInferred(parameters = 0)
class ScrollScreenStateObjectMap : ObjectMap<ScrollScreenState> {
    override fun write(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as ScrollScreenState)
        // The parcel holds only this one Int, which read below takes back from the same position.
        parcel.writeInt(obj.number)
    }

    override fun read(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as ScrollScreenState)
        obj.number = parcel.readInt()
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun getFieldsParameter(): String? {
        return  null
    }

    override fun read(mTag: String?, ParcelableObject: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = (ParcelableObject as ScrollScreenState)
        if ("number" == mTag){
            // Only the "number" tag is handled, through JacksonJsoner.tryParseInteger. Any other
            // tag returns false.
            obj.number = JacksonJsoner.tryParseInteger(parser)

            return true
        }
        return false
    }

    override fun create(): ScrollScreenState {
        return ScrollScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ScrollScreenState>(size)
    }

    /**
     * number is a plain Int, so copying it into a fresh object from create is the whole clone.
     */
    override fun clone(ParcelableObject: Any): Any {
        val origObject = (ParcelableObject as ScrollScreenState)
        val result = create()
        result.number = origObject.number
        return result
    }

    /**
     * Both arguments are cast to non-null ScrollScreenState, so a null or an object of another
     * type throws instead of returning false.
     */
    override fun equals(ParcelableObject: BaseValue?, ParcelableObject2: Any?): Boolean {
        val value = (ParcelableObject as ScrollScreenState)
        val value2 = (ParcelableObject2 as ScrollScreenState)

        return value.number == value2.number
    }

    override fun hashCode(ParcelableObject: BaseValue?): Int {
        val value = (ParcelableObject as ScrollScreenState)

        var result = 1
        // For number 5 the hash is 1*31+5 = 36. Values near Int.MAX_VALUE wrap around in Int
        // arithmetic.
        return result * 31 + value.number
    }
}
