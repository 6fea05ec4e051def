/*
 * Maps SubscriptionsManagementPostersState, whose only field is the postersBySubscriptions array,
 * between Parcel and JSON forms, and supplies its copy, equality and hash for ObjectMap. Each
 * method comes down to one call on that array, with the element class
 * SubscriptionsManagementSubscriptionPostersState passed to Serializer, JacksonJsoner and Copier.
 * The file-wide UNCHECKED_CAST suppression covers the casts of their results to the typed array.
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
import ru.valvonex.models.screen.state.SubscriptionsManagementPostersState
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionPostersState

/**
 * Mapping class for transforming VO class to different formats (e.g. Json)
 */
class SubscriptionsManagementPostersStateObjectMap : ObjectMap<SubscriptionsManagementPostersState> {
    override fun read(obj: Any, parcel: Parcel) {
        val value: SubscriptionsManagementPostersState = obj as SubscriptionsManagementPostersState
        value.postersBySubscriptions = Serializer.readArray(parcel, SubscriptionsManagementSubscriptionPostersState::class.java) as Array<SubscriptionsManagementSubscriptionPostersState>?
    }

    /**
     * Only the name postersBySubscriptions is taken. Any other name returns false and leaves the
     * object unchanged.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value: SubscriptionsManagementPostersState = obj as SubscriptionsManagementPostersState
        when (name) {
            "postersBySubscriptions" -> value.postersBySubscriptions = JacksonJsoner.readArray(parser, node, SubscriptionsManagementSubscriptionPostersState::class.java) as Array<SubscriptionsManagementSubscriptionPostersState>?
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any {
        val value: SubscriptionsManagementPostersState = obj as SubscriptionsManagementPostersState
        val newValue = SubscriptionsManagementPostersState()
        // The array is handed to Copier.cloneArray with its element class rather than assigned
        // straight from the source.
        newValue.postersBySubscriptions = Copier.cloneArray(value.postersBySubscriptions, SubscriptionsManagementSubscriptionPostersState::class.java) as Array<SubscriptionsManagementSubscriptionPostersState>?
        return newValue
    }

    override fun create(): Any {
        return SubscriptionsManagementPostersState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionsManagementPostersState>(size)
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1: SubscriptionsManagementPostersState = obj1 as SubscriptionsManagementPostersState
        val value2: SubscriptionsManagementPostersState = obj2 as SubscriptionsManagementPostersState
        // True when both arrays are null, or when they have the same length and pairwise-equal
        // elements.
        return Arrays.equals(value1.postersBySubscriptions, value2.postersBySubscriptions)
    }

    override fun getCurrentVersion(): Int {
        return 8051433
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val value: SubscriptionsManagementPostersState = obj as SubscriptionsManagementPostersState
        var hash = 1
        // Example: a null array gives 31*1+0 = 31, and an empty one gives 31*1+1 = 32, because
        // Arrays.hashCode of an empty array is 1.
        hash = 31 * hash + if (value.postersBySubscriptions == null) 0 else Arrays.hashCode(value.postersBySubscriptions)
        return hash
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value: SubscriptionsManagementPostersState = obj as SubscriptionsManagementPostersState
        // With one field, the parcel layout is just this array, and read(obj, parcel) reads back
        // exactly that.
        Serializer.writeArray(parcel, value.postersBySubscriptions, SubscriptionsManagementSubscriptionPostersState::class.java)
    }
}
