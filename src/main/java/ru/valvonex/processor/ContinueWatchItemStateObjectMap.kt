/*
 * Maps ContinueWatchItemState to and from a binary Parcel and JSON fields, and supplies create,
 * clone, equals, hashCode and toString for it. Every method walks the same eight fields in
 * alphabetical order: footer, id, imageUrl, progress, subtitle, textBadge, title, viewType. Most
 * fields are Strings or Ints handled directly. The nested TextBadge is handed to Copier,
 * Serializer or JacksonJsoner together with its class. write and read(obj, parcel) must keep that
 * shared order, and each method casts its argument to ContinueWatchItemState first.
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
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.ContinueWatchItemState

public class ContinueWatchItemStateObjectMap : ObjectMap<ContinueWatchItemState> {
    public override fun getCurrentVersion(): Int = -1282771556

    public override fun getFieldsParameter(): String? = null

    public override fun create(): ContinueWatchItemState = ContinueWatchItemState()
    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ContinueWatchItemState>(size)
    /**
     * Seven fields are assigned as is. textBadge is the only one passed through Copier.cloneObject
     * with TextBadge::class.java.
     */
    public override fun clone(original: Any): ContinueWatchItemState {
        original as ContinueWatchItemState
        val copy = create()
        copy.footer = original.footer
        copy.id = original.id
        copy.imageUrl = original.imageUrl
        copy.progress = original.progress
        copy.subtitle = original.subtitle
        copy.textBadge = Copier.cloneObject(original.textBadge, TextBadge::class.java)
        copy.title = original.title
        copy.viewType = original.viewType
        return copy
    }

    /**
     * textBadge is compared with ==, which defers to TextBadge's own equals. Two null badges count
     * as equal.
     */
    public override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ContinueWatchItemState
        obj2 as ContinueWatchItemState
        return obj1.footer == obj2.footer &&
            obj1.id == obj2.id &&
            obj1.imageUrl == obj2.imageUrl &&
            obj1.progress == obj2.progress &&
            obj1.subtitle == obj2.subtitle &&
            obj1.textBadge == obj2.textBadge &&
            obj1.title == obj2.title &&
            obj1.viewType == obj2.viewType
    }

    /**
     * The Ints id, progress and viewType are added raw, and overflow wraps as Int arithmetic does.
     * Worked example: with all references null, id 5, progress 40 and viewType 2, result reaches
     * 892159726 after textBadge. It then wraps to 1887147730 at title and ends at -1627962512.
     */
    public override fun hashCode(obj: BaseValue): Int {
        obj as ContinueWatchItemState
        var result = 1
        result = result * 31 + (obj.footer?.hashCode() ?: 0)
        result = result * 31 + obj.id
        result = result * 31 + (obj.imageUrl?.hashCode() ?: 0)
        result = result * 31 + obj.progress
        result = result * 31 + (obj.subtitle?.hashCode() ?: 0)
        result = result * 31 + (obj.textBadge?.hashCode() ?: 0)
        result = result * 31 + (obj.title?.hashCode() ?: 0)
        result = result * 31 + obj.viewType
        return result
    }

    public override fun toString(obj: ContinueWatchItemState): String = StringBuilder().apply {
        append("{ _class_=ru.valvonex.models.screen.state.ContinueWatchItemState, footer=")
        append(obj.footer)
        append(", id=")
        append(obj.id)
        append(", imageUrl=")
        append(obj.imageUrl)
        append(", progress=")
        append(obj.progress)
        append(", subtitle=")
        append(obj.subtitle)
        append(", textBadge=")
        append(obj.textBadge)
        append(", title=")
        append(obj.title)
        append(", viewType=")
        append(obj.viewType)
        append(" }")
    }.toString()

    /**
     * The parcel has no field tags, so inserting or reordering a write here requires the same
     * change in read(obj, parcel) below.
     */
    public override fun write(obj: Any, parcel: Parcel) {
        obj as ContinueWatchItemState
        parcel.writeString(obj.footer)
        parcel.writeInt(obj.id)
        parcel.writeString(obj.imageUrl)
        parcel.writeInt(obj.progress)
        parcel.writeString(obj.subtitle)
        // TextBadge is written through Serializer.write with its class, and its counterpart is the
        // Serializer.read call in read(obj, parcel).
        Serializer.write(parcel, obj.textBadge, TextBadge::class.java)
        parcel.writeString(obj.title)
        parcel.writeInt(obj.viewType)
    }

    /**
     * Strings are interned as they are decoded, and null strings stay null.
     */
    public override fun read(obj: Any, parcel: Parcel) {
        obj as ContinueWatchItemState
        obj.footer = parcel.readString()?.intern()
        obj.id = parcel.readInt()
        obj.imageUrl = parcel.readString()?.intern()
        obj.progress = parcel.readInt()
        obj.subtitle = parcel.readString()?.intern()
        obj.textBadge = Serializer.read(parcel, TextBadge::class.java)
        obj.title = parcel.readString()?.intern()
        obj.viewType = parcel.readInt()
    }

    /**
     * Parses one named field per call and returns false, without touching obj, for any name
     * outside the eight fields.
     */
    public override fun read(
        fieldName: String,
        obj: Any,
        jp: JsonParser,
        root: JsonNode?
    ): Boolean {
        obj as ContinueWatchItemState
        return when (fieldName) {
        "footer" -> {
            obj.footer = jp.valueAsString?.intern()
            true
        }
        "id" -> {
            obj.id = JacksonJsoner.tryParseInteger(jp)
            true
        }
        "imageUrl" -> {
            obj.imageUrl = jp.valueAsString?.intern()
            true
        }
        "progress" -> {
            obj.progress = JacksonJsoner.tryParseInteger(jp)
            true
        }
        "subtitle" -> {
            obj.subtitle = jp.valueAsString?.intern()
            true
        }
        "textBadge" -> {
            // textBadge is the only field here that passes root along, and it is read as a nested
            // TextBadge through JacksonJsoner.readObject.
            obj.textBadge = JacksonJsoner.readObject(jp, root, TextBadge::class.java)
            true
        }
        "title" -> {
            obj.title = jp.valueAsString?.intern()
            true
        }
        "viewType" -> {
            obj.viewType = JacksonJsoner.tryParseInteger(jp)
            true
        }
        else -> false
    }
    }
}
