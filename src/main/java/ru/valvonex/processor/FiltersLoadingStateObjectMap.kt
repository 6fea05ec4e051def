/*
 * Maps a FiltersLoadingState, which holds one boolean isLoading flag, to and from a Parcel and
 * JSON fields, and also copies, compares and hashes it. The parcel read and write must handle
 * fields in the same order. create and createArray give fresh, empty holders for the mapping code
 * to fill.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FiltersLoadingState

@StabilityInferred(parameters = 0)
class FiltersLoadingStateObjectMap : ObjectMap<FiltersLoadingState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as FiltersLoadingState
        Serializer.VERSION_MIGRATION_MAP
        // The flag is the only parcel field, so a state written by write comes back from exactly
        // one boolean.
        value.isLoading = parcel.readBoolean()
    }

    /**
     * Takes the JSON value and returns true only when the name is "isLoading"; any other name
     * returns false and leaves the object untouched.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = `object` as FiltersLoadingState
        when (fieldName) {
            "isLoading" -> {
                value.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    override fun clone(`object`: Any): Any {
        val oldObject = `object` as FiltersLoadingState
        val object1 = FiltersLoadingState()
        object1.isLoading = oldObject.isLoading
        return object1
    }

    override fun create(): Any {
        return FiltersLoadingState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FiltersLoadingState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(`object`: BaseValue, obj: Any?): Boolean {
        val object1 = `object` as FiltersLoadingState
        val object2 = obj as FiltersLoadingState
        return object1.isLoading == object2.isLoading
    }

    override fun hashCode(`object`: BaseValue): Int {
        val object1 = `object` as FiltersLoadingState
        var result = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false, so true
        // gives 31 + 1231 = 1262 and false gives 1268.
        result = 31 * result + if (object1.isLoading) 1231 else 1237
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as FiltersLoadingState
        val isLoading = value.isLoading
        Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(isLoading)
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }
}
