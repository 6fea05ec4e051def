/*
 * Maps SubscriptionsManagementSubscriptionPostersState, made of two ints and a posters string
 * array, between Parcel and JSON, and gives it copy, equality and hashing for ObjectMap. The
 * parcel order is categoryIndex, posters, subscriptionIndex, and write and read(obj, parcel) share
 * it. On the parcel side posters uses Serializer's string-array helpers, while the JSON and copy
 * sides pass String as the element class.
 */
@file:Suppress("UNCHECKED_CAST")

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
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionPostersState

/**
 * Mapping class for transforming VO class to different formats (e.g. Json)
 */
class SubscriptionsManagementSubscriptionPostersStateObjectMap : ObjectMap<SubscriptionsManagementSubscriptionPostersState> {
    /**
     * The array sits between the two ints, so if the posters read fell out of step with write,
     * subscriptionIndex would be taken from the wrong position.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value: SubscriptionsManagementSubscriptionPostersState = obj as SubscriptionsManagementSubscriptionPostersState
        value.categoryIndex = parcel.readInt()
        value.posters = Serializer.readStringArray(parcel)
        value.subscriptionIndex = parcel.readInt()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value: SubscriptionsManagementSubscriptionPostersState = obj as SubscriptionsManagementSubscriptionPostersState
        // Both indexes go through JacksonJsoner.tryParseInteger, and posters through readArray
        // with String as the element class. Unknown names return false.
        when (name) {
            "subscriptionIndex" -> value.subscriptionIndex = JacksonJsoner.tryParseInteger(parser)
            "categoryIndex" -> value.categoryIndex = JacksonJsoner.tryParseInteger(parser)
            "posters" -> value.posters = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>?
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any {
        val value: SubscriptionsManagementSubscriptionPostersState = obj as SubscriptionsManagementSubscriptionPostersState
        val newValue = SubscriptionsManagementSubscriptionPostersState()
        newValue.categoryIndex = value.categoryIndex
        // The ints are copied by value, and only posters goes through Copier.cloneArray.
        newValue.posters = Copier.cloneArray(value.posters, String::class.java) as Array<String>?
        newValue.subscriptionIndex = value.subscriptionIndex
        return newValue
    }

    override fun create(): Any {
        return SubscriptionsManagementSubscriptionPostersState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionsManagementSubscriptionPostersState>(size)
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1: SubscriptionsManagementSubscriptionPostersState = obj1 as SubscriptionsManagementSubscriptionPostersState
        val value2: SubscriptionsManagementSubscriptionPostersState = obj2 as SubscriptionsManagementSubscriptionPostersState
        // The ints are compared first, so a differing index returns false before the posters
        // arrays are walked.
        return value1.categoryIndex == value2.categoryIndex &&
                Arrays.equals(value1.posters, value2.posters) &&
                value1.subscriptionIndex == value2.subscriptionIndex
    }

    override fun getCurrentVersion(): Int {
        return -1603046146
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val value: SubscriptionsManagementSubscriptionPostersState = obj as SubscriptionsManagementSubscriptionPostersState
        var hash = 1
        // Ints are added as they are, with no null case. Example: categoryIndex 2, posters null
        // and subscriptionIndex 5 give 31+2 = 33, then 33*31+0 = 1023, then 1023*31+5 = 31718.
        hash = 31 * hash + value.categoryIndex
        hash = 31 * hash + if (value.posters == null) 0 else Arrays.hashCode(value.posters)
        hash = 31 * hash + value.subscriptionIndex
        return hash
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value: SubscriptionsManagementSubscriptionPostersState = obj as SubscriptionsManagementSubscriptionPostersState
        // Same order as read(obj, parcel): index, array, index.
        parcel.writeInt(value.categoryIndex)
        Serializer.writeStringArray(parcel, value.posters)
        parcel.writeInt(value.subscriptionIndex)
    }
}
