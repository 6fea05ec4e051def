/*
 * Maps SausageBlockState, which holds only an array of SausageBlockItemState, onto cloning,
 * equality, hashing, Parcel and JSON. Each operation passes SausageBlockItemState's class to
 * Copier, Serializer or JacksonJsoner for the array. The Parcel form is just that array, so write
 * and read must name the same element class.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.audio.SausageBlockItemState
import ru.valvonex.models.screen.state.audio.SausageBlockState

@StabilityInferred(parameters = 0)
class SausageBlockStateObjectMap : ObjectMap<SausageBlockState> {
    override fun clone(value: Any?): SausageBlockState? {
        val srcValue = value as SausageBlockState
        val result = SausageBlockState()
        // cloneArray must return a non-null array here; a null result fails the cast to
        // Array<SausageBlockItemState> and throws.
        result.items =
            Copier.cloneArray(srcValue.items, SausageBlockItemState::class.java) as Array<SausageBlockItemState>
        return result
    }

    override fun create(): SausageBlockState? = SausageBlockState()

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 1938875092

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SausageBlockState>(size)

    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        value1 as SausageBlockState
        val t = value2 as SausageBlockState
        // Arrays.equals checks lengths and then compares elements pairwise in order, so [a, b] and
        // [b, a] are not equal.
        return Arrays.equals(value1.items, t.items)
    }

    override fun hashCode(value: BaseValue): Int {
        value as SausageBlockState
        var _h = 1
        // Arrays.hashCode of an empty array is 1, so a state with no items hashes to 1*31+1 = 32.
        _h = _h * 31 + Arrays.hashCode(value.items)
        return _h
    }

    override fun read(value: Any?, parcel: Parcel) {
        // The parcel must yield a non-null array at this point, because a null fails the non-null
        // cast.
        value as SausageBlockState?
        value!!.items =
            Serializer.readArray(
                parcel,
                SausageBlockItemState::class.java
            ) as Array<SausageBlockItemState>
    }

    override fun read(
        fieldName: String?, value: Any?, jp: JsonParser?, tree: JsonNode?): Boolean {
        // Only items is handled, with the same non-null cast as the parcel path. Other names
        // return false.
        value as SausageBlockState?
        when (fieldName) {
            "items" -> value!!.items =
                JacksonJsoner.readArray(
                    jp,
                    tree,
                    SausageBlockItemState::class.java
                ) as Array<SausageBlockItemState>
            else -> return false
        }
        return true
    }

    override fun write(value: Any?, parcel: Parcel) {
        value as SausageBlockState?
        Serializer.writeArray(
            parcel,
            value!!.items,
            SausageBlockItemState::class.java
        )
    }

}
