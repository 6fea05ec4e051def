/*
 * Maps ContentDurationState to and from two formats, a binary Parcel and JSON fields read through
 * a Jackson JsonParser, and also supplies create, clone, equals, hashCode and toString for the
 * type. Every method walks the same three fields in the same alphabetical order:
 * durationBlockText, showDurationBlock, showSerialDurationBlock. write and read(obj, parcel) are a
 * matched pair, because the parcel carries values with no field names. Each method casts its Any
 * or BaseValue argument to ContentDurationState first, so a caller must pass that type or the cast
 * throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.ContentDurationState

public class ContentDurationStateObjectMap : ObjectMap<ContentDurationState> {
    public override fun getCurrentVersion(): Int = -1224561474

    public override fun getFieldsParameter(): String? = null

    public override fun create(): ContentDurationState = ContentDurationState()
    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ContentDurationState>(size)
    /**
     * Each field is assigned as is. The String is shared between original and copy, which Kotlin
     * strings allow because they are immutable.
     */
    public override fun clone(original: Any): ContentDurationState {
        original as ContentDurationState
        val copy = create()
        copy.durationBlockText = original.durationBlockText
        copy.showDurationBlock = original.showDurationBlock
        copy.showSerialDurationBlock = original.showSerialDurationBlock
        return copy
    }

    public override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ContentDurationState
        obj2 as ContentDurationState
        return obj1.durationBlockText == obj2.durationBlockText &&
            obj1.showDurationBlock == obj2.showDurationBlock &&
            obj1.showSerialDurationBlock == obj2.showSerialDurationBlock
    }

    /**
     * Worked example: with durationBlockText null and both flags true, Boolean.hashCode() gives
     * 1231, so result runs 31, then 31*31+1231 = 2192, then 2192*31+1231 = 69183.
     */
    public override fun hashCode(obj: BaseValue): Int {
        obj as ContentDurationState
        var result = 1
        result = result * 31 + (obj.durationBlockText?.hashCode() ?: 0)
        result = result * 31 + obj.showDurationBlock.hashCode()
        result = result * 31 + obj.showSerialDurationBlock.hashCode()
        return result
    }

    public override fun toString(obj: ContentDurationState): String = StringBuilder().apply {
        append("{ _class_=ru.valvonex.models.screen.state.ContentDurationState, durationBlockText=")
        append(obj.durationBlockText)
        append(", showDurationBlock=")
        append(obj.showDurationBlock)
        append(", showSerialDurationBlock=")
        append(obj.showSerialDurationBlock)
        append(" }")
    }.toString()

    /**
     * The write order here must match the read order in read(obj, parcel) exactly. Swapping the
     * two Boolean writes would silently swap the flags on read-back.
     */
    public override fun write(obj: Any, parcel: Parcel) {
        obj as ContentDurationState
        parcel.writeString(obj.durationBlockText)
        Serializer.writeBoolean(parcel, obj.showDurationBlock)
        Serializer.writeBoolean(parcel, obj.showSerialDurationBlock)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        obj as ContentDurationState
        // intern() makes equal decoded texts share one String instance. A null string stays null.
        obj.durationBlockText = parcel.readString()?.intern()
        obj.showDurationBlock = Serializer.readBoolean(parcel)
        obj.showSerialDurationBlock = Serializer.readBoolean(parcel)
    }

    /**
     * Handles one JSON field per call, with the parser already positioned on that field's value.
     * It returns true when the name is one of the three fields and false for any other name, in
     * which case obj is left untouched. root is not used here.
     */
    public override fun read(
        fieldName: String,
        obj: Any,
        jp: JsonParser,
        root: JsonNode?
    ): Boolean {
        obj as ContentDurationState
        return when (fieldName) {
        "durationBlockText" -> {
            obj.durationBlockText = jp.valueAsString?.intern()
            true
        }
        "showDurationBlock" -> {
            obj.showDurationBlock = JacksonJsoner.tryParseBoolean(jp)
            true
        }
        "showSerialDurationBlock" -> {
            obj.showSerialDurationBlock = JacksonJsoner.tryParseBoolean(jp)
            true
        }
        else -> false
    }
    }
}
