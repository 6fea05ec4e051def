/*
 * Maps TechShieldsBlockState between the object, a binary Parcel and JSON; its ten fields mix an
 * enum, flags, ints, a long timestamp and three nested item states. Scalars go straight through
 * Parcel calls. The enum and the nested states go through Serializer's readEnum, read, writeEnum
 * and write with the class given explicitly, and their JSON counterparts go through JacksonJsoner.
 * write and the parcel read walk the fields in one alphabetical order, so a new field must be
 * inserted at the same spot in both. clone copies scalars directly and passes each nested state
 * through Copier.cloneObject instead of assigning the reference.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.LanguagesItemState
import ru.valvonex.models.screen.state.contentcard.QualitiesItemState
import ru.valvonex.models.screen.state.contentcard.SubtitlesItemState
import ru.valvonex.models.screen.state.contentcard.TechShieldsBlockState

@StabilityInferred(parameters = 0)
class TechShieldsBlockStateObjectMap : ObjectMap<TechShieldsBlockState> {
    /**
     * Order must match write exactly: blockType, the two flags, the languages state, pageId,
     * priority, the qualities and subtitles states, timeStamp, viewType.
     */
    override fun read(o: Any, parcel: Parcel) {
        o as TechShieldsBlockState
        o.blockType = Serializer.readEnum(parcel, BlockType::class.java)
        o.isLoading = parcel.readBoolean()
        o.isVisible = parcel.readBoolean()
        o.languagesItemState = Serializer.read(parcel, LanguagesItemState::class.java)
        o.pageId = parcel.readInt()
        o.priority = parcel.readInt()
        o.qualitiesItemState = Serializer.read(parcel, QualitiesItemState::class.java)
        o.subtitlesItemState = Serializer.read(parcel, SubtitlesItemState::class.java)
        o.timeStamp = parcel.readLong()
        o.viewType = parcel.readInt()
    }

    /**
     * Unlike the parcel read, this sets one field per call from the parser's current value; root
     * is handed on only to the nested-object reads.
     */
    override fun read(field: String, o: Any, parser: JsonParser, root: JsonNode?): Boolean {
        o as TechShieldsBlockState
        return when (field) {
            "blockType" -> {
                // The enum constant is resolved from the value's text by JacksonJsoner.readEnum
                // with the BlockType class.
                o.blockType = JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString)
                return true
            }
            "isLoading" -> {
                o.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible" -> {
                o.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "languagesItemState" -> {
                // Nested states are built by JacksonJsoner from the parser with their class, so
                // this map never sees their inner fields.
                o.languagesItemState = JacksonJsoner.readObject(parser, root, LanguagesItemState::class.java)
                return true
            }
            "pageId" -> {
                o.pageId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "priority" -> {
                o.priority = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "qualitiesItemState" -> {
                o.qualitiesItemState = JacksonJsoner.readObject(parser, root, QualitiesItemState::class.java)
                return true
            }
            "subtitlesItemState" -> {
                o.subtitlesItemState = JacksonJsoner.readObject(parser, root, SubtitlesItemState::class.java)
                return true
            }
            "timeStamp" -> {
                o.timeStamp = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "viewType" -> {
                o.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> false
        }
    }

    override fun clone(o: Any): Any {
        val from = o as TechShieldsBlockState
        val to = TechShieldsBlockState()
        to.blockType = from.blockType
        to.isLoading = from.isLoading
        to.isVisible = from.isVisible
        // Nested states go through Copier with their class rather than being shared between source
        // and copy by plain assignment.
        to.languagesItemState = Copier.cloneObject(LanguagesItemState::class.java, from.languagesItemState)
        to.pageId = from.pageId
        to.priority = from.priority
        to.qualitiesItemState = Copier.cloneObject(QualitiesItemState::class.java, from.qualitiesItemState)
        to.subtitlesItemState = Copier.cloneObject(SubtitlesItemState::class.java, from.subtitlesItemState)
        to.timeStamp = from.timeStamp
        to.viewType = from.viewType
        return to
    }

    override fun create(): Any {
        return TechShieldsBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TechShieldsBlockState>(size)
    }

    override fun equals(from: BaseValue, to: Any): Boolean {
        from as TechShieldsBlockState
        to as TechShieldsBlockState
        // Nested states compare with their own equals through ==, which in Kotlin also treats two
        // nulls as equal.
        return from.blockType == to.blockType && from.isLoading == to.isLoading && from.isVisible == to.isVisible && from.languagesItemState == to.languagesItemState && from.pageId == to.pageId && from.priority == to.priority && from.qualitiesItemState == to.qualitiesItemState && from.subtitlesItemState == to.subtitlesItemState && from.timeStamp == to.timeStamp && from.viewType == to.viewType
    }

    override fun getCurrentVersion(): Int {
        return -1242422951
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(o: BaseValue): Int {
        o as TechShieldsBlockState
        var result = 1
        // A null blockType adds 0 here, just as Objects.hashCode does for the nested states below.
        result = 31 * result + (o.blockType?.hashCode() ?: 0)
        result = 31 * result + (if (o.isLoading) 1231 else 1237)
        result = 31 * result + (if (o.isVisible) 1231 else 1237)
        result = 31 * result + Objects.hashCode(o.languagesItemState)
        result = 31 * result + o.pageId
        result = 31 * result + o.priority
        result = 31 * result + Objects.hashCode(o.qualitiesItemState)
        result = 31 * result + Objects.hashCode(o.subtitlesItemState)
        // toInt keeps only the low 32 bits, so a timeStamp of 4294967301 (2^32 + 5) contributes 5,
        // the same as a timeStamp of 5.
        result = 31 * result + o.timeStamp.toInt()
        result = 31 * result + o.viewType
        return result
    }

    override fun write(o: Any, parcel: Parcel) {
        o as TechShieldsBlockState
        // Field order below is the contract the parcel read depends on; the enum and nested states
        // are handed to Serializer with their class for encoding.
        Serializer.writeEnum(parcel, o.blockType)
        parcel.writeBoolean(o.isLoading)
        parcel.writeBoolean(o.isVisible)
        Serializer.write(parcel, o.languagesItemState, LanguagesItemState::class.java)
        parcel.writeInt(o.pageId)
        parcel.writeInt(o.priority)
        Serializer.write(parcel, o.qualitiesItemState, QualitiesItemState::class.java)
        Serializer.write(parcel, o.subtitlesItemState, SubtitlesItemState::class.java)
        parcel.writeLong(o.timeStamp)
        parcel.writeInt(o.viewType)
    }
}
