/*
 * Maps CategoryItemState objects to and from JSON, read one named field at a time from a Jackson
 * parser, and a Parcel, written and read as a fixed sequence of values. It also supplies copying,
 * value equality, hashing and a text dump, all over the same nine fields. The parcel write and
 * read methods must list the fields in the same order, since read takes values back by position
 * alone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.CategoryItemState

class CategoryItemStateObjectMap : ObjectMap<CategoryItemState> {
    @NotNull
    override fun clone(@NotNull source: Any): CategoryItemState {
        // The cast throws ClassCastException for any other type and smart-casts source for the
        // assignments below. Every field is an Int, a Boolean or a String, so plain assignment is
        // enough to copy them.
        source as CategoryItemState
        val dst = create()
        dst.bigImageUrl = source.bigImageUrl
        dst.hasImage = source.hasImage
        dst.id = source.id
        dst.isClickable = source.isClickable
        dst.isStub = source.isStub
        dst.itemsCount = source.itemsCount
        dst.smallImageUrl = source.smallImageUrl
        dst.title = source.title
        dst.viewType = source.viewType
        return dst
    }

    @NotNull
    override fun create(): CategoryItemState {
        return CategoryItemState()
    }

    @NotNull
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<CategoryItemState>(length)
    }

    @Nullable
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 2120055077
    }

    override fun equals(@NotNull obj1: BaseValue, @NotNull obj2: Any): Boolean {
        obj1 as CategoryItemState
        obj2 as CategoryItemState
        // Kotlin == on the nullable string fields is null-safe, so two nulls match and a null
        // never equals a non-null value. The fields compared are exactly those hashed below, so
        // equal objects get equal hash codes.
        return (obj1.bigImageUrl == obj2.bigImageUrl && obj1.hasImage == obj2.hasImage && obj1.id == obj2.id && obj1.isClickable == obj2.isClickable && obj1.isStub == obj2.isStub && obj1.itemsCount == obj2.itemsCount && obj1.smallImageUrl == obj2.smallImageUrl && obj1.title == obj2.title && obj1.viewType == obj2.viewType)
    }

    override fun hashCode(@NotNull obj: BaseValue): Int {
        obj as CategoryItemState
        // Folds each field into a running value as 31 * result + fieldHash, with null strings as 0
        // and booleans as 1231 or 1237, the same values Boolean.hashCode uses; Int overflow wraps
        // silently. Example: with bigImageUrl null and hasImage true, two steps give 31 * (31 * 1
        // + 0) + 1231 = 961 + 1231 = 2192.
        var result: Int = 1
        result = 31 * result + (if ((obj.bigImageUrl == null)) 0 else obj.bigImageUrl.hashCode())
        result = 31 * result + (if (obj.hasImage) 1231 else 1237)
        result = 31 * result + obj.id
        result = 31 * result + (if (obj.isClickable) 1231 else 1237)
        result = 31 * result + (if (obj.isStub) 1231 else 1237)
        result = 31 * result + obj.itemsCount
        result = 31 * result + (if ((obj.smallImageUrl == null)) 0 else obj.smallImageUrl.hashCode())
        result = 31 * result + (if ((obj.title == null)) 0 else obj.title.hashCode())
        result = 31 * result + obj.viewType
        return result
    }

    @NotNull
    override fun toString(@NotNull which: CategoryItemState): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("{")
        sb.append(" _class_=ru.valvonex.models.screen.state.CategoryItemState,")
        sb.append(" bigImageUrl=").append(which.bigImageUrl).append(",")
        sb.append(" hasImage=").append(which.hasImage).append(",")
        sb.append(" id=").append(which.id).append(",")
        sb.append(" isClickable=").append(which.isClickable).append(",")
        sb.append(" isStub=").append(which.isStub).append(",")
        sb.append(" itemsCount=").append(which.itemsCount).append(",")
        sb.append(" smallImageUrl=").append(which.smallImageUrl).append(",")
        sb.append(" title=").append(which.title).append(",")
        // The last field gets no trailing comma, so the output ends like " viewType=3 }"; a null
        // string is appended as null.
        sb.append(" viewType=").append(which.viewType).append("")
        sb.append(" }")
        return sb.toString()
    }

    override fun write(@NotNull dst: Any, @NotNull parcel: Parcel) {
        dst as CategoryItemState
        // Values go out in alphabetical field order, and read(dst, parcel) takes them back in
        // exactly this order. Adding, removing or reordering a field needs the same change in both
        // methods.
        parcel.writeString(dst.bigImageUrl)
        Serializer.writeBoolean(parcel, dst.hasImage)
        parcel.writeInt(dst.id)
        Serializer.writeBoolean(parcel, dst.isClickable)
        Serializer.writeBoolean(parcel, dst.isStub)
        parcel.writeInt(dst.itemsCount)
        parcel.writeString(dst.smallImageUrl)
        parcel.writeString(dst.title)
        parcel.writeInt(dst.viewType)
    }

    @Throws(IOException::class)
    override fun read(@NotNull name: String, @NotNull dst: Any, @NotNull jp: JsonParser, @Nullable context: JsonNode?): Boolean {
        dst as CategoryItemState
        // Each recognized name sets one field from the parser's current value and returns true.
        // Any other name returns false and leaves dst unchanged.
        when (name) {
            "bigImageUrl" -> {
                // A null string from the parser stays null through ?. and any other value is
                // interned, so equal strings read here share one instance.
                dst.bigImageUrl = jp.getValueAsString()?.intern()
                return true
            } 
            "hasImage" -> {
                dst.hasImage = JacksonJsoner.tryParseBoolean(jp)
                return true
            } 
            "id" -> {
                dst.id = JacksonJsoner.tryParseInteger(jp)
                return true
            } 
            "isClickable" -> {
                dst.isClickable = JacksonJsoner.tryParseBoolean(jp)
                return true
            } 
            "isStub" -> {
                dst.isStub = JacksonJsoner.tryParseBoolean(jp)
                return true
            } 
            "itemsCount" -> {
                dst.itemsCount = JacksonJsoner.tryParseInteger(jp)
                return true
            } 
            "smallImageUrl" -> {
                dst.smallImageUrl = jp.getValueAsString()?.intern()
                return true
            } 
            "title" -> {
                dst.title = jp.getValueAsString()?.intern()
                return true
            } 
            "viewType" -> {
                dst.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    override fun read(@NotNull dst: Any, @NotNull parcel: Parcel) {
        dst as CategoryItemState
        // Mirrors write field for field: any difference in order or type here shifts every later
        // value.
        dst.bigImageUrl = parcel.readString()?.intern()
        dst.hasImage = Serializer.readBoolean(parcel)
        dst.id = parcel.readInt()
        dst.isClickable = Serializer.readBoolean(parcel)
        dst.isStub = Serializer.readBoolean(parcel)
        dst.itemsCount = parcel.readInt()
        dst.smallImageUrl = parcel.readString()?.intern()
        dst.title = parcel.readString()?.intern()
        dst.viewType = parcel.readInt()
    }
}
