/*
 * Maps BannerBlockState, which holds an enum, a string, two booleans, three ints and a long, to
 * and from a Parcel and a JSON stream, and gives copying, equality and hashing over all eight
 * properties. The enum goes through Serializer on the Parcel path and through
 * JacksonJsoner.readEnum on the JSON path, and numeric and boolean JSON values go through
 * JacksonJsoner parse helpers. Parcel write and read share one fixed alphabetical sequence that
 * has to stay in step, while JSON keys are matched by name. getFieldsParameter returns null, so no
 * field list is offered.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BannerBlockState
import ru.valvonex.models.screen.state.contentcard.BlockType

@StabilityInferred(parameters = 0)
class BannerBlockStateObjectMap : ObjectMap<BannerBlockState> {
    override fun getCurrentVersion() = 1591967553

    /**
     * Reads by position in the order write produces: the enum, imageUrl, the two flags, pageId and
     * priority as Int, timeStamp as Long, then viewType. Swapping two Int reads would give wrong
     * values with no type mismatch to show it, and reading a Long where an Int was written shifts
     * every value after it.
     */
    override fun read(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BannerBlockState).let {
            it.blockType = Serializer.readEnum(parcel, BlockType::class.java)
            it.imageUrl = parcel.readString()
            it.isLoading = parcel.readBoolean()
            it.isVisible = parcel.readBoolean()
            it.pageId = parcel.readInt()
            it.priority = parcel.readInt()
            it.timeStamp = parcel.readLong()
            it.viewType = parcel.readInt()
        }
    }

    /**
     * Writes in the order read expects; primitives go straight to the parcel and the enum goes
     * through Serializer.writeEnum.
     */
    override fun write(
        o: Any,
        parcel: Parcel,
    ) {
        (o as BannerBlockState).let {
            Serializer.writeEnum(parcel, it.blockType)
            parcel.writeString(it.imageUrl)
            parcel.writeBoolean(it.isLoading)
            parcel.writeBoolean(it.isVisible)
            parcel.writeInt(it.pageId)
            parcel.writeInt(it.priority)
            parcel.writeLong(it.timeStamp)
            parcel.writeInt(it.viewType)
        }
    }

    override fun read(
        field: String,
        o: Any,
        jp: JsonParser,
        context: JsonNode,
    ): Boolean {
        (o as BannerBlockState).let {
            // String values come straight from the parser, while the enum, boolean and numeric
            // keys are converted by JacksonJsoner. Any other key returns false and leaves the
            // object unchanged.
            when (field) {
                "blockType" -> it.blockType = JacksonJsoner.readEnum(BlockType::class.java, jp.valueAsString)
                "imageUrl" -> it.imageUrl = jp.valueAsString
                "isLoading" -> it.isLoading = JacksonJsoner.tryParseBoolean(jp)
                "isVisible" -> it.isVisible = JacksonJsoner.tryParseBoolean(jp)
                "pageId" -> it.pageId = JacksonJsoner.tryParseInteger(jp)
                "priority" -> it.priority = JacksonJsoner.tryParseInteger(jp)
                "timeStamp" -> it.timeStamp = JacksonJsoner.tryParseLong(jp)
                "viewType" -> it.viewType = JacksonJsoner.tryParseInteger(jp)
                else -> return false
            }
        }
        return true
    }

    /**
     * Copies all eight values. Primitives are copied by value, and the enum and string by
     * reference, so a later assignment on the copy does not change the original.
     */
    @Suppress("NAME_SHADOWING")
    override fun clone(o: Any): BannerBlockState =
        (o as BannerBlockState).let { o ->
            BannerBlockState().also {
                it.blockType = o.blockType
                it.imageUrl = o.imageUrl
                it.isLoading = o.isLoading
                it.isVisible = o.isVisible
                it.pageId = o.pageId
                it.priority = o.priority
                it.timeStamp = o.timeStamp
                it.viewType = o.viewType
            }
        }

    override fun create() = BannerBlockState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BannerBlockState>(size)

    /**
     * Compares all eight properties with ==, so the enum compares by identity and the string by
     * content. A null argument, or one that is not a BannerBlockState, fails at the cast.
     */
    override fun equals(
        lObject: BaseValue?,
        rObject: Any?,
    ) = (
        (lObject as BannerBlockState).let { l ->
            (rObject as BannerBlockState).let { r ->
                l.blockType == r.blockType &&
                    l.imageUrl == r.imageUrl &&
                    l.isLoading == r.isLoading &&
                    l.isVisible == r.isVisible &&
                    l.pageId == r.pageId &&
                    l.priority == r.priority &&
                    l.timeStamp == r.timeStamp &&
                    l.viewType == r.viewType
            }
        }
    )

    override fun hashCode(lObject: BaseValue?) = (
        (lObject as BannerBlockState).let {
            var result = 1
            result = 31 * result + Objects.hashCode(it.blockType)
            result = 31 * result + Objects.hashCode(it.imageUrl)
            // Booleans contribute 1231 for true and 1237 for false, the same values that
            // java.lang.Boolean.hashCode gives.
            result = 31 * result + (if (it.isLoading) 1231 else 1237)
            result = 31 * result + (if (it.isVisible) 1231 else 1237)
            result = 31 * result + it.pageId
            result = 31 * result + it.priority
            // toInt keeps only the low 32 bits of the long, so 4294967297L (2^32 + 1) adds 1, the
            // same as a timeStamp of 1; equal objects still get equal hashes.
            result = 31 * result + it.timeStamp.toInt()
            31 * result + it.viewType
        }
    )

    /**
     * Returns null, while the BankInfo and BaseReceipt maps return comma lists of field names.
     */
    override fun getFieldsParameter(): String? {
        return null
    }
}
