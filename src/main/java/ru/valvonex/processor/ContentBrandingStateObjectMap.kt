/*
 * Maps ContentBrandingState, which holds one Branding, for the mapping layer. Equality, hashing
 * and printing use only that field. clone, parcel write and read, and JSON read hand the Branding
 * to Copier, Serializer and JacksonJsoner together with its class, so the nested object goes
 * through that class's own handling. The parcel carries only the branding, written and read in one
 * matching step.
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
import ru.valvonex.models.content.Branding
import ru.valvonex.models.screen.state.ContentBrandingState

class ContentBrandingStateObjectMap : ObjectMap<ContentBrandingState> {
    override fun getCurrentVersion(): Int {
        return -946151497
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): ContentBrandingState {
        return ContentBrandingState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<ContentBrandingState>(count)
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ContentBrandingState
        obj2 as ContentBrandingState
        return Objects.equals(obj1.branding, obj2.branding)
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ContentBrandingState
        // Gives 31 plus the hash of branding, or exactly 31 when branding is null.
        return 31 + Objects.hashCode(obj.branding)
    }

    override fun toString(obj: ContentBrandingState): String {
        // Objects.toString prints "null" for a missing branding instead of throwing.
        return "{ _class_=ru.valvonex.models.screen.state.ContentBrandingState, branding=" + Objects.toString(obj.branding) + " }"
    }

    override fun clone(source: Any): ContentBrandingState {
        source as ContentBrandingState
        val result = create()
        // Passes the Branding to Copier with its declared class instead of assigning the same
        // reference to the copy.
        result.branding = Copier.cloneObject(source.branding, Branding::class.java)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as ContentBrandingState
        Serializer.write(parcel, obj.branding, Branding::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as ContentBrandingState
        obj.branding = Serializer.read(parcel, Branding::class.java)
    }

    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as ContentBrandingState
        when (fieldName) {
            "branding" -> obj.branding = JacksonJsoner.readObject(json, source, Branding::class.java)
            else -> return false
        }
        // Reached only after the branding case, because an unknown field name has already returned
        // false and left obj untouched.
        return true
    }
}
