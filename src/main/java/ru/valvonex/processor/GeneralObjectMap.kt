/*
 * Maps General, whose only content is an array of PageElement, between Parcel, JSON and in-memory
 * copies. Every operation passes the array, together with the PageElement class, to Serializer,
 * JacksonJsoner or Copier, so per-element work happens in those helpers. getFieldsParameter names
 * page_elements along with nested fields of its elements.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.subscription.General
import ru.valvonex.models.billing.subscription.PageElement

class GeneralObjectMap() : ObjectMap<General> {

    override fun getCurrentVersion(): Int {
        return 457673430;
    }

    override fun create(): Any {
        return General();
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<General>(size);
    }

    /**
     * The cast is to a nullable array, so a null result from Serializer stays null rather than
     * failing here.
     */
    override fun read(`object`: Any?, jsoner: Parcel) {
        (`object` as General).pageElements = Serializer.readArray(jsoner, PageElement::class.java) as Array<PageElement>?;
    }

    override fun getFieldsParameter(): String? {
        return "page_elements.element_type-text-text_type";
    }

    override fun read(name: String, update: Any?, jsoner: JsonParser, context: JsonNode): Boolean {
        when (name) {
            "page_elements" -> {
                (update as General).pageElements = JacksonJsoner.readArray(jsoner, context,
                    PageElement::class.java) as Array<PageElement>?;
                return true;
            }
        }
        return false;
    }

    override fun write(value: Any?, jsoner: Parcel) {
        Serializer.writeArray(jsoner, (value as General).pageElements, PageElement::class.java);
    }

    /**
     * Elements are copied through Copier.cloneArray rather than by assigning the source array.
     */
    override fun clone(value: Any?): Any {
        val clone: General = General();
        clone.pageElements = Copier.cloneArray((value as General).pageElements, PageElement::class.java) as Array<PageElement>?;
        return clone;
    }

    /**
     * Kotlin's nullable-array contentEquals treats two nulls as equal. It compares elements
     * pairwise with their equals, so element order matters.
     */
    override fun equals(one: BaseValue, another: Any?): Boolean {
        one as General
        another as General
        if (!(one.pageElements.contentEquals(another.pageElements))) return false;
        return true;
    }

    /**
     * contentHashCode returns 0 for a null array, so a General with no array hashes to 31.
     */
    override fun hashCode(value: BaseValue): Int {
        var result: Int = 1;
        result = 31 * result + (value as General).pageElements.contentHashCode();
        return result;
    }
}
