/*
 * Converts NewCreatorsBlockState, an index, two flags and an array of NewCreatorsBlockItemState
 * entries, through a copy, a Parcel encoding, equality, hashing and JSON reading. The array is the
 * only nested part. clone, write, read and the JSON reader pass it to array helpers of Copier,
 * Serializer and JacksonJsoner together with the item class. Write and read keep the order index,
 * isLoading, isVisible, states.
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
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockItemState
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockState

@StabilityInferred(parameters = 0)
class NewCreatorsBlockStateObjectMap : ObjectMap<NewCreatorsBlockState> {
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<NewCreatorsBlockState>(size)

    override fun getFieldsParameter(): String? = null

    override fun create() = NewCreatorsBlockState()

    override fun clone(src: Any): Any? {
        val srcObject = src as NewCreatorsBlockState
        val dstObject = NewCreatorsBlockState()
        dstObject.index = srcObject.index
        dstObject.isLoading = srcObject.isLoading
        dstObject.isVisible = srcObject.isVisible
        // The array goes through Copier.cloneArray with the item class instead of being assigned,
        // unlike the three scalar fields above.
        dstObject.states = Copier.cloneArray(srcObject.states, NewCreatorsBlockItemState::class.java)
        return dstObject
    }

    override fun getCurrentVersion(): Int = 2146305682

    override fun write(src: Any, parcel: Parcel) {
        val instance = src as NewCreatorsBlockState
        parcel.writeInt(instance.index)
        parcel.writeBoolean(instance.isLoading)
        parcel.writeBoolean(instance.isVisible)
        // The array is written last, after the scalars, and read takes it last in the same way.
        Serializer.writeArray(parcel, instance.states, NewCreatorsBlockItemState::class.java)
    }

    override fun read(src: Any, parcel: Parcel) {
        val instance = src as NewCreatorsBlockState
        instance.index = parcel.readInt()
        instance.isLoading = parcel.readBoolean()
        instance.isVisible = parcel.readBoolean()
        instance.states = Serializer.readArray(parcel, NewCreatorsBlockItemState::class.java)
    }

    override fun equals(object1: BaseValue, other: Any): Boolean {
        val object2 = other as NewCreatorsBlockState
        val o1 = object1 as NewCreatorsBlockState
        // contentEquals compares the arrays item by item instead of by reference, so two separate
        // arrays holding equal items count as equal.
        return o1.index == object2.index && o1.isLoading == object2.isLoading && o1.isVisible == object2.isVisible
                && o1.states.contentEquals(object2.states)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val object2 = `object` as NewCreatorsBlockState
        var result = 1
        result = 31 * result + object2.index
        result = 31 * result + if (object2.isLoading) 1231 else 1237
        result = 31 * result + if (object2.isVisible) 1231 else 1237
        // contentHashCode agrees with the contentEquals used in equals. Example: index 0 with both
        // flags false gives 31, then 2198, then 69375, and the array's hash is added to 31 * 69375
        // = 2150625.
        result = 31 * result + object2.states.contentHashCode()
        return result
    }

    /**
     * Unknown keys return false and change nothing; "states" is read as a whole array of items
     * through JacksonJsoner.readArray.
     */
    override fun read(src: String, dst: Any, p: JsonParser, ctxt: JsonNode): Boolean {
        val instance = dst as NewCreatorsBlockState
        when (src) {
            "index" -> instance.index = JacksonJsoner.tryParseInteger(p)
            "isLoading" -> instance.isLoading = JacksonJsoner.tryParseBoolean(p)
            "isVisible" -> instance.isVisible = JacksonJsoner.tryParseBoolean(p)
            "states" -> instance.states = JacksonJsoner.readArray(p, ctxt, NewCreatorsBlockItemState::class.java)
            else -> return false
        }
        return true
    }
}
