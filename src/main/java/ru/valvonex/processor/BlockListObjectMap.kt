/*
 * Converts BlockList, which has six plain string fields, between JSON, a binary Parcel and copies.
 * Each JSON key maps to one field by its snake_case name, so icon_color fills iconColor. The
 * Parcel read and write use the same field order, from icon through withoutSubscription. They must
 * stay aligned, since each read takes whatever value sits at the matching position. clone, equals
 * and hashCode cover all six fields, so a clone compares equal to its source.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.BlockList

class BlockListObjectMap : ObjectMap<BlockList> {
    override fun read(o: Any, parcel: Parcel) {
        val list = o as BlockList
        list.icon = parcel.readString()
        list.iconColor = parcel.readString()
        list.subtitle = parcel.readString()
        list.title = parcel.readString()
        list.withSubscription = parcel.readString()
        list.withoutSubscription = parcel.readString()
    }

    /**
     * Only the six listed keys return true; any other key, including a null one, returns false and
     * changes nothing.
     */
    override fun read(s: String?, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val list = o as BlockList
        when (s) {
            "icon" -> list.icon = parser.valueAsString
            "icon_color" -> list.iconColor = parser.valueAsString
            "subtitle" -> list.subtitle = parser.valueAsString
            "title" -> list.title = parser.valueAsString
            "with_subscription" -> list.withSubscription = parser.valueAsString
            "without_subscription" -> list.withoutSubscription = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * A shallow field-by-field copy is enough here because every field is an immutable String.
     */
    override fun clone(o: Any): Any {
        val list = o as BlockList
        val list1 = BlockList()
        list1.icon = list.icon
        list1.iconColor = list.iconColor
        list1.subtitle = list.subtitle
        list1.title = list.title
        list1.withSubscription = list.withSubscription
        list1.withoutSubscription = list.withoutSubscription
        return list1
    }

    override fun create(): Any = BlockList()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<BlockList>(i) as Array<Any?>

    override fun equals(value: BaseValue, o: Any): Boolean {
        val list = value as BlockList
        val list1 = o as BlockList
        return list.icon == list1.icon &&
                list.iconColor == list1.iconColor &&
                list.subtitle == list1.subtitle &&
                list.title == list1.title &&
                list.withSubscription == list1.withSubscription &&
                list.withoutSubscription == list1.withoutSubscription
    }

    override fun getCurrentVersion(): Int = 1303281356

    /**
     * Names exactly the six keys that the JSON read accepts, so a field added there belongs here
     * as well.
     */
    override fun getFieldsParameter(): String =
        "icon,icon_color,subtitle,title,with_subscription,without_subscription"

    /**
     * Uses the usual 31-multiplier scheme with null counted as 0. An object whose six fields are
     * all null hashes to 887503681, and a null value throws at the !!.
     */
    override fun hashCode(value: BaseValue?): Int {
        val list = value as BlockList?
        var result = 31 + if (list!!.icon == null) 0 else list.icon!!.hashCode()
        result = 31 * result + if (list.iconColor == null) 0 else list.iconColor!!.hashCode()
        result = 31 * result + if (list.subtitle == null) 0 else list.subtitle!!.hashCode()
        result = 31 * result + if (list.title == null) 0 else list.title!!.hashCode()
        result = 31 * result + if (list.withSubscription == null) 0 else list.withSubscription!!.hashCode()
        result = 31 * result + if (list.withoutSubscription == null) 0 else list.withoutSubscription!!.hashCode()
        return result
    }

    /**
     * Writes in the exact order that read(o, parcel) expects.
     */
    override fun write(o: Any, parcel: Parcel) {
        val list = o as BlockList
        parcel.writeString(list.icon)
        parcel.writeString(list.iconColor)
        parcel.writeString(list.subtitle)
        parcel.writeString(list.title)
        parcel.writeString(list.withSubscription)
        parcel.writeString(list.withoutSubscription)
    }
}
