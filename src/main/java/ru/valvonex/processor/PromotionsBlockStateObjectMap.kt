/*
 * Maps PromotionsBlockState, a holder for one nullable array of PromotionState, to and from Parcel
 * and JSON. Every array step is handed to Copier, Serializer or JacksonJsoner with PromotionState
 * as the element class, and the element-level work is theirs. Equality and hashing use the
 * java.util.Arrays element-wise helpers.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.PromotionState
import ru.valvonex.models.screen.state.PromotionsBlockState

@StabilityInferred(parameters = 1)
class PromotionsBlockStateObjectMap : ObjectMap<PromotionsBlockState> {
    override fun create(): Any = PromotionsBlockState()

    override fun getCurrentVersion(): Int = 1210579942

    override fun getFieldsParameter(): String? = null

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<PromotionsBlockState>(length) as Array<Any>

    /**
     * Copies the array through Copier.cloneArray with the element class given, rather than sharing
     * the original array reference.
     */
    override fun clone(value: Any): Any {
        val v1 = value as PromotionsBlockState
        val v2 = PromotionsBlockState()
        v2.promos = Copier.cloneArray(v1.promos, PromotionState::class.java) as Array<PromotionState>?
        return v2
    }

    /**
     * The entire Parcel form is the one array, so read(o, parcel) only has to call the matching
     * readArray.
     */
    override fun write(o: Any, parcel: Parcel) {
        val value = o as PromotionsBlockState
        Serializer.writeArray(parcel, value.promos, PromotionState::class.java)
    }

    override fun read(o: Any, parcel: Parcel) {
        val value = o as PromotionsBlockState
        value.promos = Serializer.readArray(parcel, PromotionState::class.java) as Array<PromotionState>?
    }

    /**
     * Only the key "promos" is consumed; any other key returns false and leaves the object
     * unchanged.
     */
    override fun read(key: String, o: Any, jp: JsonParser, root: JsonNode): Boolean {
        val value = o as PromotionsBlockState
        var result = true
        when (key) {
            "promos" -> value.promos = JacksonJsoner.readArray(jp, root, PromotionState::class.java) as Array<PromotionState>?
            else -> result = false
        }
        return result
    }

    /**
     * Arrays.equals treats two null arrays as equal and compares elements pairwise with each
     * element's equals.
     */
    override fun equals(a: BaseValue, b: Any): Boolean {
        val v1 = a as PromotionsBlockState
        val v2 = b as PromotionsBlockState

        return Arrays.equals(v1.promos, v2.promos)
    }

    /**
     * Same 31-based fold as the other maps with a single field. A null array gives 31 + 0 = 31,
     * and an empty array gives 31 + 1 = 32, because Arrays.hashCode of an empty array is 1.
     */
    override fun hashCode(value: BaseValue): Int {
        val v = value as PromotionsBlockState
        var hp = 31 + Arrays.hashCode(v.promos)
        return hp
    }
}
