/*
 * Moves a MedallionBlockState between a Parcel, JSON and copies, and bases equality and the hash
 * on its fields. Those fields are a BlockType, two flags, page id, priority, timestamp, view type
 * and an array of MedallionBlockItemState. The parcel format is the field order that write and
 * read share, and the enum and the item array are passed to Serializer together with their
 * classes. JSON keys are handled one per call, and the states key parses all its items at once
 * through JacksonJsoner. clone, equals and hashCode treat states by content through Copier,
 * contentEquals and contentHashCode.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.MedallionBlockItemState
import ru.valvonex.models.screen.state.contentcard.MedallionBlockState

class MedallionBlockStateObjectMap : ObjectMap<MedallionBlockState> {
    override fun create(): MedallionBlockState = MedallionBlockState()

    /**
     * This order must match write exactly. States sits between priority and timeStamp on both
     * sides, and moving it on one side alone would misread every value after it.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as MedallionBlockState
        obj.blockType = Serializer.readEnum(parcel, BlockType::class.java)
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        obj.pageId = parcel.readInt()
        obj.priority = parcel.readInt()
        obj.states = Serializer.readArray(parcel, MedallionBlockItemState::class.java)
        obj.timeStamp = parcel.readLong()
        obj.viewType = parcel.readInt()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as MedallionBlockState
        Serializer.writeEnum(parcel, obj.blockType)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        parcel.writeInt(obj.pageId)
        parcel.writeInt(obj.priority)
        Serializer.writeArray(parcel, obj.states, MedallionBlockItemState::class.java)
        parcel.writeLong(obj.timeStamp)
        parcel.writeInt(obj.viewType)
    }

    /**
     * An unknown key returns false and leaves obj untouched. Any listed key needs a non-null obj,
     * or the !! throws.
     */
    override fun read(key: String, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        obj as MedallionBlockState?
        when (key) {
            "priority" -> {
                obj!!.priority = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "pageId" -> {
                obj!!.pageId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "states" -> {
                obj!!.states = JacksonJsoner.readArray(
                    parser,
                    node,
                    MedallionBlockItemState::class.java
                )
                return true
            }

            "isLoading" -> {
                obj!!.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isVisible" -> {
                obj!!.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "timeStamp" -> {
                obj!!.timeStamp = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "blockType" -> {
                // The enum is looked up from the token's string form by readEnum with the
                // BlockType class, so this branch also needs a non-null parser.
                obj!!.blockType =
                    JacksonJsoner.readEnum(BlockType::class.java, parser!!.valueAsString)
                return true
            }

            "viewType" -> {
                obj!!.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            else -> return false
        }
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<MedallionBlockState>(size)

    /**
     * Enum and scalar fields are assigned directly; only states goes through Copier.cloneArray
     * with its element class.
     */
    override fun clone(other: Any): MedallionBlockState {
        other as MedallionBlockState
        val cloneObj = MedallionBlockState()
        cloneObj.blockType = other.blockType
        cloneObj.isLoading = other.isLoading
        cloneObj.isVisible = other.isVisible

        cloneObj.pageId = other.pageId
        cloneObj.priority = other.priority
        cloneObj.states = Copier.cloneArray(
            other.states,
            MedallionBlockItemState::class.java
        )

        cloneObj.timeStamp = other.timeStamp
        cloneObj.viewType = other.viewType
        return cloneObj
    }

    override fun equals(ref: BaseValue, obj: Any): Boolean {
        val objOne = ref as MedallionBlockState
        val objTwo = obj as MedallionBlockState

        // Because states is compared with contentEquals, two blocks match when their arrays hold
        // equal items in the same order, even if they are different array objects.
        return objOne.blockType == objTwo.blockType &&
                objOne.isLoading == objTwo.isLoading &&
                objOne.isVisible == objTwo.isVisible &&
                objOne.pageId == objTwo.pageId &&
                objOne.priority == objTwo.priority &&
                objOne.states.contentEquals(objTwo.states) &&
                objOne.timeStamp == objTwo.timeStamp &&
                objOne.viewType == objTwo.viewType
    }

    override fun hashCode(value: BaseValue): Int {
        var result = 1
        // A null blockType adds 0. The boolean flags add 1231 or 1237, as
        // java.lang.Boolean.hashCode does.
        result = 31 * result + ((value as MedallionBlockState).blockType?.hashCode() ?: 0)
        result = 31 * result + (if ((value as MedallionBlockState).isLoading) 1231 else 1237)
        result = 31 * result + (if ((value as MedallionBlockState).isVisible) 1231 else 1237)
        result = 31 * result + (value as MedallionBlockState).pageId
        result = 31 * result + (value as MedallionBlockState).priority
        result = 31 * result + (value as MedallionBlockState).states.contentHashCode()
        // toInt keeps only the low 32 bits of timeStamp, so 4294967301 hashes as 5. Equal
        // timestamps still hash alike, which keeps the hash consistent with equals.
        result = 31 * result + (value as MedallionBlockState).timeStamp.toInt()
        return 31 * result + (value as MedallionBlockState).viewType
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 2134693980
}
