package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.SegmentedLandingTariffBlockState
import ru.valvonex.models.screen.state.SubscriptionOptionState

/**
 * Covers six fields of SegmentedLandingTariffBlockState. equals, hashCode, toString, write and
 * both read methods must all list the same fields.
 */
class SegmentedLandingTariffBlockStateObjectMap : ObjectMap<SegmentedLandingTariffBlockState> {
    /**
     * Only the options array goes through Copier.cloneArray. The other five fields are assigned
     * directly.
     */
    override fun clone(obj: Any): Any {
        obj as SegmentedLandingTariffBlockState
        return create().apply {
            grootId = obj.grootId
            id = obj.id
            subscriptionOptions =
                Copier.cloneArray(obj.subscriptionOptions, SubscriptionOptionState::class.java)
            subtitle = obj.subtitle
            title = obj.title
            type = obj.type
        }
    }

    override fun create(): SegmentedLandingTariffBlockState = SegmentedLandingTariffBlockState()

    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<SegmentedLandingTariffBlockState>(size)

    /**
     * subscriptionOptions compares by content. The strings and ints compare by value.
     */
    override fun equals(
        lhs: BaseValue,
        rhs: Any
    ): Boolean {
        lhs as SegmentedLandingTariffBlockState
        rhs as SegmentedLandingTariffBlockState
        return lhs.grootId == rhs.grootId &&
                lhs.id == rhs.id &&
                lhs.subscriptionOptions contentEquals rhs.subscriptionOptions &&
                lhs.subtitle == rhs.subtitle &&
                lhs.title == rhs.title &&
                lhs.type == rhs.type
    }

    /**
     * Null strings contribute 0, and id and type are added as plain ints. Example: grootId null
     * gives 31 + 0 = 31 at the first step, and id 5 then gives 31 * 31 + 5 = 966.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as SegmentedLandingTariffBlockState
        return 31 * (
                31 * (
                        31 * (
                                31 * (
                                        31 * (
                                                31 + (obj.grootId?.hashCode() ?: 0)
                                                ) +
                                                obj.id
                                        ) +
                                        obj.subscriptionOptions.contentHashCode()
                                ) +
                                (obj.subtitle?.hashCode() ?: 0)
                        ) +
                        (obj.title?.hashCode() ?: 0)
                ) +
                obj.type
    }

    override fun toString(obj: SegmentedLandingTariffBlockState): String =
        StringBuilder()
            .append("{ _class_=ru.valvonex.models.screen.state.SegmentedLandingTariffBlockState")
            .append(", grootId=")
            .append(obj.grootId)
            .append(", id=")
            .append(obj.id)
            .append(", subscriptionOptions=")
            .append(obj.subscriptionOptions.contentToString())
            .append(", subtitle=")
            .append(obj.subtitle)
            .append(", title=")
            .append(obj.title)
            .append(", type=")
            .append(obj.type)
            .append(" }")
            .toString()

    /**
     * Strings and ints are interleaved in this exact order. read(obj, src) must consume them the
     * same way, or every later value is misread.
     */
    override fun write(obj: Any, dest: Parcel) {
        obj as SegmentedLandingTariffBlockState
        dest.writeString(obj.grootId)
        dest.writeInt(obj.id)
        Serializer.writeArray(dest, obj.subscriptionOptions, SubscriptionOptionState::class.java)
        dest.writeString(obj.subtitle)
        dest.writeString(obj.title)
        dest.writeInt(obj.type)
    }

    // Returns true for every known field, false otherwise
    @Throws(IOException::class)
    override fun read(
        field: String,
        obj: Any,
        jp: JsonParser,
        tree: JsonNode?
    ): Boolean {
        obj as SegmentedLandingTariffBlockState
        return when (field) {
            "subtitle" -> obj.subtitle = jp.valueAsString?.intern()
            "subscriptionOptions" -> obj.subscriptionOptions =
                JacksonJsoner.readArray(jp, tree, SubscriptionOptionState::class.java)
    }

            "id" -> obj.id = JacksonJsoner.tryParseInteger(jp)
            "type" -> obj.type = JacksonJsoner.tryParseInteger(jp)
            "title" -> obj.title = jp.valueAsString?.intern()
            "grootId" -> obj.grootId = jp.valueAsString?.intern()
            else -> return false
        }.let { true }

    /**
     * Only the three strings are interned. Null strings read back as null.
     */
    override fun read(obj: Any, src: Parcel) {
        obj as SegmentedLandingTariffBlockState
        obj.grootId = src.readString()?.intern()
        obj.id = src.readInt()
        obj.subscriptionOptions = Serializer.readArray(src, SubscriptionOptionState::class.java)
        obj.subtitle = src.readString()?.intern()
        obj.title = src.readString()?.intern()
        obj.type = src.readInt()
    }

    override fun getCurrentVersion(): Int = -1715174205

    override fun getFieldsParameter(): String? = null
}
