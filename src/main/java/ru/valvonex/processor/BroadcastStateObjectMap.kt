/*
 * Maps BroadcastState, a nullable BroadcastStatus enum plus the streamHasLinks flag, to and from a
 * parcel and named JSON fields, and gives it copy, equality and hashing. The enum goes through the
 * Serializer and JacksonJsoner helpers while the flag uses plain boolean calls. Read takes the two
 * values back in the order write puts them, status first, so both must change together.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.screen.state.livestream.BroadcastState

/**
 * Maps [BroadcastState] to parcel and handles object mapping operations
 * @see BroadcastState
 */
@StabilityInferred(parameters = 0)
class BroadcastStateObjectMap : ObjectMap<BroadcastState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastState
        // The helper's result is cast to the nullable BroadcastStatus?, so a null result is stored
        // as is rather than throwing.
        _obj.status = Serializer.readEnum(parcel, BroadcastStatus::class.java) as BroadcastStatus?
        _obj.streamHasLinks = parcel.readBoolean()
    }

    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val _obj = `object` as BroadcastState
        when (fieldName) {
            "status" -> {
                // The enum constant is resolved from the token's text by JacksonJsoner.readEnum.
                // The nullable cast keeps a null result too.
                _obj.status = JacksonJsoner.readEnum(BroadcastStatus::class.java, parser.valueAsString) as BroadcastStatus?
                return true
            }
            "streamHasLinks" -> {
                _obj.streamHasLinks = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun clone(src: Any): Any {
        val _src = src as BroadcastState
        val _dst = BroadcastState()
        _dst.status = _src.status
        _dst.streamHasLinks = _src.streamHasLinks
        return _dst
    }

    override fun create(): Any = BroadcastState()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BroadcastState>(size) as Array<Any?>

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val item1 = value1 as BroadcastState
        val item2 = value2 as BroadcastState
        if (item1.status != item2.status) return false
        if (item1.streamHasLinks != item2.streamHasLinks) return false
        return true
    }

    override fun getCurrentVersion(): Int = -1006974354

    override fun getFieldsParameter(): String? = null

    override fun hashCode(item: BaseValue): Int {
        val item1 = item as BroadcastState
        var result = 1
        result = 31 * result + (item1.status?.hashCode() ?: 0)
        // With status null and streamHasLinks true, the result is 31 * 1 + 0 = 31, then 31 * 31 +
        // 1231 = 2192; false would add 1237 instead.
        result = 31 * result + if (item1.streamHasLinks) 1231 else 1237
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastState
        Serializer.writeEnum(parcel, _obj.status)
        parcel.writeBoolean(_obj.streamHasLinks)
    }
}
