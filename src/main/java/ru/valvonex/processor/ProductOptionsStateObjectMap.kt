/*
 * Maps ProductOptionsState for the mapping layer: three subscription title strings, two boolean
 * flags and an array of SubscriptionOptionState. Strings and flags are copied as values, while the
 * option array is cloned through Copier.cloneArray and is compared, hashed and printed by content.
 * Parcel write and read go through the six fields in the same alphabetical order. Strings read
 * back from a Parcel or from JSON are interned, and the JSON reader accepts the same six names.
 */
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
import ru.valvonex.models.screen.state.ProductOptionsState
import ru.valvonex.models.screen.state.SubscriptionOptionState

class ProductOptionsStateObjectMap : ObjectMap<ProductOptionsState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1406573795
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ProductOptionsState>(size)
    }

    override fun create(): ProductOptionsState {
        return ProductOptionsState()
    }

    override fun clone(obj: Any): ProductOptionsState {
        obj as ProductOptionsState
        // Only the options array goes through Copier; the other five fields are strings or
        // booleans, where copying the value is enough.
        val newInstance = create()
        newInstance.currentSubscriptionTitle = obj.currentSubscriptionTitle
        newInstance.isUpsale = obj.isUpsale
        newInstance.offeredSubscriptionTitle = obj.offeredSubscriptionTitle
        newInstance.purchasingSubscriptionTitle = obj.purchasingSubscriptionTitle
        newInstance.subscriptionOptions = Copier.cloneArray(obj.subscriptionOptions, SubscriptionOptionState::class.java)
        newInstance.turnOffCardsOnVersion = obj.turnOffCardsOnVersion
        return newInstance
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ProductOptionsState
        obj2 as ProductOptionsState
        // The options array uses contentEquals, so different arrays holding equal options still
        // match; the other five fields use plain ==.
        return obj1.currentSubscriptionTitle == obj2.currentSubscriptionTitle &&
                obj1.isUpsale == obj2.isUpsale &&
                obj1.offeredSubscriptionTitle == obj2.offeredSubscriptionTitle &&
                obj1.purchasingSubscriptionTitle == obj2.purchasingSubscriptionTitle &&
                obj1.subscriptionOptions.contentEquals(obj2.subscriptionOptions) &&
                obj1.turnOffCardsOnVersion == obj2.turnOffCardsOnVersion
    }

    override fun toString(obj: ProductOptionsState): String {
        return "{ _class_=ru.valvonex.models.screen.state.ProductOptionsState, " +
                "currentSubscriptionTitle=" + obj.currentSubscriptionTitle +
                ", isUpsale=" + obj.isUpsale +
                ", offeredSubscriptionTitle=" + obj.offeredSubscriptionTitle +
                ", purchasingSubscriptionTitle=" + obj.purchasingSubscriptionTitle +
                ", subscriptionOptions=" + obj.subscriptionOptions.contentToString() +
                ", turnOffCardsOnVersion=" + obj.turnOffCardsOnVersion +
                " }"
    }

    /**
     * Booleans add 1231 for true and 1237 for false, and null strings add 0. Example with all
     * strings null, isUpsale false, an empty options array (content hash 1) and
     * turnOffCardsOnVersion true: 1, 31, 2198, 68138, 2112278, 65480619, 2029900420.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as ProductOptionsState
        var hash = 1
        val prime = 31
        hash = prime * hash + (if (obj.currentSubscriptionTitle == null) 0 else obj.currentSubscriptionTitle.hashCode())
        hash = prime * hash + (if (obj.isUpsale) 1231 else 1237)
        hash = prime * hash + (if (obj.offeredSubscriptionTitle == null) 0 else obj.offeredSubscriptionTitle.hashCode())
        hash = prime * hash + (if (obj.purchasingSubscriptionTitle == null) 0 else obj.purchasingSubscriptionTitle.hashCode())
        hash = prime * hash + obj.subscriptionOptions.contentHashCode()
        hash = prime * hash + (if (obj.turnOffCardsOnVersion) 1231 else 1237)
        return hash
    }

    /**
     * Order must match read exactly. The two booleans sit at different positions, so moving one
     * writeBoolean call would swap isUpsale and turnOffCardsOnVersion on read without any error.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as ProductOptionsState
        parcel.writeString(obj.currentSubscriptionTitle)
        Serializer.writeBoolean(parcel, obj.isUpsale)
        parcel.writeString(obj.offeredSubscriptionTitle)
        parcel.writeString(obj.purchasingSubscriptionTitle)
        Serializer.writeArray(parcel, obj.subscriptionOptions, SubscriptionOptionState::class.java)
        Serializer.writeBoolean(parcel, obj.turnOffCardsOnVersion)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as ProductOptionsState
        // A null string stays null through the safe call; otherwise it is interned before being
        // stored.
        obj.currentSubscriptionTitle = parcel.readString()?.intern()
        obj.isUpsale = Serializer.readBoolean(parcel)
        obj.offeredSubscriptionTitle = parcel.readString()?.intern()
        obj.purchasingSubscriptionTitle = parcel.readString()?.intern()
        obj.subscriptionOptions = Serializer.readArray(parcel, SubscriptionOptionState::class.java)
        obj.turnOffCardsOnVersion = Serializer.readBoolean(parcel)
    }

    /**
     * Each recognised name sets its field from the parser's current value and returns true; any
     * other name returns false and leaves obj unchanged.
     */
    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, jp: JsonParser, parentNode: JsonNode?): Boolean {
        obj as ProductOptionsState
        when(fieldName) {
            "currentSubscriptionTitle" -> {
                obj.currentSubscriptionTitle = jp.valueAsString?.intern()
                return true
            }
            "isUpsale" -> {
                // Both flags are read with tryParseBoolean, while the three titles are read as
                // text through valueAsString.
                obj.isUpsale = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "offeredSubscriptionTitle" -> {
                obj.offeredSubscriptionTitle = jp.valueAsString?.intern()
                return true
            }
            "purchasingSubscriptionTitle" -> {
                obj.purchasingSubscriptionTitle = jp.valueAsString?.intern()
                return true
            }
            "subscriptionOptions" -> {
                // The options array is read through JacksonJsoner with the element class and the
                // parent node, the same helper used for the list in PaymentMethodListState.
                obj.subscriptionOptions = JacksonJsoner.readArray(jp, parentNode, SubscriptionOptionState::class.java)
                return true
            }
            "turnOffCardsOnVersion" -> {
                obj.turnOffCardsOnVersion = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

}
