/*
 * Maps SynopsisBlockState to and from JSON and a Parcel, and supplies field-wise clone, equals and
 * hashCode. It has eight properties, including a BlockType enum and a Long timestamp. JSON is
 * consumed as one named field per read call. The Parcel methods write and read all eight values by
 * position, so their orders must match exactly. The enum is read from its JSON string with
 * JacksonJsoner.readEnum, and uses Serializer.writeEnum/readEnum on the Parcel; it is the only
 * field that is neither a primitive nor a string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState

class SynopsisBlockStateObjectMap : ObjectMap<SynopsisBlockState> {
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SynopsisBlockState>(size)

    override fun create(): SynopsisBlockState = SynopsisBlockState()

    override fun read(
        field: String,
        result: Any,
        jp: JsonParser,
        contentNode: JsonNode?): Boolean {
        result as SynopsisBlockState
        when (field) {
            "blockType" -> result.blockType = JacksonJsoner.readEnum(BlockType::class.java, jp.valueAsString)
            "isLoading" -> result.isLoading = JacksonJsoner.tryParseBoolean(jp)
            "isVisible" -> result.isVisible = JacksonJsoner.tryParseBoolean(jp)
            "pageId" -> result.pageId = JacksonJsoner.tryParseInteger(jp)
            "priority" -> result.priority = JacksonJsoner.tryParseInteger(jp)
            "text" -> result.text = jp.valueAsString
            "timeStamp" -> result.timeStamp = JacksonJsoner.tryParseLong(jp)
            "viewType" -> result.viewType = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SynopsisBlockState
        // Stream order: enum, boolean, boolean, int, int, string, long, int. read(result, parcel)
        // consumes the same sequence, including readLong for timeStamp.
        Serializer.writeEnum(parcel, `object`.blockType)
        parcel.writeBoolean(`object`.isLoading)
        parcel.writeBoolean(`object`.isVisible)
        parcel.writeInt(`object`.pageId)
        parcel.writeInt(`object`.priority)
        parcel.writeString(`object`.text)
        parcel.writeLong(`object`.timeStamp)
        parcel.writeInt(`object`.viewType)
    }

    override fun read(result: Any, parcel: Parcel) {
        result as SynopsisBlockState
        result.blockType = Serializer.readEnum(parcel, BlockType::class.java)
        result.isLoading = parcel.readBoolean()
        result.isVisible = parcel.readBoolean()
        result.pageId = parcel.readInt()
        result.priority = parcel.readInt()
        result.text = parcel.readString()
        result.timeStamp = parcel.readLong()
        result.viewType = parcel.readInt()
    }

    override fun clone(`object`: Any): SynopsisBlockState {
        `object` as SynopsisBlockState
        val result = SynopsisBlockState()
        // The enum and String are copied by reference. The other six fields are primitives and are
        // copied by value.
        result.blockType = `object`.blockType
        result.isLoading = `object`.isLoading
        result.isVisible = `object`.isVisible
        result.pageId = `object`.pageId
        result.priority = `object`.priority
        result.text = `object`.text
        result.timeStamp = `object`.timeStamp
        result.viewType = `object`.viewType
        return result
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1796223083

    override fun equals(`object`: BaseValue, anotherObject: Any): Boolean {
        `object` as SynopsisBlockState
        anotherObject as SynopsisBlockState
        return `object`.blockType == anotherObject.blockType
                && `object`.isLoading == anotherObject.isLoading
                && `object`.isVisible == anotherObject.isVisible
                && `object`.pageId == anotherObject.pageId
                && `object`.priority == anotherObject.priority
                && `object`.text == anotherObject.text
                && `object`.timeStamp == anotherObject.timeStamp
                && `object`.viewType == anotherObject.viewType
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as SynopsisBlockState
        var result = 1
        // Objects.hashCode on an enum constant returns its identity hash. That value is fixed for
        // a given constant within one process but can differ between runs. A null blockType adds
        // 0.
        result = 31 * result + Objects.hashCode(`object`.blockType)
        result = 31 * result + (if (`object`.isLoading) 1231 else 1237)
        result = 31 * result + (if (`object`.isVisible) 1231 else 1237)
        result = 31 * result + `object`.pageId
        result = 31 * result + `object`.priority
        result = 31 * result + Objects.hashCode(`object`.text)
        // toInt keeps only the low 32 bits of the Long. So 4294967297 (2^32 + 1) adds 1, the same
        // as a timeStamp of 1. The two values collide here, while equals still tells them apart.
        result = 31 * result + `object`.timeStamp.toInt()
        result = 31 * result + `object`.viewType
        return result
    }
}
