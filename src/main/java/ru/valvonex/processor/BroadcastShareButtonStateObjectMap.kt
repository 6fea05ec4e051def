/*
 * Copies the single isVisible flag of BroadcastShareButtonState between an object and a parcel,
 * between named JSON fields and an object, and into a fresh copy, and supplies the matching
 * equality and hash. Every method first casts its untyped argument to BroadcastShareButtonState,
 * so passing any other type throws ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BroadcastShareButtonState

/**
 * Maps [BroadcastShareButtonState] to parcel and handles object mapping operations
 * @see BroadcastShareButtonState
 */
@StabilityInferred(parameters = 0)
class BroadcastShareButtonStateObjectMap : ObjectMap<BroadcastShareButtonState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastShareButtonState
        _obj.isVisible = parcel.readBoolean()
    }

    /**
     * Returns true only when fieldName is isVisible and the value was stored. Any other name
     * leaves the object untouched and returns false, so the caller knows the field was not
     * consumed.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val _obj = `object` as BroadcastShareButtonState
        when (fieldName) {
            "isVisible" -> {
                _obj.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun clone(src: Any): Any {
        val _src = src as BroadcastShareButtonState
        val _dst = BroadcastShareButtonState()
        _dst.isVisible = _src.isVisible
        return _dst
    }

    override fun create(): Any = BroadcastShareButtonState()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BroadcastShareButtonState>(size) as Array<Any?>

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val item1 = value1 as BroadcastShareButtonState
        val item2 = value2 as BroadcastShareButtonState
        return item1.isVisible == item2.isVisible
    }

    override fun getCurrentVersion(): Int = 411999259

    override fun getFieldsParameter(): String? = null

    /**
     * Starts at 31 and adds 1231 for true or 1237 for false, giving 1262 or 1268, so objects that
     * equals treats as equal always get the same result.
     */
    override fun hashCode(item: BaseValue): Int {
        val item1 = item as BroadcastShareButtonState
        var result = 31
        result += if (item1.isVisible) 1231 else 1237
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastShareButtonState
        parcel.writeBoolean(_obj.isVisible)
    }
}
