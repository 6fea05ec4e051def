/*
 * Maps ContentCardScreenState to and from a binary Parcel and JSON, and supplies the cloning,
 * equality and hashing that ObjectMap asks for. Its state is two arrays, blocks and blocksOrder.
 * Every method casts its untyped argument to ContentCardScreenState, so any other type fails with
 * ClassCastException. The Parcel write and read take no field names, so both must handle the
 * arrays in the same order, blocks before blocksOrder, or every later value is misread.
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
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.models.screen.state.newcontentcard.ContentCardScreenState

class ContentCardScreenStateObjectMap : ObjectMap<ContentCardScreenState> {
    override fun clone(`object`: Any): Any {
        return `object`.let {
            val original = it as ContentCardScreenState
            val cloned = ContentCardScreenState()
            // Both arrays go through Copier with their element class rather than plain assignment,
            // so how elements are duplicated is decided there.
            cloned.blocks = Copier.cloneArray(original.blocks, BaseContentCardBlockState::class.java)
            cloned.blocksOrder = Copier.cloneArray(original.blocksOrder, ContentCardBlockType::class.java)
            cloned
        }
    }

    override fun create(): Any {
        return ContentCardScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Despite the cast, the array keeps ContentCardScreenState as its runtime element type, so
        // storing any other type in it throws ArrayStoreException.
        return arrayOfNulls<ContentCardScreenState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return -1181364082
    }

    override fun equals(value1: BaseValue, `object`: Any): Boolean {
        return value1.let {
            val left = it as ContentCardScreenState
            `object`.let {
                val right = it as ContentCardScreenState
                // Arrays.equals compares the arrays element by element with each element's equals,
                // which pairs with the contentHashCode calls in hashCode so that equal states hash
                // alike.
                Arrays.equals(left.blocks, right.blocks) &&
                        Arrays.equals(left.blocksOrder, right.blocksOrder)
            }
        }
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value1: BaseValue): Int {
        return value1.let {
            val value = it as ContentCardScreenState
            // Seeds with 31 and folds each field in as 31 * result plus its hash; if both
            // contentHashCode calls give 0, as for null arrays, the result is 31 * 31 = 961.
            var result = 31 + value.blocks.contentHashCode()
            result = 31 * result + value.blocksOrder.contentHashCode()
            result
        }
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as ContentCardScreenState
        value.blocks = Serializer.readArray(parcel, BaseContentCardBlockState::class.java)
        value.blocksOrder = Serializer.readEnumArray(parcel, ContentCardBlockType::class.java)
    }

    override fun read(field: String, `object`: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = `object` as ContentCardScreenState
        // Keys are matched in camelCase. Any other key returns false, which signals that this map
        // did not handle the field.
        if ("blocks" == field) {
            value.blocks = JacksonJsoner.readArray(jp, node, BaseContentCardBlockState::class.java)
        } else if ("blocksOrder" == field) {
            value.blocksOrder = JacksonJsoner.readEnumArray(jp, ContentCardBlockType::class.java)
        } else {
            return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as ContentCardScreenState
        Serializer.writeArray(parcel, value.blocks, BaseContentCardBlockState::class.java)
        // The enum array is written with writeEnumArray so that it lines up with readEnumArray on
        // the read side.
        Serializer.writeEnumArray(parcel, value.blocksOrder)
    }
}
