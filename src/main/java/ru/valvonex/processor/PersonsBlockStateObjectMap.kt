/*
 * Maps PersonsBlockState for the mapping framework: it clones, compares, hashes and moves nine
 * fields between the object and either a Parcel or a Jackson token stream. Every method here takes
 * the fields in the same alphabetical order, from blockType to viewType. The Parcel read must
 * consume fields exactly as write produced them. The states array goes through Copier, Serializer
 * and JacksonJsoner with PersonsItemState passed as the element class. create supplies the blank
 * instance that both read methods fill in place.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.persons.PersonsBlockState
import ru.valvonex.models.screen.state.contentcard.persons.PersonsItemState

class PersonsBlockStateObjectMap : ObjectMap<PersonsBlockState> {
    override fun getCurrentVersion(): Int = 308200774

    override fun getFieldsParameter(): String? = null

    override fun clone(`object`: Any): Any {
        val o = `object` as PersonsBlockState
        // Scalar and string fields are assigned directly; only states goes through
        // Copier.cloneArray instead of a plain reference assignment.
        val cloned_o = PersonsBlockState()
        cloned_o.blockType = o.blockType
        cloned_o.isLoading = o.isLoading
        cloned_o.isVisible = o.isVisible
        cloned_o.pageId = o.pageId
        cloned_o.priority = o.priority
        cloned_o.states = Copier.cloneArray(o.states, PersonsItemState::class.java) as Array<PersonsItemState>
        cloned_o.tabName = o.tabName
        cloned_o.timeStamp = o.timeStamp
        cloned_o.viewType = o.viewType
        return cloned_o
    }

    override fun equals(`object`: BaseValue, o: Any): Boolean {
        val left = `object` as PersonsBlockState
        val right = o as PersonsBlockState
        // Each test yields true at the first differing field, and the outer negation turns that
        // into false. Only when all nine fields match does the result become the negation of the
        // viewType test. Arrays.equals compares states element by element and treats two null
        // arrays as equal.
        return !(if (left.blockType != right.blockType) true else if (left.isLoading != right.isLoading) true else if (left.isVisible != right.isVisible) true else if (left.pageId != right.pageId) true else if (left.priority != right.priority) true else if (!Arrays.equals(left.states, right.states)) true else if (left.tabName != right.tabName) true else if (left.timeStamp != right.timeStamp) true else left.viewType != right.viewType)
    }

    override fun create(): Any = PersonsBlockState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PersonsBlockState>(size) as Array<Any?>

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as PersonsBlockState
        var result = 1
        val prime = 31
        // Each step multiplies the running Int by 31 and adds one field, so field order matters
        // and overflow simply wraps.
        result = result * prime + o.blockType.hashCode()
        // Booleans add 1231 or 1237, the values java.lang.Boolean.hashCode uses.
        result = result * prime + if (o.isLoading) 1231 else 1237
        result = result * prime + if (o.isVisible) 1231 else 1237
        result = result * prime + o.pageId
        result = result * prime + o.priority
        result = result * prime + Arrays.hashCode(o.states)
        result = result * prime + o.tabName.hashCode()
        // toInt keeps only the low 32 bits, so timeStamp 4294967297 adds 1, the same as timeStamp
        // 1.
        result = result * prime + o.timeStamp.toInt()
        result = result * prime + o.viewType
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val o = `object` as PersonsBlockState
        // This order is the Parcel layout. Moving a write without moving its matching read shifts
        // every later field.
        Serializer.writeEnum(parcel, o.blockType)
        parcel.writeBoolean(o.isLoading)
        parcel.writeBoolean(o.isVisible)
        parcel.writeInt(o.pageId)
        parcel.writeInt(o.priority)
        Serializer.writeArray(parcel, o.states, PersonsItemState::class.java)
        parcel.writeString(o.tabName)
        parcel.writeLong(o.timeStamp)
        parcel.writeInt(o.viewType)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val o = `object` as PersonsBlockState
        o.blockType = Serializer.readEnum<BlockType>(parcel, BlockType::class.java)
        o.isLoading = parcel.readBoolean()
        o.isVisible = parcel.readBoolean()
        o.pageId = parcel.readInt()
        o.priority = parcel.readInt()
        o.states = Serializer.readArray(parcel, PersonsItemState::class.java) as Array<PersonsItemState>
        o.tabName = parcel.readString()
        o.timeStamp = parcel.readLong()
        o.viewType = parcel.readInt()
    }

    @Throws(IOException::class)
    override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = `object` as PersonsBlockState
        // name is the current JSON key, and the value is taken from the parser's current token.
        // Unknown names return false and leave the object untouched.
        when (name) {
            "blockType" -> o.blockType = JacksonJsoner.readEnum<BlockType>(BlockType::class.java, parser.valueAsString)
            "isLoading" -> o.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "isVisible" -> o.isVisible = JacksonJsoner.tryParseBoolean(parser)
            "pageId" -> o.pageId = JacksonJsoner.tryParseInteger(parser)
            "priority" -> o.priority = JacksonJsoner.tryParseInteger(parser)
            "states" -> o.states = JacksonJsoner.readArray(parser, node, PersonsItemState::class.java) as Array<PersonsItemState>
            "tabName" -> o.tabName = parser.valueAsString
            "timeStamp" -> o.timeStamp = JacksonJsoner.tryParseLong(parser)
            "viewType" -> o.viewType = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

}
