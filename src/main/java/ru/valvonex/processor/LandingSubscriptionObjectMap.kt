/*
 * Converts LandingSubscription, an entry with images, badges, page elements, tags, several ids and
 * flags, between a positional Parcel stream, JSON with snake_case keys, and in-memory copies.
 * write and read(object, parcel) must walk the twenty fields in the same order, because the stream
 * holds only values. The JSON reader handles one key per call and maps each snake_case key to its
 * property. hashCode and equals both compare arrays element by element through java.util.Arrays,
 * which keeps them consistent with each other. getFieldsParameter names exactly the keys the JSON
 * reader accepts, so the two must change together.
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
import ru.valvonex.models.billing.subscription.PageElement
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.landing.subscriptions.LandingSubscription
import ru.valvonex.models.landing.subscriptions.SubscriptionBadge

class LandingSubscriptionObjectMap : ObjectMap<LandingSubscription> {
    /**
     * A fixed constant, the same for every instance; nothing in this class reads it.
     */
    override fun getCurrentVersion(): Int {
        return -1747473810
    }

    /**
     * A comma-separated list of top-level keys, then nested ones written as key.subfield-subfield.
     * For example, background_image.content_format-height-url-width names background_image with
     * content_format, height, url and width. Its twenty top-level keys are exactly the ones the
     * JSON reader handles, where gup_background_wide fills the gupBackground property.
     */
    override fun getFieldsParameter(): String? {
        return "alternative_description,group_description,group_id,group_priority,group_title,icon,id,is_affiliate,is_bundle,purchasable,subscription_active,subscription_id,svod_id,tags,title,background_image.content_format-height-url-width,badges.brand-style,gup_background_narrow.content_format-height-url-width,gup_background_wide.content_format-height-url-width,page_elements.element_type-text-text_type"
    }

    /**
     * A blank instance for the read methods to fill; clone creates its own.
     */
    override fun create(): Any {
        return LandingSubscription()
    }

    /**
     * All slots start as null.
     */
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<LandingSubscription>(length)
    }

    /**
     * Uses the 31-multiplier scheme over the same twenty fields that equals compares. Int fields
     * are added as they are, and strings and images go through Objects.hashCode, which gives 0 for
     * null. Overflow wraps silently. Example: with the first four fields null, result goes 31,
     * 961, 29791, 923521, and a groupId of 5 then gives 923521*31+5 = 28629156.
     */
    override fun hashCode(value: BaseValue): Int {
        val subscription = value as LandingSubscription
        val prime = 31
        var result = 1
        result = (prime * result + Objects.hashCode(subscription.alternativeDescription))
        result = (prime * result + Objects.hashCode(subscription.backgroundImage))
        // Arrays.hashCode hashes by contents, matching Arrays.equals in equals, so distinct arrays
        // with equal elements hash alike; a null array gives 0.
        result = (prime * result + Arrays.hashCode(subscription.badges))
        result = (prime * result + Objects.hashCode(subscription.groupDescription))
        result = (prime * result + subscription.groupId)
        result = (prime * result + Objects.hashCode(subscription.groupPriority))
        result = (prime * result + Objects.hashCode(subscription.groupTitle))
        result = (prime * result + Objects.hashCode(subscription.gupBackgroundNarrow))
        result = (prime * result + Objects.hashCode(subscription.gupBackground))
        result = (prime * result + Objects.hashCode(subscription.icon))
        result = (prime * result + subscription.id)
        result = (prime * result + (if (subscription.isAffiliate) 1231 else 1237))
        result = (prime * result + (if (subscription.isBundle) 1231 else 1237))
        result = (prime * result + Arrays.hashCode(subscription.pageElements))
        result = (prime * result + (if (subscription.purchasable) 1231 else 1237))
        result = (prime * result + (if (subscription.subscriptionActive) 1231 else 1237))
        result = (prime * result + subscription.subscriptionId)
        result = (prime * result + subscription.svodId)
        result = (prime * result + Arrays.hashCode(subscription.tags))
        result = (prime * result + Objects.hashCode(subscription.title))
        return result
    }

    /**
     * second is cast unchecked, so it must be a LandingSubscription. Kotlin == on strings is
     * null-safe and compares content. Images use Objects.equals, and the badges, pageElements and
     * tags arrays use Arrays.equals, which also treats two null arrays as equal.
     */
    override fun equals(value: BaseValue, second: Any?): Boolean {
        val subscription = value as LandingSubscription
        val other: LandingSubscription = second as LandingSubscription

        return subscription.alternativeDescription == other.alternativeDescription && Objects.equals(
            subscription.backgroundImage,
            other.backgroundImage
        ) && Arrays.equals(subscription.badges, other.badges) && subscription.groupDescription == other.groupDescription && subscription.groupId == other.groupId && subscription.groupPriority == other.groupPriority && subscription.groupTitle == other.groupTitle && Objects.equals(
            subscription.gupBackgroundNarrow,
            other.gupBackgroundNarrow
        ) && Objects.equals(
            subscription.gupBackground,
            other.gupBackground
        ) && subscription.icon == other.icon && subscription.id == other.id && subscription.isAffiliate == other.isAffiliate && subscription.isBundle == other.isBundle && Arrays.equals(
            subscription.pageElements,
            other.pageElements
        ) && subscription.purchasable == other.purchasable && subscription.subscriptionActive == other.subscriptionActive && subscription.subscriptionId == other.subscriptionId && subscription.svodId == other.svodId && Arrays.equals(
            subscription.tags,
            other.tags
        ) && subscription.title == other.title
    }


    /**
     * Writes twenty values with no keys, in the same order read(object, parcel) takes them back.
     * Images go through Serializer.write, the badges and pageElements arrays through
     * Serializer.writeArray with their element class, and tags through writeStringArray. Ints,
     * booleans and strings go directly on the parcel.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val subscription = `object` as LandingSubscription
        parcel.writeString(subscription.alternativeDescription)
        Serializer.write(
            parcel,
            subscription.backgroundImage,
            LandingImage::class.java
        )
        Serializer.writeArray(
            parcel,
            subscription.badges,
            SubscriptionBadge::class.java
        )
        parcel.writeString(subscription.groupDescription)
        parcel.writeInt(subscription.groupId)
        parcel.writeString(subscription.groupPriority)
        parcel.writeString(subscription.groupTitle)
        Serializer.write(
            parcel,
            subscription.gupBackgroundNarrow,
            LandingImage::class.java
        )
        Serializer.write(
            parcel,
            subscription.gupBackground,
            LandingImage::class.java
        )
        parcel.writeString(subscription.icon)
        parcel.writeInt(subscription.id)
        parcel.writeBoolean(subscription.isAffiliate)
        parcel.writeBoolean(subscription.isBundle)
        Serializer.writeArray(
            parcel,
            subscription.pageElements,
            PageElement::class.java
        )
        parcel.writeBoolean(subscription.purchasable)
        parcel.writeBoolean(subscription.subscriptionActive)
        parcel.writeInt(subscription.subscriptionId)
        parcel.writeInt(subscription.svodId)
        Serializer.writeStringArray(parcel, subscription.tags)
        parcel.writeString(subscription.title)
    }

    /**
     * Mirrors write field by field. Many neighbouring fields share a type (the three LandingImage
     * fields, several ints, booleans and strings), so swapping two of them here or in write would
     * still compile while silently exchanging their values.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val subscription = `object` as LandingSubscription
        subscription.alternativeDescription = parcel.readString()
        subscription.backgroundImage = Serializer.read(
            parcel, LandingImage::class.java
        )
        subscription.badges = Serializer.readArray(
            parcel, SubscriptionBadge::class.java
        )
        subscription.groupDescription = parcel.readString()
        subscription.groupId = parcel.readInt()
        subscription.groupPriority = parcel.readString()
        subscription.groupTitle = parcel.readString()
        subscription.gupBackgroundNarrow = Serializer.read(
            parcel, LandingImage::class.java
        )
        subscription.gupBackground = Serializer.read(
            parcel, LandingImage::class.java
        )
        subscription.icon = parcel.readString()
        subscription.id = parcel.readInt()
        subscription.isAffiliate = parcel.readBoolean()
        subscription.isBundle = parcel.readBoolean()
        subscription.pageElements = Serializer.readArray(
            parcel, PageElement::class.java
        )
        subscription.purchasable = parcel.readBoolean()
        subscription.subscriptionActive = parcel.readBoolean()
        subscription.subscriptionId = parcel.readInt()
        subscription.svodId = parcel.readInt()
        subscription.tags = Serializer.readStringArray(parcel)
        subscription.title = parcel.readString()
    }

    /**
     * Assigns the property for one snake_case key and returns true, or returns false for any other
     * key without touching the instance. Integers and booleans go through tryParseInteger and
     * tryParseBoolean, and strings through getValueAsString. Images and the badges, pageElements
     * and tags arrays go through readObject and readArray with the optional jsonNode.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode?): Boolean {
        val subscription = `object` as LandingSubscription
        when (key) {
            "page_elements" -> subscription.pageElements = JacksonJsoner.readArray<PageElement?>(
                parser, jsonNode, PageElement::class.java
            )

            "svod_id" -> subscription.svodId = JacksonJsoner.tryParseInteger(parser)
            "gup_background_narrow" -> subscription.gupBackgroundNarrow =
                JacksonJsoner.readObject<LandingImage>(
                    parser, jsonNode, LandingImage::class.java
                )

            "subscription_id" -> subscription.subscriptionId = JacksonJsoner.tryParseInteger(parser)
            "badges" -> subscription.badges = JacksonJsoner.readArray<SubscriptionBadge?>(
                parser, jsonNode, SubscriptionBadge::class.java
            )

            "is_bundle" -> subscription.isBundle = JacksonJsoner.tryParseBoolean(parser)
            "subscription_active" -> subscription.subscriptionActive = JacksonJsoner.tryParseBoolean(
                parser
            )

            "gup_background_wide" -> subscription.gupBackground = JacksonJsoner.readObject<LandingImage>(
                parser, jsonNode, LandingImage::class.java
            )

            "group_description" -> subscription.groupDescription = parser.getValueAsString()
            "id" -> subscription.id = JacksonJsoner.tryParseInteger(parser)
            "icon" -> subscription.icon = parser.getValueAsString()
            "tags" -> subscription.tags = JacksonJsoner.readArray<String?>(
                parser, jsonNode, String::class.java
            )

            "title" -> subscription.title = parser.getValueAsString()
            "is_affiliate" -> subscription.isAffiliate = JacksonJsoner.tryParseBoolean(parser)
            "group_priority" -> subscription.groupPriority = parser.getValueAsString()
            "group_id" -> subscription.groupId = JacksonJsoner.tryParseInteger(parser)
            "purchasable" -> subscription.purchasable = JacksonJsoner.tryParseBoolean(parser)
            "group_title" -> subscription.groupTitle = parser.getValueAsString()
            "alternative_description" -> subscription.alternativeDescription =
                parser.getValueAsString()

            "background_image" -> subscription.backgroundImage =
                JacksonJsoner.readObject<LandingImage>(
                    parser, jsonNode, LandingImage::class.java
                )

            else -> return false
        }
        return true
    }

    /**
     * Strings, ints and booleans are assigned directly. Each LandingImage goes through
     * Copier.cloneObject, and the badges, pageElements and tags arrays go through
     * Copier.cloneArray with their element class, rather than being assigned by reference.
     */
    override fun clone(source: Any): Any {
        val subscription = source as LandingSubscription
        val destination = LandingSubscription()
        destination.alternativeDescription = subscription.alternativeDescription
        destination.backgroundImage = Copier.cloneObject(
            LandingImage::class.java,
            subscription.backgroundImage
        )
        destination.badges = Copier.cloneArray(
            subscription.badges,
            SubscriptionBadge::class.java
        )
        destination.groupDescription = subscription.groupDescription
        destination.groupId = subscription.groupId
        destination.groupPriority = subscription.groupPriority
        destination.groupTitle = subscription.groupTitle
        destination.gupBackgroundNarrow = Copier.cloneObject(
            LandingImage::class.java,
            subscription.gupBackgroundNarrow
        )
        destination.gupBackground = Copier.cloneObject<LandingImage?>(
            LandingImage::class.java,
            subscription.gupBackground
        )
        destination.icon = subscription.icon
        destination.id = subscription.id
        destination.isAffiliate = subscription.isAffiliate
        destination.isBundle = subscription.isBundle
        destination.pageElements = Copier.cloneArray(
            subscription.pageElements,
            PageElement::class.java
        )
        destination.purchasable = subscription.purchasable
        destination.subscriptionActive = subscription.subscriptionActive
        destination.subscriptionId = subscription.subscriptionId
        destination.svodId = subscription.svodId
        destination.tags = Copier.cloneArray(
            subscription.tags,
            String::class.java
        )
        destination.title = subscription.title
        return destination
    }
}
