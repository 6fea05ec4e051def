/*
 * Maps StickerState between JSON, a Parcel and fresh copies, and gives it value equality and
 * hashing over its two fields, isSelected and url. JSON input arrives one key per call through
 * read(path, ...). The Parcel form is a fixed sequence that write emits and read(obj, parcel)
 * consumes in the same order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.onboarding.StickerState

@StabilityInferred(parameters = 0)
class StickerStateObjectMap : ObjectMap<StickerState> {
    override fun getFieldsParameter(): String? = null

    override fun create(): Any {
        return StickerState()
    }

    /**
     * Returns a StickerState-typed array with every slot null; size 0 yields an empty array.
     */
    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<StickerState>(size) as Array<Any?>
    }

    /**
     * Fills one JSON key per call into an already created object. Returns true when the key was
     * consumed and false for any other key, leaving the object unchanged.
     */
    override fun read(path: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = obj as StickerState
        when (path) {
            "isSelected" -> {
                value.isSelected = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "url" -> {
                value.url = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Reads the boolean before the string because write emits them in that order; changing one
     * side alone would shift every later value.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as StickerState
        value.isSelected = parcel.readBoolean()
        value.url = parcel.readString()
    }

    override fun clone(obj: Any): Any {
        val from = obj as StickerState
        val to = StickerState()
        to.isSelected = from.isSelected
        to.url = from.url
        return to
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as StickerState
        val value2 = obj2 as StickerState
        return value1.isSelected == value2.isSelected &&
                Objects.equals(value1.url, value2.url)
    }

    /**
     * Uses the fields equals compares, with multiplier 31, 1231/1237 for true/false and 0 for a
     * null url. Example: isSelected true and url null gives 31*1+1231 = 1262, then 31*1262+0 =
     * 39122.
     */
    override fun hashCode(value: BaseValue): Int {
        val stickerVal: StickerState = (value as StickerState)
        var result = 1
        result = 31 * result + (if (stickerVal.isSelected) 1231 else 1237)
        result = 31 * result + (if (stickerVal.url == null) 0 else stickerVal.url.hashCode())
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as StickerState
        parcel.writeBoolean(value.isSelected)
        parcel.writeString(value.url)
    }

    override fun getCurrentVersion() = 1787471695
}
