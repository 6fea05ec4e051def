/*
 * Maps a SegmentedLandingTariffBlockState, made of three nullable strings, the integers id and
 * type, and one array of SubscriptionOptionState. clone, equals, hashCode, both Parcel methods and
 * the JSON reader all walk these six fields in the same alphabetical order. The Parcel form has no
 * field tags, so reading depends on that order alone. The array is the one field passed to Copier,
 * Serializer and JacksonJsoner with its element class; the strings and integers are copied,
 * compared and written directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SegmentedLandingTariffBlockState
import ru.valvonex.models.screen.state.SubscriptionOptionState

/**
 * Maps SegmentedLandingTariffBlockState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SegmentedLandingTariffBlockStateObjectMap : ObjectMap<SegmentedLandingTariffBlockState> {
    /**
     * Supplies a blank target, since both read methods only fill an object they are given.
     */
    override fun create(): Any = SegmentedLandingTariffBlockState()

    override fun createArray(size: Int): Array<SegmentedLandingTariffBlockState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as SegmentedLandingTariffBlockState
        val c = SegmentedLandingTariffBlockState()
        c.grootId = o.grootId
        c.id = o.id
        // Only the array goes through Copier with its element class; the strings are shared as
        // they are, and the integers are copied by value.
        c.subscriptionOptions = Copier.cloneArray(o.subscriptionOptions, SubscriptionOptionState::class.java)
        c.subtitle = o.subtitle
        c.title = o.title
        c.type = o.type
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SegmentedLandingTariffBlockState
        val other = obj as SegmentedLandingTariffBlockState
        // Arrays.equals compares subscription options element by element, and two null arrays
        // count as equal; the strings use null-safe Kotlin ==.
        return o.grootId == other.grootId
                && o.id == other.id
                && Arrays.equals(o.subscriptionOptions, other.subscriptionOptions)
                && o.subtitle == other.subtitle
                && o.title == other.title
                && o.type == other.type
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SegmentedLandingTariffBlockState
        // Folds fields in equals order with factor 31; for example, a null grootId gives 31 * 1 +
        // 0 = 31, and an id of 5 then gives 31 * 31 + 5 = 966.
        var result = 1
        result = result * 31 + Objects.hashCode(o.grootId)
        result = result * 31 + o.id.hashCode()
        result = result * 31 + Arrays.hashCode(o.subscriptionOptions)
        result = result * 31 + Objects.hashCode(o.subtitle)
        result = result * 31 + Objects.hashCode(o.title)
        result = result * 31 + o.type.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SegmentedLandingTariffBlockState
        // Strings use writeString and integers use writeInt; read must call the matching readers
        // in exactly this sequence.
        parcel.writeString(o.grootId)
        parcel.writeInt(o.id)
        Serializer.writeArray(parcel, o.subscriptionOptions, SubscriptionOptionState::class.java)
        parcel.writeString(o.subtitle)
        parcel.writeString(o.title)
        parcel.writeInt(o.type)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SegmentedLandingTariffBlockState
        // Replaces all six fields of the given object in place, so no value set before the call
        // survives it.
        o.grootId = parcel.readString()
        o.id = parcel.readInt()
        o.subscriptionOptions = Serializer.readArray(parcel, SubscriptionOptionState::class.java)
        o.subtitle = parcel.readString()
        o.title = parcel.readString()
        o.type = parcel.readInt()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SegmentedLandingTariffBlockState
        // The strings are taken raw with valueAsString and, unlike in ReleaseDateStateObjectMap,
        // are not interned; id and type go through tryParseInteger.
        when (name) {
            "grootId" -> o.grootId = parser.valueAsString
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "subscriptionOptions" -> o.subscriptionOptions = JacksonJsoner.readArray(parser, node, SubscriptionOptionState::class.java)
            "subtitle" -> o.subtitle = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            "type" -> o.type = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        // Reached only after a name matched; unknown names have already returned false.
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 1075841129
}
