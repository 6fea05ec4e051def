/*
 * Maps ButtonsBlockState, which carries two ButtonItemState values, an InformerItemState, a
 * BlockType, two flags and several numbers, through a Parcel, JSON, copying, equality and hashing.
 * The Parcel layout lists fields in name order from blockType to viewType, and read must mirror
 * write exactly. Nested objects go through Serializer, Copier and JacksonJsoner with their
 * classes, and blockType uses the enum-specific calls on each path. The JSON overload takes one
 * key per call, in any order.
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
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.InformerItemState

@StabilityInferred(parameters = 0)
class ButtonsBlockStateObjectMap : ObjectMap<ButtonsBlockState> {
    override fun read(v: Any, parcel: Parcel) {
        val value = v as ButtonsBlockState
        // pageId, priority and viewType are Ints and timeStamp is a Long, so each must be read
        // with the call of matching width at the same position as in write, or every later field
        // is read from the wrong bytes.
        value.blockType = Serializer.readEnum(parcel, BlockType::class.java)
        value.description = parcel.readString()
        // firstButton and secondButton share a type but sit at different positions, with informer,
        // both flags and two Ints between them. Swapping them in read alone would silently
        // exchange the two buttons.
        value.firstButton = Serializer.read(parcel, ButtonItemState::class.java)
        value.informer = Serializer.read(parcel, InformerItemState::class.java)
        value.isLoading = parcel.readBoolean()
        value.isVisible = parcel.readBoolean()
        value.pageId = parcel.readInt()
        value.priority = parcel.readInt()
        value.secondButton = Serializer.read(parcel, ButtonItemState::class.java)
        value.timeStamp = parcel.readLong()
        value.viewType = parcel.readInt()
    }

    override fun write(v: Any, parcel: Parcel) {
        val value = v as ButtonsBlockState
        // Starts the layout with the enum, matching readEnum at the head of read.
        Serializer.writeEnum(parcel, value.blockType)
        parcel.writeString(value.description)
        Serializer.write(parcel, value.firstButton, ButtonItemState::class.java)
        Serializer.write(parcel, value.informer, InformerItemState::class.java)
        parcel.writeBoolean(value.isLoading)
        parcel.writeBoolean(value.isVisible)
        parcel.writeInt(value.pageId)
        parcel.writeInt(value.priority)
        Serializer.write(parcel, value.secondButton, ButtonItemState::class.java)
        // timeStamp is written as a full Long, so read must use readLong here, not readInt.
        parcel.writeLong(value.timeStamp)
        parcel.writeInt(value.viewType)
    }

    override fun clone(v: Any): Any {
        val in_ = v as ButtonsBlockState
        val out = ButtonsBlockState()
        out.blockType = in_.blockType
        out.description = in_.description
        // The three nested objects are cloned through Copier.cloneObject with their class.
        // blockType, description and the primitives are assigned directly.
        out.firstButton = Copier.cloneObject(ButtonItemState::class.java, in_.firstButton)
        out.informer = Copier.cloneObject(InformerItemState::class.java, in_.informer)
        out.isLoading = in_.isLoading
        out.isVisible = in_.isVisible
        out.pageId = in_.pageId
        out.priority = in_.priority
        out.secondButton = Copier.cloneObject(ButtonItemState::class.java, in_.secondButton)
        out.timeStamp = in_.timeStamp
        out.viewType = in_.viewType
        return out
    }

    override fun getCurrentVersion(): Int {
        return 381727996
    }

    override fun equals(v: BaseValue, second: Any?): Boolean {
        val value = v as ButtonsBlockState
        val another = second as ButtonsBlockState
        // Every field must match, with primitives boxed by Objects.equals. The casts require
        // second to be a non-null ButtonsBlockState.
        return Objects.equals(value.blockType, another.blockType)
                && Objects.equals(value.description, another.description)
                && Objects.equals(value.firstButton, another.firstButton)
                && Objects.equals(value.informer, another.informer)
                && Objects.equals(value.isLoading, another.isLoading)
                && Objects.equals(value.isVisible, another.isVisible)
                && Objects.equals(value.pageId, another.pageId)
                && Objects.equals(value.priority, another.priority)
                && Objects.equals(value.secondButton, another.secondButton)
                && Objects.equals(value.timeStamp, another.timeStamp)
                && Objects.equals(value.viewType, another.viewType)
    }

    override fun hashCode(v: BaseValue): Int {
        val value = v as ButtonsBlockState
        // timeStamp.toInt() keeps only the low 32 bits, so 4294967297 and 1 contribute the same
        // value, while equals compares the full Long. Equal objects therefore still hash alike.
        // The two flags each add 1231 for true or 1237 for false.
        return ((((((((((Objects.hashCode(value.blockType) + 31) * 31 +
                Objects.hashCode(value.description)) * 31 +
                Objects.hashCode(value.firstButton)) * 31 +
                Objects.hashCode(value.informer)) * 31 +
                (if (value.isLoading) 1231 else 1237)) * 31 +
                (if (value.isVisible) 1231 else 1237)) * 31 +
                value.pageId) * 31 +
                value.priority) * 31 +
                Objects.hashCode(value.secondButton)) * 31 +
                value.timeStamp.toInt()) * 31 +
                value.viewType
    }

    override fun create(): Any {
        return ButtonsBlockState()
    }

    override fun read(fieldName: String, v: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = v as ButtonsBlockState
        // The Int fields use tryParseInteger and timeStamp uses tryParseLong. blockType is
        // resolved from the string value by JacksonJsoner.readEnum. The three nested states get
        // both the parser and the node through JacksonJsoner.readObject.
        when (fieldName) {
            "description" -> {
                value.description = parser.valueAsString
                return true
            }
            "firstButton" -> {
                value.firstButton = JacksonJsoner.readObject(parser, node, ButtonItemState::class.java)
                return true
            }
            "secondButton" -> {
                value.secondButton = JacksonJsoner.readObject(parser, node, ButtonItemState::class.java)
                return true
            }
            "priority" -> {
                value.priority = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "pageId" -> {
                value.pageId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isLoading" -> {
                value.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible" -> {
                value.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "timeStamp" -> {
                value.timeStamp = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "informer" -> {
                value.informer = JacksonJsoner.readObject(parser, node, InformerItemState::class.java)
                return true
            }
            "blockType" -> {
                value.blockType = JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString)
                return true
            }
            "viewType" -> {
                value.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        // Any other key returns false, and value is left as it was.
        return false
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(length: Int): Array<out Any?> {
        // Every slot starts null until filled by the caller.
        return arrayOfNulls<ButtonsBlockState?>(length)
    }
}
