/*
 * Maps SubscriptionsManagementSubscriptionState, one subscription entry with captions, status, an
 * id, seven flags, badges and tags, between Parcel and JSON, and gives it copy, equality and
 * hashing for ObjectMap. Both write and read(obj, parcel) lay the fourteen fields out
 * alphabetically by name. The JSON reader lists the names in a different order, which has no
 * effect because it dispatches on the name. subscriptionBadges is handled with the element class
 * SubscriptionBadge, and tags with Serializer's string-array helpers in the parcel form.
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
import ru.valvonex.models.landing.subscriptions.SubscriptionBadge
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState

/**
 * Mapping class for transforming VO class to different formats (e.g. Json)
 */
class SubscriptionsManagementSubscriptionStateObjectMap : ObjectMap<SubscriptionsManagementSubscriptionState> {
    /**
     * Fourteen reads, in the order write() emits them. The int id and six booleans in a row sit
     * between the strings, so one missing or extra read shifts every later field onto the wrong
     * data.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value: SubscriptionsManagementSubscriptionState = obj as SubscriptionsManagementSubscriptionState
        value.ctaCaption = parcel.readString()
        value.description = parcel.readString()
        value.hasWarning = parcel.readBoolean()
        value.id = parcel.readInt()
        value.isActiveSubscription = parcel.readBoolean()
        value.isAvailable = parcel.readBoolean()
        value.isBundle = parcel.readBoolean()
        value.isDefaultSubscription = parcel.readBoolean()
        value.isIviSubscription = parcel.readBoolean()
        value.showPosters = parcel.readBoolean()
        value.status = parcel.readString()
        value.subscriptionBadges = Serializer.readArray(parcel, SubscriptionBadge::class.java) as Array<SubscriptionBadge?>
        value.tags = Serializer.readStringArray(parcel)
        value.title = parcel.readString()
    }

    /**
     * Matches any of the fourteen field names, and the branch order has no effect. Strings use
     * parser.valueAsString, so a JSON null gives null. Flags use tryParseBoolean and id uses
     * tryParseInteger. Unknown names return false with nothing set.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value: SubscriptionsManagementSubscriptionState = obj as SubscriptionsManagementSubscriptionState
        when (name) {
            "ctaCaption" -> value.ctaCaption = parser.valueAsString
            "isDefaultSubscription" -> value.isDefaultSubscription = JacksonJsoner.tryParseBoolean(parser)
            "description" -> value.description = parser.valueAsString
            "hasWarning" -> value.hasWarning = JacksonJsoner.tryParseBoolean(parser)
            "status" -> value.status = parser.valueAsString
            "isBundle" -> value.isBundle = JacksonJsoner.tryParseBoolean(parser)
            "isActiveSubscription" -> value.isActiveSubscription = JacksonJsoner.tryParseBoolean(parser)
            "showPosters" -> value.showPosters = JacksonJsoner.tryParseBoolean(parser)
            "id" -> value.id = JacksonJsoner.tryParseInteger(parser)
            "tags" -> value.tags = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String?>
            "title" -> value.title = parser.valueAsString
            "isIviSubscription" -> value.isIviSubscription = JacksonJsoner.tryParseBoolean(parser)
            "isAvailable" -> value.isAvailable = JacksonJsoner.tryParseBoolean(parser)
            "subscriptionBadges" -> value.subscriptionBadges = JacksonJsoner.readArray(parser, node, SubscriptionBadge::class.java) as Array<SubscriptionBadge?>
            else -> return false
        }
        return true
    }

    /**
     * Each scalar field is assigned directly. The two arrays instead go through Copier.cloneArray,
     * subscriptionBadges with the element class SubscriptionBadge and tags with String.
     */
    override fun clone(obj: Any): Any {
        val value: SubscriptionsManagementSubscriptionState = obj as SubscriptionsManagementSubscriptionState
        val newValue = SubscriptionsManagementSubscriptionState()
        newValue.ctaCaption = value.ctaCaption
        newValue.description = value.description
        newValue.hasWarning = value.hasWarning
        newValue.id = value.id
        newValue.isActiveSubscription = value.isActiveSubscription
        newValue.isAvailable = value.isAvailable
        newValue.isBundle = value.isBundle
        newValue.isDefaultSubscription = value.isDefaultSubscription
        newValue.isIviSubscription = value.isIviSubscription
        newValue.showPosters = value.showPosters
        newValue.status = value.status
        newValue.subscriptionBadges = Copier.cloneArray(value.subscriptionBadges, SubscriptionBadge::class.java) as Array<SubscriptionBadge?>
        newValue.tags = Copier.cloneArray(value.tags, String::class.java) as Array<String?>
        newValue.title = value.title
        return newValue
    }

    override fun create(): Any {
        return SubscriptionsManagementSubscriptionState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionsManagementSubscriptionState>(size)
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1: SubscriptionsManagementSubscriptionState = obj1 as SubscriptionsManagementSubscriptionState
        val value2: SubscriptionsManagementSubscriptionState = obj2 as SubscriptionsManagementSubscriptionState
        // Short-circuits left to right, so a mismatch in an early string or flag stops before the
        // two arrays are walked. A null string matches only another null, and arrays are compared
        // pairwise by Arrays.equals.
        return Objects.equals(value1.ctaCaption, value2.ctaCaption) &&
                Objects.equals(value1.description, value2.description) &&
                value1.hasWarning == value2.hasWarning &&
                value1.id == value2.id &&
                value1.isActiveSubscription == value2.isActiveSubscription &&
                value1.isAvailable == value2.isAvailable &&
                value1.isBundle == value2.isBundle &&
                value1.isDefaultSubscription == value2.isDefaultSubscription &&
                value1.isIviSubscription == value2.isIviSubscription &&
                value1.showPosters == value2.showPosters &&
                Objects.equals(value1.status, value2.status) &&
                Arrays.equals(value1.subscriptionBadges, value2.subscriptionBadges) &&
                Arrays.equals(value1.tags, value2.tags) &&
                Objects.equals(value1.title, value2.title)
    }

    override fun getCurrentVersion(): Int {
        return -770318787
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val value: SubscriptionsManagementSubscriptionState = obj as SubscriptionsManagementSubscriptionState
        var hash = 1
        // Same 31-multiplier scheme as the other maps: null adds 0, true adds 1231, false adds
        // 1237, and id is added as it is. Example start: ctaCaption null, description null and
        // hasWarning false give 31, then 961, then 961*31+1237 = 31028.
        hash = 31 * hash + if (value.ctaCaption == null) 0 else value.ctaCaption.hashCode()
        hash = 31 * hash + if (value.description == null) 0 else value.description.hashCode()
        hash = 31 * hash + if (value.hasWarning) 1231 else 1237
        hash = 31 * hash + value.id
        hash = 31 * hash + if (value.isActiveSubscription) 1231 else 1237
        hash = 31 * hash + if (value.isAvailable) 1231 else 1237
        hash = 31 * hash + if (value.isBundle) 1231 else 1237
        hash = 31 * hash + if (value.isDefaultSubscription) 1231 else 1237
        hash = 31 * hash + if (value.isIviSubscription) 1231 else 1237
        hash = 31 * hash + if (value.showPosters) 1231 else 1237
        hash = 31 * hash + if (value.status == null) 0 else value.status.hashCode()
        // Arrays.hashCode mixes the elements' own hashes, which matches the pairwise Arrays.equals
        // in equals, so equal states hash alike.
        hash = 31 * hash + if (value.subscriptionBadges == null) 0 else Arrays.hashCode(value.subscriptionBadges)
        hash = 31 * hash + if (value.tags == null) 0 else Arrays.hashCode(value.tags)
        hash = 31 * hash + if (value.title == null) 0 else value.title.hashCode()
        return hash
    }

    /**
     * Fields go out in alphabetical order. A new field needs the same slot in read(obj, parcel)
     * and an entry in equals, hashCode and clone.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val value: SubscriptionsManagementSubscriptionState = obj as SubscriptionsManagementSubscriptionState
        parcel.writeString(value.ctaCaption)
        parcel.writeString(value.description)
        parcel.writeBoolean(value.hasWarning)
        parcel.writeInt(value.id)
        parcel.writeBoolean(value.isActiveSubscription)
        parcel.writeBoolean(value.isAvailable)
        parcel.writeBoolean(value.isBundle)
        parcel.writeBoolean(value.isDefaultSubscription)
        parcel.writeBoolean(value.isIviSubscription)
        parcel.writeBoolean(value.showPosters)
        parcel.writeString(value.status)
        // Badges use the typed-array helper with SubscriptionBadge, while tags on the next line
        // use the string-array helper; read(obj, parcel) pairs each with its matching reader.
        Serializer.writeArray(parcel, value.subscriptionBadges, SubscriptionBadge::class.java)
        Serializer.writeStringArray(parcel, value.tags)
        parcel.writeString(value.title)
    }
}
