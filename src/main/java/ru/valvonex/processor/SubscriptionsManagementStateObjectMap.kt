/*
 * Maps SubscriptionsManagementState, which holds a categories array and five display flags,
 * between Parcel and JSON, and gives it copy, equality and hashing for ObjectMap. In the parcel
 * form the categories array comes first, followed by the five booleans in a fixed order that write
 * and read(obj, parcel) share. The categories array is passed to Serializer, JacksonJsoner and
 * Copier with the element class SubscriptionsManagementCategoryState.
 */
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
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState
import ru.valvonex.models.screen.state.SubscriptionsManagementState

/**
 * Mapping class for transforming VO class to different formats (e.g. Json)
 */
class SubscriptionsManagementStateObjectMap : ObjectMap<SubscriptionsManagementState> {
    /**
     * Must take back exactly what write() emitted, in the same order: categories, then showLogin,
     * hasActiveSubscriptions, showSignInLink, showActivateCertificateLink and showLinksBlock. All
     * five flags share one type, so swapping two reads would quietly swap their values.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value: SubscriptionsManagementState = obj as SubscriptionsManagementState
        value.categories = Serializer.readArray(parcel, SubscriptionsManagementCategoryState::class.java) as Array<SubscriptionsManagementCategoryState?>
        value.showLogin = parcel.readBoolean()
        value.hasActiveSubscriptions = parcel.readBoolean()
        value.showSignInLink = parcel.readBoolean()
        value.showActivateCertificateLink = parcel.readBoolean()
        value.showLinksBlock = parcel.readBoolean()
    }

    /**
     * Dispatches on the JSON field name, so the branch order doesn't matter. An unknown name
     * returns false and leaves the object as it was.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value: SubscriptionsManagementState = obj as SubscriptionsManagementState
        when (name) {
            "categories" -> value.categories = JacksonJsoner.readArray(parser, node, SubscriptionsManagementCategoryState::class.java) as Array<SubscriptionsManagementCategoryState?>
            "showLogin" -> value.showLogin = JacksonJsoner.tryParseBoolean(parser)
            "hasActiveSubscriptions" -> value.hasActiveSubscriptions = JacksonJsoner.tryParseBoolean(parser)
            "showSignInLink" -> value.showSignInLink = JacksonJsoner.tryParseBoolean(parser)
            "showActivateCertificateLink" -> value.showActivateCertificateLink = JacksonJsoner.tryParseBoolean(parser)
            "showLinksBlock" -> value.showLinksBlock = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any {
        val value: SubscriptionsManagementState = obj as SubscriptionsManagementState
        val newValue = SubscriptionsManagementState()
        // Flags below are copied by value, so only categories needs a helper call.
        newValue.categories = Copier.cloneArray(value.categories, SubscriptionsManagementCategoryState::class.java) as Array<SubscriptionsManagementCategoryState?>
        newValue.showLogin = value.showLogin
        newValue.hasActiveSubscriptions = value.hasActiveSubscriptions
        newValue.showSignInLink = value.showSignInLink
        newValue.showActivateCertificateLink = value.showActivateCertificateLink
        newValue.showLinksBlock = value.showLinksBlock
        return newValue
    }

    override fun create(): Any {
        return SubscriptionsManagementState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionsManagementState>(size)
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1: SubscriptionsManagementState = obj1 as SubscriptionsManagementState
        val value2: SubscriptionsManagementState = obj2 as SubscriptionsManagementState
        // Short-circuits from left to right, so differing categories return false before any flag
        // is compared. Arrays.equals checks length, then each pair of categories with their
        // equals.
        return Arrays.equals(value1.categories, value2.categories) &&
                value1.showLogin == value2.showLogin &&
                value1.hasActiveSubscriptions == value2.hasActiveSubscriptions &&
                value1.showSignInLink == value2.showSignInLink &&
                value1.showActivateCertificateLink == value2.showActivateCertificateLink &&
                value1.showLinksBlock == value2.showLinksBlock
    }

    override fun getCurrentVersion(): Int {
        return -617776735
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val value: SubscriptionsManagementState = obj as SubscriptionsManagementState
        var hash = 1
        // Example with categories null and showLogin true: 31*1+0 = 31, then 31*31+1231 = 2192.
        // Each further flag multiplies by 31 and adds 1231 or 1237, wrapping on overflow.
        hash = 31 * hash + if (value.categories == null) 0 else Arrays.hashCode(value.categories)
        hash = 31 * hash + if (value.showLogin) 1231 else 1237
        hash = 31 * hash + if (value.hasActiveSubscriptions) 1231 else 1237
        hash = 31 * hash + if (value.showSignInLink) 1231 else 1237
        hash = 31 * hash + if (value.showActivateCertificateLink) 1231 else 1237
        hash = 31 * hash + if (value.showLinksBlock) 1231 else 1237
        return hash
    }

    /**
     * Array first, then the flags. Any reorder or new field here has to be mirrored at the same
     * position in read(obj, parcel).
     */
    override fun write(obj: Any, parcel: Parcel) {
        val value: SubscriptionsManagementState = obj as SubscriptionsManagementState
        Serializer.writeArray(parcel, value.categories, SubscriptionsManagementCategoryState::class.java)
        parcel.writeBoolean(value.showLogin)
        parcel.writeBoolean(value.hasActiveSubscriptions)
        parcel.writeBoolean(value.showSignInLink)
        parcel.writeBoolean(value.showActivateCertificateLink)
        parcel.writeBoolean(value.showLinksBlock)
    }
}
