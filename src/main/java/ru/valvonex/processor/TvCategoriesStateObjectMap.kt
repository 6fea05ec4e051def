/*
 * Maps TvCategoriesState, an array of category items plus the current category number, to and from
 * JSON and a Parcel, and supplies copying, equality and hashing. The categories array goes to
 * JacksonJsoner, Serializer and Copier with TvCategoryItemState as the element class.
 * currentCategory is handled as a plain int.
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
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvCategoryItemState
import java.util.Arrays

class TvCategoriesStateObjectMap : ObjectMap<TvCategoriesState> {
    companion object {
        private const val KEY_categories = "categories"
        private const val KEY_currentCategory = "currentCategory"

        private const val CHECKSUM = 1388438812
    }
    
    override fun getCurrentVersion(): Int = CHECKSUM

    override fun create(): TvCategoriesState = TvCategoriesState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TvCategoriesState>(size)

    override fun getFieldsParameter(): String? = null

    /**
     * Returns true after setting categories or currentCategory, and false for any other key.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as TvCategoriesState
        return when (fieldName) {
        KEY_categories -> {
            `object`.categories = JacksonJsoner.readArray(parser, node, TvCategoryItemState::class.java) as Array<TvCategoryItemState>?
            true
        }
        KEY_currentCategory -> {
            `object`.currentCategory = JacksonJsoner.tryParseInteger(parser)
            true
        }
        else -> false
    }
    }

    /**
     * Reads the array first, then the int, matching write(). The Parcel carries no field names, so
     * order is the only link between the two methods.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TvCategoriesState
        `object`.categories = Serializer.readArray(parcel, TvCategoryItemState::class.java) as Array<TvCategoryItemState>?
        `object`.currentCategory = parcel.readInt()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TvCategoriesState
        Serializer.writeArray(parcel, `object`.categories, TvCategoryItemState::class.java)
        parcel.writeInt(`object`.currentCategory)
    }

    /**
     * categories goes through Copier.cloneArray instead of copying the reference. currentCategory
     * is a plain int.
     */
    override fun clone(`object`: Any): TvCategoriesState {
        `object` as TvCategoriesState
        val result = TvCategoriesState()
        result.categories = Copier.cloneArray(`object`.categories, TvCategoryItemState::class.java) as Array<TvCategoryItemState>?
        result.currentCategory = `object`.currentCategory
        return result
    }

    /**
     * Arrays.equals compares categories element by element. Two states with equal items in
     * different array instances are therefore equal.
     */
    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as TvCategoriesState
        other as TvCategoriesState
        return Arrays.equals(`object`.categories, other.categories)
                && `object`.currentCategory == other.currentCategory
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as TvCategoriesState
        // For example, a null categories array hashes to 0, so with currentCategory 2 the result
        // is (31 + 0) * 31 + 2 = 963.
        var result = 31 + Arrays.hashCode(`object`.categories)
        result = result * 31 + `object`.currentCategory
        return result
    }
}
