/*
 * Copies MetaPersonsItemState objects, moves them through a Parcel, fills them from JSON, and
 * compares and hashes them, all over the same eight fields. The persons field is a String array,
 * so it gets helper calls where the other fields use plain assignment: Copier to clone it,
 * Serializer to move it through the Parcel, JacksonJsoner to parse it, and contentEquals and
 * Arrays.hashCode to compare and hash it. blockType is an enum and is read and written through the
 * enum helpers. The Parcel reader depends on position, so its order must mirror write.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.main.MetaPersonsItemState

@StabilityInferred(parameters = 0)
class MetaPersonsItemStateObjectMap : ObjectMap<MetaPersonsItemState> {
    override fun getCurrentVersion(): Int = -1856111191

    /**
     * persons goes through Copier.cloneArray with the String element class. Every other field,
     * including the blockType enum, is assigned directly.
     */
    override fun clone(o: Any): Any {
        val from = o as MetaPersonsItemState
        val to = MetaPersonsItemState()
        to.blockType = from.blockType
        to.isLoading = from.isLoading
        to.isVisible = from.isVisible
        to.pageId = from.pageId
        to.persons = Copier.cloneArray(from.persons, String::class.java)
        to.priority = from.priority
        to.timeStamp = from.timeStamp
        to.viewType = from.viewType
        return to
    }

    override fun getFieldsParameter(): String? = null

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<MetaPersonsItemState>(i) as Array<Any>

    override fun create(): Any = MetaPersonsItemState()

    /**
     * Reads in write's order: an enum, two booleans, an int, a string array, an int, a long and an
     * int. Any change in order on one side misreads every later value.
     */
    override fun read(o: Any, parcel: Parcel) {
        val object_ = o as MetaPersonsItemState
        object_.blockType = Serializer.readEnum(parcel, BlockType::class.java)
        object_.isLoading = parcel.readBoolean()
        object_.isVisible = parcel.readBoolean()
        object_.pageId = parcel.readInt()
        object_.persons = Serializer.readStringArray(parcel)
        object_.priority = parcel.readInt()
        object_.timeStamp = parcel.readLong()
        object_.viewType = parcel.readInt()
    }

    override fun read(fieldName: String, o: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val object_ = o as MetaPersonsItemState
        when (fieldName) {
            "blockType" -> {
                // The enum is resolved from the text of the current token by
                // JacksonJsoner.readEnum for the BlockType class.
                object_.blockType = JacksonJsoner.readEnum(BlockType::class.java, jp.valueAsString)
                return true
            }
            "isLoading" -> {
                object_.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isVisible" -> {
                object_.isVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "pageId" -> {
                object_.pageId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "persons" -> {
                // If readArray yields null, the elvis operator keeps the current persons value
                // instead of clearing it. A non-null result is cast to Array<String> without a
                // check, which the file-level Suppress covers.
                object_.persons = JacksonJsoner.readArray(jp, tree, String::class.java) as Array<String>? ?: object_.persons
                return true
            }
            "priority" -> {
                object_.priority = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "timeStamp" -> {
                object_.timeStamp = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "viewType" -> {
                object_.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            else -> return false
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val object_ = o as MetaPersonsItemState
        Serializer.writeEnum(parcel, object_.blockType)
        parcel.writeBoolean(object_.isLoading)
        parcel.writeBoolean(object_.isVisible)
        parcel.writeInt(object_.pageId)
        Serializer.writeStringArray(parcel, object_.persons)
        parcel.writeInt(object_.priority)
        parcel.writeLong(object_.timeStamp)
        parcel.writeInt(object_.viewType)
    }

    /**
     * persons is compared element by element with contentEquals, so two separate arrays holding
     * the same strings in the same order count as equal. This matches the Arrays.hashCode used in
     * hashCode.
     */
    override fun equals(`val`: BaseValue, o: Any): Boolean {
        val object_ = `val` as MetaPersonsItemState
        val object2 = o as MetaPersonsItemState
        if (object_.blockType != object2.blockType) return false
        if (object_.isLoading != object2.isLoading) return false
        if (object_.isVisible != object2.isVisible) return false
        if (object_.pageId != object2.pageId) return false
        if (!object_.persons.contentEquals(object2.persons)) return false
        if (object_.priority != object2.priority) return false
        if (object_.timeStamp != object2.timeStamp) return false
        if (object_.viewType != object2.`viewType`) return false
        return true
    }

    override fun hashCode(`val`: BaseValue): Int {
        val object_ = `val` as MetaPersonsItemState
        var hash = 1
        hash = 31 * hash + (object_.blockType?.hashCode() ?: 0)
        hash = 31 * hash + if (object_.isLoading) 1231 else 1237
        hash = 31 * hash + if (object_.isVisible) 1231 else 1237
        hash = 31 * hash + object_.pageId
        hash = 31 * hash + java.util.Arrays.hashCode(object_.persons)
        hash = 31 * hash + object_.priority
        // toInt keeps only the low 32 bits of the long, so 4294967297 (2^32+1) and 1 both add 1.
        // equals still compares the full long, so the only effect is a shared hash.
        hash = 31 * hash + object_.timeStamp.toInt()
        hash = 31 * hash + object_.viewType
        return hash
    }
}
