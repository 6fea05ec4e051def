/*
 * Maps a FiltersListState to and from JSON fields and a Parcel, and supplies the copy, equality
 * and hashing the mapping layer asks of an ObjectMap. JSON arrives one field name at a time
 * through the first read, while the Parcel pair moves all three fields in one fixed sequence that
 * both sides must share. clone, equals and hashCode cover the same three fields, so a field added
 * to the state needs matching lines in every method.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.FilterModel
import ru.valvonex.models.screen.state.FiltersListState

class FiltersListStateObjectMap : ObjectMap<FiltersListState> {
    override fun create(): FiltersListState {
        return FiltersListState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<FiltersListState>(count)
    }

    override fun read(
        fieldName: String,
        obj: Any,
        json: JsonParser,
        source: JsonNode?
    ): Boolean {
        obj as FiltersListState
        // Returns false for any unrecognised name and leaves obj unchanged, so the caller decides
        // what happens to that field; the nested filterModel is handed to JacksonJsoner.readObject
        // together with the source node.
        when (fieldName) {
            "contentCount" -> obj.contentCount = JacksonJsoner.tryParseInteger(json)
            "filterModel" -> obj.filterModel = JacksonJsoner.readObject(json, source, FilterModel::class.java)
            "tabType" -> obj.tabType = JacksonJsoner.readEnum(json.valueAsString, FilterType::class.java)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as FiltersListState
        // Reads in the same sequence write uses: contentCount, filterModel, tabType; reordering
        // only one side would hand each value to the wrong field.
        obj.contentCount = parcel.readInt()
        obj.filterModel = Serializer.read(parcel, FilterModel::class.java)
        obj.tabType = Serializer.readEnum(parcel, FilterType::class.java)
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as FiltersListState
        parcel.writeInt(obj.contentCount)
        Serializer.write(parcel, obj.filterModel, FilterModel::class.java)
        Serializer.writeEnum(parcel, obj.tabType)
    }

    override fun clone(source: Any): FiltersListState {
        source as FiltersListState
        val obj = create()
        obj.contentCount = source.contentCount
        // filterModel goes through Copier.cloneObject instead of having its reference assigned,
        // while the int contentCount and the enum tabType are assigned as they are.
        obj.filterModel = Copier.cloneObject(source.filterModel, FilterModel::class.java)
        obj.tabType = source.tabType
        return obj
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as FiltersListState
        val b = obj as FiltersListState
        return Objects.deepEquals(a.contentCount, b.contentCount) &&
            Objects.deepEquals(a.filterModel, b.filterModel) &&
            Objects.deepEquals(a.tabType, b.tabType)
    }
    override fun hashCode(obj: BaseValue): Int {
        obj as FiltersListState
        return Objects.hash(obj.contentCount, obj.filterModel, obj.tabType)
    }

    override fun getCurrentVersion(): Int {
        return 126142932
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
