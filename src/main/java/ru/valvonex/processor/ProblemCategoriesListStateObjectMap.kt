/*
 * Maps ProblemCategoriesListState, which holds a loading flag and a nullable array of
 * ProblemCategoryItemState, to and from a Parcel and JSON. It also supplies equality, hashing,
 * cloning and blank-instance creation for that state. Array handling is delegated to Serializer,
 * JacksonJsoner and Copier, always with the item class passed in. The parcel write and read must
 * keep the same field order.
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
import ru.valvonex.models.screen.state.ProblemCategoriesListState
import ru.valvonex.models.screen.state.ProblemCategoryItemState

@StabilityInferred(parameters = 0)
class ProblemCategoriesListStateObjectMap : ObjectMap<ProblemCategoriesListState> {
    override fun create(): Any = ProblemCategoriesListState()

    /**
     * Slots start as null; the caller fills them.
     */
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<ProblemCategoriesListState>(length)

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as ProblemCategoriesListState
        other as ProblemCategoriesListState
        // contentEquals compares the arrays element by element, treats two null arrays as equal,
        // and treats null against a non-null array as unequal.
        return value.isLoading == other.isLoading &&
                value.items.contentEquals(other.items)
    }

    override fun clone(value: Any): Any {
        value as ProblemCategoriesListState
        return ProblemCategoriesListState().apply {
            this.isLoading = value.isLoading
            // items goes through Copier.cloneArray with the item class instead of reusing the same
            // array reference.
            this.items = Copier.cloneArray(value.items, ProblemCategoryItemState::class.java) as Array<ProblemCategoryItemState>?
        }
    }

    override fun hashCode(value: BaseValue): Int {
        value as ProblemCategoriesListState
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false. For
        // example, isLoading false with null items gives 31 * (31 + 1237) + 0 = 39308.
        return 31 * (31 +
                (if (value.isLoading) 1231 else 1237)) +
                value.items.contentHashCode()
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 1697118730

    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        value as ProblemCategoriesListState
        // Reads the boolean and then the array, the same order write uses; reordering either
        // method would make later reads consume the wrong bytes.
        value.isLoading = parcel.readBoolean()
        value.items = Serializer.readArray(parcel, ProblemCategoryItemState::class.java) as Array<ProblemCategoryItemState>?
    }

    override fun read(
        fieldName: String,
        value: Any,
        parser: JsonParser,
        `object`: JsonNode
    ): Boolean {
        value as ProblemCategoriesListState
        // JSON fields are matched by name, so they can arrive in any order, unlike the parcel
        // form.
        when (fieldName) {
            "isLoading" -> {
                value.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "items" -> {
                value.items = JacksonJsoner.readArray(
                    parser,
                    `object`,
                    ProblemCategoryItemState::class.java
                ) as Array<ProblemCategoryItemState>?
                return true
            }
        }
        // Any other field name returns false and leaves value unchanged.
        return false
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        value as ProblemCategoriesListState
        parcel.writeBoolean(value.isLoading)
        Serializer.writeArray(parcel, value.items, ProblemCategoryItemState::class.java)
    }
}
