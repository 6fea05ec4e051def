/*
 * Converts TitleBlockState to and from a binary Parcel and JSON, and gives it clone, equality and
 * hashing, all over the same nine fields. A caller gets a blank instance from create and fills it
 * in one of two ways: the Parcel read, which must take values in exactly the order write produced
 * them, or the JSON read, one key at a time. clone, equals and hashCode treat these nine fields as
 * the object's whole identity, so a field added to the model has to be added to every method here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.TitleBlockState

@StabilityInferred(parameters = 0)
class TitleBlockStateObjectMap : ObjectMap<TitleBlockState> {
  override fun getCurrentVersion(): Int {
    return 35067895
  }

  override fun getFieldsParameter(): String? {
    return null
  }

  /**
   * The array's runtime element type is TitleBlockState and it is only cast to Array<Any?>, so
   * storing any other type in it throws ArrayStoreException on the JVM.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TitleBlockState>(size) as Array<Any?>

  override fun create(): Any {
    return TitleBlockState()
  }

  /**
   * Fields come in alphabetical order by name, the same order write uses. Swapping two reads of
   * the same type, such as pageId and priority, would silently exchange their values instead of
   * failing.
   */
  override fun read(obj: Any, reader: Parcel) {
    obj as TitleBlockState
    obj.blockType = Serializer.readEnum(reader, BlockType::class.java)
    obj.isLoading = reader.readBoolean()
    obj.isVisible = reader.readBoolean()
    obj.pageId = reader.readInt()
    obj.priority = reader.readInt()
    obj.timeStamp = reader.readLong()
    obj.title = reader.readString()
    obj.titleImageUrl = reader.readString()
    obj.viewType = reader.readInt()
  }

  override fun write(obj: Any, writer: Parcel) {
    obj as TitleBlockState
    Serializer.writeEnum(writer, obj.blockType)
    writer.writeBoolean(obj.isLoading)
    writer.writeBoolean(obj.isVisible)
    writer.writeInt(obj.pageId)
    writer.writeInt(obj.priority)
    writer.writeLong(obj.timeStamp)
    writer.writeString(obj.title)
    writer.writeString(obj.titleImageUrl)
    writer.writeInt(obj.viewType)
  }

     /**
      * Returns true when the key names one of the nine fields and its value was consumed, and
      * false for any other key. JSON keys match the property names one for one, and their order in
      * the input does not matter.
      */
     override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as TitleBlockState
        when (key) {
            "priority" -> {
                obj.priority = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            }
            "pageId" -> {
                obj.pageId = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            }
            "isLoading" -> {
                obj.isLoading = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            }
            "isVisible" -> {
                obj.isVisible = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            }
            "timeStamp" -> {
                obj.timeStamp = ru.valvonex.mapping.JacksonJsoner.tryParseLong(parser)
            }
            "title" -> {
                obj.title = parser.valueAsString
            }
            "titleImageUrl" -> {
                obj.titleImageUrl = parser.valueAsString
            }
            "blockType" -> {
                obj.blockType = ru.valvonex.mapping.JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString)
            }
            "viewType" -> {
                obj.viewType = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            }
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any? {
        obj as TitleBlockState
        // Every field is copied by plain assignment; the two strings are immutable, so sharing
        // them keeps the copy independent.
        val t = TitleBlockState()
        t.blockType = obj.blockType
        t.isLoading = obj.isLoading
        t.isVisible = obj.isVisible
        t.pageId = obj.pageId
        t.priority = obj.priority
        t.timeStamp = obj.timeStamp
        t.title = obj.title
        t.titleImageUrl = obj.titleImageUrl
        t.viewType = obj.viewType
        return t
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as TitleBlockState
        other as TitleBlockState
        // Enum constants are single instances, so === matches exactly when both hold the same
        // BlockType constant.
        return value.blockType === other.blockType &&
                (value.isLoading == other.isLoading &&
                        (value.isVisible == other.isVisible &&
                                (value.pageId == other.pageId &&
                                        (value.priority == other.priority &&
                                                (value.timeStamp == other.timeStamp &&
                                                        (value.title == other.title &&
                                                                (value.titleImageUrl == other.titleImageUrl && value.viewType == other.viewType)))))))
    }

    override fun hashCode(value: BaseValue): Int {
        value as TitleBlockState
        var result = 1
        result = 31 * result + (value.blockType?.hashCode() ?: 0)
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        result = 31 * result + if (value.isLoading) 1231 else 1237
        result = 31 * result + if (value.isVisible) 1231 else 1237
        result = 31 * result + value.pageId
        result = 31 * result + value.priority
        // toInt keeps only the low 32 bits of the timestamp, so 4294967297 and 1 add the same
        // amount; equals still tells them apart.
        result = 31 * result + value.timeStamp.toInt()
        result = 31 * result + (value.title?.hashCode() ?: 0)
        result = 31 * result + (value.titleImageUrl?.hashCode() ?: 0)
        result = 31 * result + value.viewType
        return result
    }
}
