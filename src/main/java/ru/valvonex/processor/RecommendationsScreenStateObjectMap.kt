/*
 * Maps RecommendationsScreenState, a loading flag plus an array of CollectionItemState, onto
 * cloning, equality, hashing, Parcel and JSON. The array goes through Copier, Serializer and
 * JacksonJsoner with the element class passed in, while the flag is copied, compared and written
 * directly. Parcel write puts the flag first and the array second, and read takes them back in
 * that same order.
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
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.RecommendationsScreenState

@StabilityInferred(parameters = 0)
class RecommendationsScreenStateObjectMap : ObjectMap<RecommendationsScreenState> {
    override fun clone(value: Any?): RecommendationsScreenState? {
        val srcValue = value as RecommendationsScreenState
        val result = RecommendationsScreenState()
        result.isLoading = srcValue.isLoading
        // The !! turns a null result from Copier.cloneArray into a NullPointerException, so the
        // source items must clone to a non-null array.
        result.items = (Copier.cloneArray(srcValue.items, CollectionItemState::class.java) as Array<CollectionItemState>?)!!
        return result
    }

    override fun create(): RecommendationsScreenState? = RecommendationsScreenState()

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1658506857

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<RecommendationsScreenState>(size)

    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        value1 as RecommendationsScreenState
        val t = value2 as RecommendationsScreenState
        // Arrays.equals compares element by element, so two states holding equal items in distinct
        // array instances count as equal.
        return value1.isLoading == t.isLoading
                && Arrays.equals(value1.items, t.items)
    }

    override fun hashCode(value: BaseValue): Int {
        value as RecommendationsScreenState
        var _h = 1
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. With isLoading
        // true and an empty items array (Arrays.hashCode gives 1), the result is (1*31+1231)*31+1
        // = 39123.
        _h = _h * 31 + if (value.isLoading) 1231 else 1237
        _h = _h * 31 + Arrays.hashCode(value.items)
        return _h
    }

    override fun read(value: Any?, parcel: Parcel) {
        value as RecommendationsScreenState?
        value!!.isLoading = parcel.readBoolean()
        // When Serializer.readArray returns null, the elvis keeps the items already on value, so a
        // null array in the parcel does not replace the field.
        value.items = Serializer.readArray(
            parcel,
            CollectionItemState::class.java
        ) as Array<CollectionItemState>? ?: value.items
    }

    override fun read(
        fieldName: String?, value: Any?, jp: JsonParser?, tree: JsonNode?): Boolean {
        // An items value that parses to null likewise keeps the current array. Any name other than
        // isLoading or items returns false without touching value.
        value as RecommendationsScreenState?
        when (fieldName) {
            "isLoading" -> value!!.isLoading = JacksonJsoner.tryParseBoolean(jp)
            "items" -> value!!.items = JacksonJsoner.readArray(
                jp, tree,
                CollectionItemState::class.java
            ) as Array<CollectionItemState>? ?: value!!.items
            else -> return false
        }
        return true
    }

    override fun write(value: Any?, parcel: Parcel) {
        value as RecommendationsScreenState?
        parcel.writeBoolean(value!!.isLoading)
        // The element class given here must match the one passed to Serializer.readArray, at the
        // same position after the flag.
        Serializer.writeArray(
            parcel,
            value.items,
            CollectionItemState::class.java
        )
    }

}
