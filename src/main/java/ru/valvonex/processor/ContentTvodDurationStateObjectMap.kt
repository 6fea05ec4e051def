/*
 * Maps ContentTvodDurationState, whose only field is the nullable String tvodDuration, to and from
 * a binary Parcel and JSON. It also provides create, clone, equals, hashCode and toString. The
 * parcel write and read each handle that one string, and read(obj, parcel) interns the decoded
 * value. Each method casts its argument to ContentTvodDurationState before touching the field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.ContentTvodDurationState

public class ContentTvodDurationStateObjectMap : ObjectMap<ContentTvodDurationState> {
    public override fun getCurrentVersion(): Int = 366142910

    public override fun getFieldsParameter(): String? = null

    public override fun create(): ContentTvodDurationState = ContentTvodDurationState()
    public override fun createArray(size: Int): Array<out Any?> =
            arrayOfNulls<ContentTvodDurationState>(size)

    public override fun clone(original: Any): ContentTvodDurationState {
        original as ContentTvodDurationState
        val copy = create()
        copy.tvodDuration = original.tvodDuration
        return copy
    }

    public override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ContentTvodDurationState
        obj2 as ContentTvodDurationState
        return obj1.tvodDuration == obj2.tvodDuration
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as ContentTvodDurationState
        var result = 1
        // A null tvodDuration yields 31. Otherwise the result is 31 plus the string's hash.
        result = result * 31 + (obj.tvodDuration?.hashCode() ?: 0)
        return result
    }

    public override fun toString(obj: ContentTvodDurationState): String = StringBuilder().apply {
        append("{ _class_=ru.valvonex.models.screen.state.ContentTvodDurationState, tvodDuration=")
        append(obj.tvodDuration)
        append(" }")
    }.toString()

    public override fun write(obj: Any, parcel: Parcel) {
        obj as ContentTvodDurationState
        // The parcel carries only this one string, so write and read(obj, parcel) stay in step as
        // long as both handle just tvodDuration.
        parcel.writeString(obj.tvodDuration)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        obj as ContentTvodDurationState
        obj.tvodDuration = parcel.readString()?.intern()
    }

    /**
     * Only the name "tvodDuration" is recognised; it is interned when non-null and returns true.
     * Every other name returns false.
     */
    public override fun read(
        fieldName: String,
        obj: Any,
        jp: JsonParser,
        root: JsonNode?
    ): Boolean {
        obj as ContentTvodDurationState
        return when (fieldName) {
        "tvodDuration" -> {
            obj.tvodDuration = jp.valueAsString?.intern()
            true
        }
        else -> false
    }
    }
}
