/*
 * Maps a TrailerBlockState to and from a binary Parcel and JSON fields, and supplies the creation,
 * equality, hashing and copying that the ObjectMap contract asks for. write and the Parcel read
 * walk the same nine fields in the same order. The two must change together, or every field after
 * the change is read from the wrong position. The JSON read sets one field per call, chosen by
 * name. equals and hashCode cover the same nine fields, so equal states always hash equal.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState

class TrailerBlockStateObjectMap : ObjectMap<TrailerBlockState> {
    override fun getCurrentVersion(): Int {
        return 567878551
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * blockType goes first through Serializer, then the other eight fields as plain parcel values;
     * this sequence is the layout the Parcel read below depends on.
     */
    override fun write(o: Any?, parcel: Parcel?) {
        val state = o as TrailerBlockState
        Serializer.writeEnum(parcel, state.blockType)
        parcel!!.writeString(state.imageUrl)
        parcel.writeBoolean(state.isLoading)
        parcel.writeBoolean(state.isVisible)
        parcel.writeInt(state.pageId)
        parcel.writeInt(state.priority)
        parcel.writeLong(state.timeStamp)
        parcel.writeInt(state.uniqueId)
        parcel.writeInt(state.viewType)
    }

    override fun read(o: Any?, parcel: Parcel?) {
        val state = o as TrailerBlockState
        // The enum read yields a nullable value, and !! makes a missing blockType throw instead of
        // storing null.
        state.blockType = (Serializer.readEnum(parcel, BlockType::class.java) as BlockType?)!!
        state.imageUrl = parcel!!.readString()
        // Each !! throws if the parcel gives back null, because these primitive fields cannot hold
        // null.
        state.isLoading = parcel.readBoolean()!!
        state.isVisible = parcel.readBoolean()!!
        state.pageId = parcel.readInt()!!
        state.priority = parcel.readInt()!!
        state.timeStamp = parcel.readLong().toLong()
        state.uniqueId = parcel.readInt()!!
        state.viewType = parcel.readInt()!!
    }

    /**
     * Called once per JSON field name. It returns true after setting the matching field, and false
     * for any other name, including null, leaving the state unchanged.
     */
    override fun read(s: String?, o: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        val state = o as TrailerBlockState
        when (s) {
            "blockType" -> {
                // blockType arrives as a JSON string and is turned into a BlockType constant by
                // JacksonJsoner.readEnum.
                state.blockType = JacksonJsoner.readEnum(BlockType::class.java, parser!!.valueAsString)
                return true
            }
            "imageUrl" -> {
                state.imageUrl = parser!!.valueAsString
                return true
            }
            "isLoading" -> {
                state.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible" -> {
                state.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "pageId" -> {
                state.pageId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "priority" -> {
                state.priority = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "timeStamp" -> {
                state.timeStamp = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "uniqueId" -> {
                state.uniqueId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "viewType" -> {
                state.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> return false
        }
    }

    override fun create(): Any {
        return TrailerBlockState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<TrailerBlockState>(i) as Array<Any?>
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val state = value as TrailerBlockState
        val state1 = o as TrailerBlockState
        return java.util.Objects.equals(state.blockType, state1.blockType) && java.util.Objects.equals(state.imageUrl, state1.imageUrl) && state.isLoading == state1.isLoading && state.isVisible == state1.isVisible && state.pageId == state1.pageId && state.priority == state1.priority && state.timeStamp == state1.timeStamp && state.uniqueId == state1.uniqueId && state.viewType == state1.viewType
    }

    /**
     * Every field is copied by plain assignment; imageUrl and blockType are a String and an enum,
     * which are immutable, so sharing them does not tie the copy to the original.
     */
    override fun clone(o: Any?): Any {
        val state = o as TrailerBlockState
        val copy = TrailerBlockState()
        copy.blockType = state.blockType
        copy.imageUrl = state.imageUrl
        copy.isLoading = state.isLoading
        copy.isVisible = state.isVisible
        copy.pageId = state.pageId
        copy.priority = state.priority
        copy.timeStamp = state.timeStamp
        copy.uniqueId = state.uniqueId
        copy.viewType = state.viewType
        return copy
    }

    /**
     * Fields are folded in equals' order with the multiply-by-31 scheme; booleans add 1231 or
     * 1237, the same values Boolean.hashCode uses.
     */
    override fun hashCode(value: BaseValue?): Int {
        val state = value as TrailerBlockState
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(state.blockType)
        result = 31 * result + java.util.Objects.hashCode(state.imageUrl)
        result = 31 * result + if (state.isLoading) 1231 else 1237
        result = 31 * result + if (state.isVisible) 1231 else 1237
        result = 31 * result + state.pageId
        result = 31 * result + state.priority
        val timeStamp = state.timeStamp
        // toInt keeps only the low 32 bits of timeStamp, so stamps 5 and 5 + 2^32 add the same
        // amount here, while equals still tells them apart.
        result = 31 * result + timeStamp.toInt()
        result = 31 * result + state.uniqueId
        result = 31 * result + state.viewType
        return result
    }
}
