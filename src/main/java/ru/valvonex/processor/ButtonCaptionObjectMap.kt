/*
 * Converts ButtonCaption, a pair of long and short caption strings, to and from a Parcel and JSON
 * fields, and also copies, hashes and compares it. The Parcel holds no field names, so write and
 * read must move the two strings in the same order. The JSON reader accepts the keys "long" and
 * "short", the same names getFieldsParameter lists, and stores them in longest and shortest.
 * clone, hashCode and equals all use just these two fields, so equal captions also hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonCaption

public class ButtonCaptionObjectMap : ObjectMap<ButtonCaption> {

    override fun getFieldsParameter(): String? = "long,short"

    override fun getCurrentVersion(): Int = -185892020

    override fun create(): ButtonCaption {
        return ButtonCaption()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ButtonCaption>(size)
    }

    /**
     * This order is the Parcel format: read takes the first string as longest, so reordering only
     * one of the two methods swaps the captions.
     */
    override fun write(obj: Any, dest: Parcel) {
        val src = obj as ButtonCaption
        dest.writeString(src.longest)
        dest.writeString(src.shortest)
    }

    override fun read(obj: Any, src: Parcel) {
        val dest = obj as ButtonCaption
        dest.longest = src.readString()
        dest.shortest = src.readString()
    }

    override fun read(fieldName: String?, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val dest = obj as ButtonCaption
        var handled = true
        // A key other than "long" or "short" leaves the object untouched and returns false.
        when (fieldName) {
            "long" -> dest.longest = jp.valueAsString
            "short" -> dest.shortest = jp.valueAsString
            else -> handled = false
        }
        return handled
    }

    override fun clone(obj: Any): ButtonCaption {
        val src = obj as ButtonCaption
        val dest = ButtonCaption()
        dest.longest = src.longest
        dest.shortest = src.shortest
        return dest
    }

    override fun hashCode(value: BaseValue): Int {
        val caption = value as ButtonCaption
        // A null field counts as 0, so a caption with both fields null hashes to 31 * 31 = 961.
        return 31 * (31 + (caption.longest?.hashCode() ?: 0)) + (caption.shortest?.hashCode() ?: 0)
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val caption = value as ButtonCaption
        val otherCaption = other as ButtonCaption
        return (caption.longest == otherCaption.longest && caption.shortest == otherCaption.shortest)
    }
}
