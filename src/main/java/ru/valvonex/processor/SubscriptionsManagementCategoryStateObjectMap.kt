/*
 * Maps SubscriptionsManagementCategoryState to and from a binary Parcel and JSON, and gives it
 * copying, equality and hashing through the ObjectMap interface. Parcel read and write walk the
 * fields in one fixed order. The JSON read is called once per field name and sets only the field
 * that name matches. The subscriptions array is passed to Serializer, JacksonJsoner and Copier
 * along with its element class SubscriptionsManagementSubscriptionState.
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
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState

/**
 * Mapping class for transforming VO class to different formats (e.g. Json)
 */
class SubscriptionsManagementCategoryStateObjectMap : ObjectMap<SubscriptionsManagementCategoryState> {
    /**
     * Reads description, the two category flags, subscriptions, then title, the same order write() emits them. Keep the
     * two methods in step, or every later field is read from the wrong position.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value: SubscriptionsManagementCategoryState = obj as SubscriptionsManagementCategoryState
        value.description = parcel.readString()
        value.isOneCategory = parcel.readBoolean()
        value.isOtherCategory = parcel.readBoolean()
        value.subscriptions = Serializer.readArray(parcel, SubscriptionsManagementSubscriptionState::class.java) as Array<SubscriptionsManagementSubscriptionState?>
        value.title = parcel.readString()
    }

    /**
     * Called once per JSON field name, so the branch order doesn't matter. A known name returns
     * true, and any other name returns false with the object left as it was. Strings come from
     * parser.valueAsString, so a JSON null gives null.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value: SubscriptionsManagementCategoryState = obj as SubscriptionsManagementCategoryState
        when (name) {
            "description" -> value.description = parser.valueAsString
            "title" -> value.title = parser.valueAsString
            "isOneCategory" -> value.isOneCategory = JacksonJsoner.tryParseBoolean(parser)
            "isOtherCategory" -> value.isOtherCategory = JacksonJsoner.tryParseBoolean(parser)
            "subscriptions" -> value.subscriptions = JacksonJsoner.readArray(parser, node, SubscriptionsManagementSubscriptionState::class.java) as Array<SubscriptionsManagementSubscriptionState?>
            else -> return false
        }
        return true
    }

    /**
     * Builds a fresh state and fills it field by field. Strings and flags are assigned directly,
     * while subscriptions goes through Copier.cloneArray with its element class.
     */
    override fun clone(obj: Any): Any {
        val value: SubscriptionsManagementCategoryState = obj as SubscriptionsManagementCategoryState
        val newValue = SubscriptionsManagementCategoryState()
        newValue.description = value.description
        newValue.isOneCategory = value.isOneCategory
        newValue.isOtherCategory = value.isOtherCategory
        newValue.subscriptions = Copier.cloneArray(value.subscriptions, SubscriptionsManagementSubscriptionState::class.java) as Array<SubscriptionsManagementSubscriptionState?>
        newValue.title = value.title
        return newValue
    }

    /**
     * The read methods fill an existing object rather than build one, and this supplies a blank
     * instance for them.
     */
    override fun create(): Any {
        return SubscriptionsManagementCategoryState()
    }

    /**
     * Typed as an array of this state, not of Any, so storing an element of this type passes the
     * JVM array store check; every slot starts null.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionsManagementCategoryState>(size)
    }

    /**
     * Uses the same five fields that hashCode() mixes, so equal objects hash alike. Both
     * arguments must be this type, or the cast throws ClassCastException.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1: SubscriptionsManagementCategoryState = obj1 as SubscriptionsManagementCategoryState
        val value2: SubscriptionsManagementCategoryState = obj2 as SubscriptionsManagementCategoryState
        // Objects.equals counts two null strings as equal. Arrays.equals compares subscriptions
        // pairwise with each element's equals, so two null arrays match but null against empty
        // does not.
        return Objects.equals(value1.description, value2.description) &&
                value1.isOneCategory == value2.isOneCategory &&
                value1.isOtherCategory == value2.isOtherCategory &&
                Arrays.equals(value1.subscriptions, value2.subscriptions) &&
                Objects.equals(value1.title, value2.title)
    }

    override fun getCurrentVersion(): Int {
        return -1662834486
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Standard 31-multiplier hash; a null field adds 0 and a flag 1231 (true) or 1237 (false).
     * Overflow simply wraps.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value: SubscriptionsManagementCategoryState = obj as SubscriptionsManagementCategoryState
        var hash = 1
        // Worked start: description null gives 31*1+0 = 31, and then isOneCategory true gives
        // 31*31+1231 = 2192.
        hash = 31 * hash + if (value.description == null) 0 else value.description.hashCode()
        hash = 31 * hash + if (value.isOneCategory) 1231 else 1237
        hash = 31 * hash + if (value.isOtherCategory) 1231 else 1237
        // An empty array adds Arrays.hashCode = 1 and a null one adds 0, so the two hash
        // differently just as equals tells them apart.
        hash = 31 * hash + if (value.subscriptions == null) 0 else Arrays.hashCode(value.subscriptions)
        hash = 31 * hash + if (value.title == null) 0 else value.title.hashCode()
        return hash
    }

    /**
     * A field added here must also be read at the same position in read(obj, parcel), and added to
     * equals, hashCode and clone.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val value: SubscriptionsManagementCategoryState = obj as SubscriptionsManagementCategoryState
        parcel.writeString(value.description)
        parcel.writeBoolean(value.isOneCategory)
        parcel.writeBoolean(value.isOtherCategory)
        Serializer.writeArray(parcel, value.subscriptions, SubscriptionsManagementSubscriptionState::class.java)
        parcel.writeString(value.title)
    }
}
