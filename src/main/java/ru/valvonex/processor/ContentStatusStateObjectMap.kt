/*
 * Maps ContentStatusState (an Int color, a String text and an enum type of
 * ContentStatusState.Type) to and from a binary Parcel and JSON fields. It also supplies create,
 * clone, equals, hashCode and toString for the type. The fields are handled in the same order
 * everywhere: color, text, type. The parcel write and read must keep that order. Arguments are
 * cast to ContentStatusState first.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.ContentStatusState

public class ContentStatusStateObjectMap : ObjectMap<ContentStatusState> {
    public override fun getCurrentVersion(): Int = -816967303

    public override fun getFieldsParameter(): String? = null

    public override fun create(): ContentStatusState = ContentStatusState()
    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ContentStatusState>(size)
    /**
     * Every field is immutable or primitive, so assignment is enough for an independent copy.
     */
    public override fun clone(original: Any): ContentStatusState {
        original as ContentStatusState
        val copy = create()
        copy.color = original.color
        copy.text = original.text
        copy.type = original.type
        return copy
    }

    public override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ContentStatusState
        obj2 as ContentStatusState
        return obj1.color == obj2.color &&
            obj1.text == obj2.text &&
            obj1.type == obj2.type
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as ContentStatusState
        var result = 1
        // The Int color is added as is, with no hashCode() call. A null text or null type each
        // contribute 0.
        result = result * 31 + obj.color
        result = result * 31 + (obj.text?.hashCode() ?: 0)
        result = result * 31 + (obj.type?.hashCode() ?: 0)
        return result
    }

    public override fun toString(obj: ContentStatusState): String = StringBuilder().apply {
        append("{ _class_=ru.valvonex.models.screen.state.ContentStatusState, color=")
        append(obj.color)
        append(", text=")
        append(obj.text)
        append(", type=")
        append(obj.type)
        append(" }")
    }.toString()

    public override fun write(obj: Any, parcel: Parcel) {
        obj as ContentStatusState
        parcel.writeInt(obj.color)
        parcel.writeString(obj.text)
        // The enum goes through Serializer.writeEnum. Its counterpart in read(obj, parcel) needs
        // the Type class to rebuild the constant.
        Serializer.writeEnum(parcel, obj.type)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        obj as ContentStatusState
        obj.color = parcel.readInt()
        obj.text = parcel.readString()?.intern()
        obj.type = Serializer.readEnum(parcel, ContentStatusState.Type::class.java)
    }

    /**
     * Parses one named field and returns whether the name was recognised. An unknown name returns
     * false and leaves obj unchanged.
     */
    public override fun read(
        fieldName: String,
        obj: Any,
        jp: JsonParser,
        root: JsonNode?
    ): Boolean {
        obj as ContentStatusState
        return when (fieldName) {
        "color" -> {
            obj.color = JacksonJsoner.tryParseInteger(jp)
            true
        }
        "text" -> {
            obj.text = jp.valueAsString?.intern()
            true
        }
        "type" -> {
            // The enum arrives as its JSON string and is resolved against ContentStatusState.Type
            // by JacksonJsoner.readEnum.
            obj.type = JacksonJsoner.readEnum(jp.valueAsString, ContentStatusState.Type::class.java)
            true
        }
        else -> false
    }
    }
}
