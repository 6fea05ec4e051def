/*
 * Converts VibeSearchBlock between a binary Parcel and JSON, and also copies, compares and hashes
 * it field by field. The parcel writer and parcel reader handle the same nine properties in the
 * same order. Because write stores no field names, read finds each field by its position alone, so
 * the two lists must stay in step. The JSON reader is called once per key and reports whether it
 * consumed that key. Nested arrays and objects are passed with their element class to Serializer,
 * JacksonJsoner or Copier, while strings, the id and the enum are handled inline.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.models.vibesearch.ActionItem
import ru.valvonex.models.vibesearch.AgentBlockTypeEnum
import ru.valvonex.models.vibesearch.SuggestItem
import ru.valvonex.models.vibesearch.VibeSearchBlock
import ru.valvonex.models.vibesearch.VibeSearchContentItemWrapper

public class VibeSearchBlockObjectMap : ObjectMap<VibeSearchBlock> {
    /**
     * Fills the passed instance from the parcel in place, and obj must be a VibeSearchBlock or the
     * cast throws ClassCastException. If a field is added to write but not here, or the order
     * differs, every later field is read from the wrong position.
     */
    public override fun read(obj: Any, parcel: Parcel) {
        val instance: VibeSearchBlock = obj as VibeSearchBlock
        instance.actions = Serializer.readArray(parcel, ActionItem::class.java) as Array<ActionItem>?
        instance.grootParams = Serializer.read(parcel, GrootParams::class.java) as GrootParams?
        instance.id = parcel.readLong()
        instance.result = Serializer.readArray(parcel, VibeSearchContentItemWrapper::class.java) as Array<VibeSearchContentItemWrapper>?
        instance.suggestions = Serializer.readArray(parcel, SuggestItem::class.java) as Array<SuggestItem>?
        instance.text = parcel.readString()
        instance.title = parcel.readString()
        instance.type = Serializer.readEnum(parcel, AgentBlockTypeEnum::class.java) as AgentBlockTypeEnum?
        instance.version = parcel.readString()
    }

    /**
     * Handles one JSON key per call. A known key is stored and the method returns true, while any
     * other name returns false and leaves the block untouched for the caller to handle. Key order
     * in the input does not matter, and a key absent from the input leaves its property unchanged.
     */
    public override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode,
    ): Boolean {
        val instance: VibeSearchBlock = obj as VibeSearchBlock
        when (fieldName) {
            "suggestions" -> {
                instance.suggestions = JacksonJsoner.readArray(parser, node, SuggestItem::class.java) as Array<SuggestItem>?
                return true
            }
            "actions" -> {
                instance.actions = JacksonJsoner.readArray(parser, node, ActionItem::class.java) as Array<ActionItem>?
                return true
            }
            "result" -> {
                instance.result = JacksonJsoner.readArray(parser, node, VibeSearchContentItemWrapper::class.java) as Array<VibeSearchContentItemWrapper>?
                return true
            }
            "id" -> {
                instance.id = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "text" -> {
                instance.text = parser.getValueAsString()
                return true
            }
            "type" -> {
                // The enum constant is looked up from the token's string value, and the result is
                // stored as nullable.
                instance.type = JacksonJsoner.readEnum(AgentBlockTypeEnum::class.java, parser.getValueAsString()) as AgentBlockTypeEnum?
                return true
            }
            "title" -> {
                instance.title = parser.getValueAsString()
                return true
            }
            "groot_params" -> {
                // This key is snake_case, unlike the other keys, and it is the same string that
                // getFieldsParameter returns.
                instance.grootParams = JacksonJsoner.readObject(parser, node, GrootParams::class.java) as GrootParams?
                return true
            }
            "version" -> {
                instance.version = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    /**
     * Builds a new block and leaves obj unchanged. The three arrays and grootParams are passed to
     * Copier with their class, while text, title, version, id and type are assigned directly.
     * Strings, Long values and enum constants are immutable, so sharing them does not tie the two
     * blocks together.
     */
    public override fun clone(obj: Any): Any {
        val instance: VibeSearchBlock = obj as VibeSearchBlock
        val cloned: VibeSearchBlock = VibeSearchBlock()
        cloned.actions = Copier.cloneArray(instance.actions, ActionItem::class.java) as Array<ActionItem>?
        cloned.grootParams = Copier.cloneObject(GrootParams::class.java, instance.grootParams) as GrootParams?
        cloned.id = instance.id
        cloned.result = Copier.cloneArray(instance.result,
                VibeSearchContentItemWrapper::class.java) as Array<VibeSearchContentItemWrapper>?
        cloned.suggestions = Copier.cloneArray(instance.suggestions, SuggestItem::class.java) as Array<SuggestItem>?
        cloned.text = instance.text
        cloned.title = instance.title
        cloned.type = instance.type
        cloned.version = instance.version
        return cloned
    }

    public override fun create(): Any {
        return VibeSearchBlock()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        // The array's runtime element type is VibeSearchBlock and every slot starts as null; the
        // cast only widens the static type.
        return arrayOfNulls<VibeSearchBlock>(size) as Array<Any?>
    }

    /**
     * The arrays are compared element by element with Arrays.equals, so two blocks holding
     * different but equal arrays count as equal. This agrees with the Arrays.hashCode calls in
     * hashCode.
     */
    public override fun equals(value1: BaseValue, value2: Any): Boolean {
        val v1: VibeSearchBlock = value1 as VibeSearchBlock
        val v2: VibeSearchBlock = value2 as VibeSearchBlock
        return Arrays.equals(v1.actions, v2.actions)
               && (v1.grootParams == v2.grootParams)
               && (v1.id == v2.id)
               && Arrays.equals(v1.result,
                v2.result)
               && Arrays.equals(v1.suggestions, v2.suggestions)
               && (v1.text == v2.text)
               && (v1.title == v2.title)
               && (v1.type == v2.type)
               && (v1.version == v2.version)
    }

    public override fun getCurrentVersion(): Int {
        return 1115941659
    }

    public override fun getFieldsParameter(): String? {
        return "groot_params"
    }

    /**
     * Folds the fields in the same order as equals, using the multiply-by-31 scheme starting from
     * 1. id contributes only its low 32 bits: for example, 4294967297 becomes 1. Ids that differ
     * only in the high bits therefore hash alike, while equals still tells them apart.
     */
    public override fun hashCode(value: BaseValue): Int {
        val v: VibeSearchBlock = value as VibeSearchBlock
        var hashCode = 1
        hashCode = 31 * hashCode + (Arrays.hashCode(v.actions))
        hashCode = 31 * hashCode + (v.grootParams?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.id?.toInt() ?: 0)
        hashCode = 31 * hashCode + (Arrays.hashCode(v.result))
        hashCode = 31 * hashCode + (Arrays.hashCode(v.suggestions))
        hashCode = 31 * hashCode + (v.text?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.title?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.type?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (v.version?.hashCode() ?: 0)
        return hashCode
    }

    public override fun write(obj: Any, parcel: Parcel) {
        val instance: VibeSearchBlock = obj as VibeSearchBlock
        Serializer.writeArray(parcel, instance.actions, ActionItem::class.java)
        Serializer.write(parcel, instance.grootParams, GrootParams::class.java)
        // The !! throws NullPointerException when id is null, so a block must have an id before it
        // is written.
        parcel.writeLong(instance.id!!)
        Serializer.writeArray(parcel, instance.result, VibeSearchContentItemWrapper::class.java)
        Serializer.writeArray(parcel, instance.suggestions, SuggestItem::class.java)
        parcel.writeString(instance.text)
        parcel.writeString(instance.title)
        Serializer.writeEnum(parcel, instance.type)
        parcel.writeString(instance.version)
    }
}
