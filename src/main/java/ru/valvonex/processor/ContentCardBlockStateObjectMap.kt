/*
 * Maps ContentCardBlockState, a flat record of two flags, three ints and a long timestamp, for the
 * mapping layer. Every method handles the same six fields in the same order: isLoading, isVisible,
 * pageId, priority, timeStamp, viewType. The parcel write and read depend on that order, since the
 * values sit in the parcel by position with no names. All fields are primitives, so clone copies
 * values directly and equality uses ==. JSON read parses each field with the JacksonJsoner
 * tryParse helper that matches its type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.contentcard.ContentCardBlockState

class ContentCardBlockStateObjectMap : ObjectMap<ContentCardBlockState> {
    override fun getCurrentVersion(): Int {
        return 88187807
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): ContentCardBlockState {
        return ContentCardBlockState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardBlockState>(count)
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ContentCardBlockState
        obj2 as ContentCardBlockState
        // Compares every field by value, since there are no references to follow.
        return obj1.isLoading == obj2.isLoading &&
                obj1.isVisible == obj2.isVisible &&
                obj1.pageId == obj2.pageId &&
                obj1.priority == obj2.priority &&
                obj1.timeStamp == obj2.timeStamp &&
                obj1.viewType == obj2.viewType
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ContentCardBlockState
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false.
        var result = 31 + if (obj.isLoading) 1231 else 1237
        // The negated test still yields 1237 for false and 1231 for true, the same mapping as the
        // line above.
        result = result * 31 + if (!obj.isVisible) 1237 else 1231
        result = result * 31 + obj.pageId
        result = result * 31 + obj.priority
        // toInt keeps only the low 32 bits, so timestamps that differ only in the high bits add
        // the same amount; for example, 4294967296L and 0L both add 0.
        result = result * 31 + obj.timeStamp.toInt()
        result = result * 31 + obj.viewType
        return result
    }

    override fun toString(obj: ContentCardBlockState): String {
        return "{ _class_=ru.valvonex.models.screen.state.contentcard.ContentCardBlockState" +
                ", isLoading=" + obj.isLoading +
                ", isVisible=" + obj.isVisible +
                ", pageId=" + obj.pageId +
                ", priority=" + obj.priority +
                ", timeStamp=" + obj.timeStamp +
                ", viewType=" + obj.viewType + " }"
    }

    override fun clone(source: Any): ContentCardBlockState {
        source as ContentCardBlockState
        val result = create()
        result.isLoading = source.isLoading
        result.isVisible = source.isVisible
        result.pageId = source.pageId
        result.priority = source.priority
        result.timeStamp = source.timeStamp
        result.viewType = source.viewType
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as ContentCardBlockState
        // The flags go through Serializer rather than a Parcel method, and read must call
        // readBoolean for both of them at the same positions.
        Serializer.writeBoolean(parcel, obj.isLoading)
        Serializer.writeBoolean(parcel, obj.isVisible)
        parcel.writeInt(obj.pageId)
        parcel.writeInt(obj.priority)
        // The long timestamp sits between ints, so read must call readLong at exactly this point,
        // or every later field would shift.
        parcel.writeLong(obj.timeStamp)
        parcel.writeInt(obj.viewType)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as ContentCardBlockState
        obj.isLoading = Serializer.readBoolean(parcel)
        obj.isVisible = Serializer.readBoolean(parcel)
        obj.pageId = parcel.readInt()
        obj.priority = parcel.readInt()
        obj.timeStamp = parcel.readLong()
        obj.viewType = parcel.readInt()
    }

    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as ContentCardBlockState
        when (fieldName) {
            "isLoading" -> obj.isLoading = JacksonJsoner.tryParseBoolean(json)
            "isVisible" -> obj.isVisible = JacksonJsoner.tryParseBoolean(json)
            "pageId" -> obj.pageId = JacksonJsoner.tryParseInteger(json)
            "priority" -> obj.priority = JacksonJsoner.tryParseInteger(json)
            "timeStamp" -> obj.timeStamp = JacksonJsoner.tryParseLong(json)
            "viewType" -> obj.viewType = JacksonJsoner.tryParseInteger(json)
            else -> return false
        }
        // Returns true only for the six known names; anything else has already returned false
        // without touching obj.
        return true
    }
}
