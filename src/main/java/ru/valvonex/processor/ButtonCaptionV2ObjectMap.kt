/*
 * Converts ButtonCaptionV2 in the same way that ButtonCaptionObjectMap converts ButtonCaption. It
 * uses the same JSON keys "long" and "short", the same field order and the same version constant.
 * The Parcel stream holds longest and then shortest with no names, so write and read must keep
 * this order. clone copies both strings, and equality and hashing depend on those two fields only.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.homerv2.ButtonCaptionV2

public class ButtonCaptionV2ObjectMap : ObjectMap<ButtonCaptionV2> {

    override fun getFieldsParameter(): String? = "long,short"

    override fun getCurrentVersion(): Int = -185892020

    override fun create(): ButtonCaptionV2 {
        return ButtonCaptionV2()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ButtonCaptionV2>(size)
    }

    /**
     * read takes the first string as longest, so changing the order here without changing it in
     * read swaps the two captions.
     */
    override fun write(obj: Any, dest: Parcel) {
        val src = obj as ButtonCaptionV2
        dest.writeString(src.longest)
        dest.writeString(src.shortest)
    }

    override fun read(obj: Any, src: Parcel) {
        val dest = obj as ButtonCaptionV2
        dest.longest = src.readString()
        dest.shortest = src.readString()
    }

    override fun read(fieldName: String?, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val dest = obj as ButtonCaptionV2
        var handled = true
        // JSON keys map to properties with different names: "long" fills longest and "short" fills
        // shortest; any other key returns false.
        when (fieldName) {
            "long" -> dest.longest = jp.valueAsString
            "short" -> dest.shortest = jp.valueAsString
            else -> handled = false
        }
        return handled
    }

    override fun clone(obj: Any): ButtonCaptionV2 {
        val src = obj as ButtonCaptionV2
        val dest = ButtonCaptionV2()
        dest.longest = src.longest
        dest.shortest = src.shortest
        return dest
    }

    override fun hashCode(value: BaseValue): Int {
        val caption = value as ButtonCaptionV2
        // Null fields count as 0, so a caption with no strings hashes to 961, and each field is
        // weighted differently, so swapping the two values usually changes the hash.
        return 31 * (31 + (caption.longest?.hashCode() ?: 0)) + (caption.shortest?.hashCode() ?: 0)
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val caption = value as ButtonCaptionV2
        val otherCaption = other as ButtonCaptionV2
        return (caption.longest == otherCaption.longest && caption.shortest == otherCaption.shortest)
    }
}
