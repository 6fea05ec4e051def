/*
 * Maps BroadcastStreamStatusState, an isVisible flag plus a nullable TextBadge, to and from a
 * parcel and JSON, and supplies copy, equality and hashing. The flag uses plain boolean calls,
 * while the nested TextBadge is delegated to Serializer, JacksonJsoner.readObject and
 * Copier.cloneObject with its class passed. Parcel order is isVisible, then textBadge, in both
 * read and write.
 */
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
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.BroadcastStreamStatusState

/**
 * Maps [BroadcastStreamStatusState] to parcel and handles object mapping operations
 * @see BroadcastStreamStatusState
 */
@StabilityInferred(parameters = 0)
class BroadcastStreamStatusStateObjectMap : ObjectMap<BroadcastStreamStatusState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastStreamStatusState
        _obj.isVisible = parcel.readBoolean()
        _obj.textBadge = Serializer.read(parcel, TextBadge::class.java) as TextBadge?
    }

    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val _obj = `object` as BroadcastStreamStatusState
        when (fieldName) {
            "isVisible" -> {
                _obj.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "textBadge" -> {
                // readObject builds the nested object from the current token and node, and the
                // cast to TextBadge? keeps a null result.
                _obj.textBadge = JacksonJsoner.readObject(parser, node, TextBadge::class.java) as TextBadge?
                return true
            }
        }
        return false
    }

    override fun clone(src: Any): Any {
        val _src = src as BroadcastStreamStatusState
        val _dst = BroadcastStreamStatusState()
        _dst.isVisible = _src.isVisible
        // The badge goes through Copier.cloneObject rather than assignment, while the flag is
        // copied directly.
        _dst.textBadge = Copier.cloneObject(TextBadge::class.java, _src.textBadge) as TextBadge?
        return _dst
    }

    override fun create(): Any = BroadcastStreamStatusState()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BroadcastStreamStatusState>(size) as Array<Any?>

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val item1 = value1 as BroadcastStreamStatusState
        val item2 = value2 as BroadcastStreamStatusState
        if (item1.isVisible != item2.isVisible) return false
        // TextBadge is compared with !=, which calls its equals and treats two nulls as equal.
        if (item1.textBadge != item2.textBadge) return false
        return true
    }

    override fun getCurrentVersion(): Int = 532522154

    override fun getFieldsParameter(): String? = null

    override fun hashCode(item: BaseValue): Int {
        val item1 = item as BroadcastStreamStatusState
        var result = 1
        result = 31 * result + if (item1.isVisible) 1231 else 1237
        // With isVisible true and no badge, the result is 31 + 1231 = 1262, then 31 * 1262 + 0 =
        // 39122.
        result = 31 * result + (item1.textBadge?.hashCode() ?: 0)
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastStreamStatusState
        parcel.writeBoolean(_obj.isVisible)
        Serializer.write(parcel, _obj.textBadge, TextBadge::class.java)
    }
}
