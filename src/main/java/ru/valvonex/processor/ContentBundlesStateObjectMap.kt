/*
 * Maps ContentBundlesState, an array of BundleItemState plus an optional title, for the mapping
 * layer. The array is compared, hashed and printed element by element through java.util.Arrays, so
 * two states with equal items in the same order match even when they hold different array
 * instances. Parcel write puts the array first and the title second, and read takes them back in
 * that order. JSON read fills either field by its name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.BundleItemState
import ru.valvonex.models.screen.state.ContentBundlesState

class ContentBundlesStateObjectMap : ObjectMap<ContentBundlesState> {
    override fun getCurrentVersion(): Int {
        return -1523195738
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): ContentBundlesState {
        return ContentBundlesState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<ContentBundlesState>(count)
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ContentBundlesState
        obj2 as ContentBundlesState
        // Arrays.equals treats two null arrays as equal and a null array against a non-null one as
        // unequal.
        return Arrays.equals(obj1.bundles, obj2.bundles) && Objects.equals(obj1.bundlesTitle, obj2.bundlesTitle)
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ContentBundlesState
        // Combines the fields in declaration order; with a null bundles array and a null title the
        // result goes 31, then 31*31 + 0 = 961.
        var result = 31 + Arrays.hashCode(obj.bundles)
        result = result * 31 + Objects.hashCode(obj.bundlesTitle)
        return result
    }

    override fun toString(obj: ContentBundlesState): String {
        return "{ _class_=ru.valvonex.models.screen.state.ContentBundlesState" +
                ", bundles=" + Arrays.toString(obj.bundles) +
                ", bundlesTitle=" + obj.bundlesTitle + " }"
    }

    override fun clone(source: Any): ContentBundlesState {
        source as ContentBundlesState
        val result = create()
        // The array goes through Copier with its element class, while the title string is shared
        // because strings are immutable.
        result.bundles = Copier.cloneArray(source.bundles, BundleItemState::class.java)
        result.bundlesTitle = source.bundlesTitle
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as ContentBundlesState
        Serializer.writeArray(parcel, obj.bundles, BundleItemState::class.java)
        parcel.writeString(obj.bundlesTitle)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as ContentBundlesState
        obj.bundles = Serializer.readArray(parcel, BundleItemState::class.java)
        // A null title stays null here, with no empty-string fallback; interning lets equal titles
        // share one instance.
        obj.bundlesTitle = parcel.readString()?.intern()
    }

    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as ContentBundlesState
        when (fieldName) {
            "bundles" -> obj.bundles = JacksonJsoner.readArray(json, source, BundleItemState::class.java)
            "bundlesTitle" -> obj.bundlesTitle = json.valueAsString?.intern()
            else -> return false
        }
        // Reached only for the two known names; any other name has already returned false.
        return true
    }
}
