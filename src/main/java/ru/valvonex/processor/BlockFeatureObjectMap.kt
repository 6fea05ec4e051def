/*
 * Converts BlockFeature, which holds five strings and one nested LandingImage, between JSON, a
 * binary Parcel and copies. The JSON key additional_icon_design_system fills iconName, and
 * additional_icon_image is parsed as a whole LandingImage through JacksonJsoner.readObject. Every
 * other key goes into the field with the matching name. The Parcel methods read and write the
 * fields in one fixed order, with the image handed to Serializer between iconName and subtitle, so
 * changing either method means changing the other. equals and hashCode walk the same six fields in
 * that same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.BlockFeature
import ru.valvonex.models.landing.LandingImage

class BlockFeatureObjectMap : ObjectMap<BlockFeature> {
    /**
     * The order mirrors write: iconName, image, subtitle, title, withSubscription,
     * withoutSubscription. Reading in any other order would assign values to the wrong fields.
     */
    override fun read(o: Any, parcel: Parcel) {
        val feature = o as BlockFeature
        feature.iconName = parcel.readString()
        feature.additionalIconImage = Serializer.read(parcel, LandingImage::class.java) as LandingImage?
        feature.subtitle = parcel.readString()
        feature.title = parcel.readString()
        feature.withSubscription = parcel.readString()
        feature.withoutSubscription = parcel.readString()
    }

    /**
     * Returns false for an unknown or null key without touching the object, and true once a known
     * key has been stored.
     */
    override fun read(s: String?, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val feature = o as BlockFeature
        when (s) {
            "additional_icon_design_system" -> feature.iconName = parser.valueAsString
            "additional_icon_image" -> feature.additionalIconImage =
                JacksonJsoner.readObject(parser, node, LandingImage::class.java) as LandingImage?
            "subtitle" -> feature.subtitle = parser.valueAsString
            "title" -> feature.title = parser.valueAsString
            "with_subscription" -> feature.withSubscription = parser.valueAsString
            "without_subscription" -> feature.withoutSubscription = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Strings are assigned directly because Kotlin strings are immutable; only the nested image is
     * passed through Copier.cloneObject.
     */
    override fun clone(o: Any): Any {
        val feature = o as BlockFeature
        val feature1 = BlockFeature()
        feature1.iconName = feature.iconName
        feature1.additionalIconImage =
            Copier.cloneObject(LandingImage::class.java, feature.additionalIconImage) as LandingImage?
        feature1.subtitle = feature.subtitle
        feature1.title = feature.title
        feature1.withSubscription = feature.withSubscription
        feature1.withoutSubscription = feature.withoutSubscription
        return feature1
    }

    override fun create(): Any = BlockFeature()

    /**
     * The array's runtime type is BlockFeature[] and the cast to Array<Any?> only changes the
     * static type, so storing anything that is not a BlockFeature fails with ArrayStoreException.
     */
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<BlockFeature>(i) as Array<Any?>

    override fun equals(value: BaseValue, o: Any): Boolean {
        val feature = value as BlockFeature
        val feature1 = o as BlockFeature
        return feature.iconName == feature1.iconName &&
                feature.additionalIconImage == feature1.additionalIconImage &&
                feature.subtitle == feature1.subtitle &&
                feature.title == feature1.title &&
                feature.withSubscription == feature1.withSubscription &&
                feature.withoutSubscription == feature1.withoutSubscription
    }

    override fun getCurrentVersion(): Int = -1672954348

    /**
     * Lists the same keys that the JSON read accepts; the image's subfields follow a dot and are
     * separated by dashes.
     */
    override fun getFieldsParameter(): String =
        "additional_icon_design_system,subtitle,title,with_subscription,without_subscription,additional_icon_image.content_format-height-url-width"

    /**
     * With every field null, the result is 31 multiplied six times, 31^6 = 887503681. A null value
     * throws at the !!.
     */
    override fun hashCode(value: BaseValue?): Int {
        val feature = value as BlockFeature?
        var result = 31 + if (feature!!.iconName == null) 0 else feature.iconName!!.hashCode()
        result = 31 * result + if (feature.additionalIconImage == null) 0 else feature.additionalIconImage!!.hashCode()
        result = 31 * result + if (feature.subtitle == null) 0 else feature.subtitle!!.hashCode()
        result = 31 * result + if (feature.title == null) 0 else feature.title!!.hashCode()
        result = 31 * result + if (feature.withSubscription == null) 0 else feature.withSubscription!!.hashCode()
        result = 31 * result + if (feature.withoutSubscription == null) 0 else feature.withoutSubscription!!.hashCode()
        return result
    }

    override fun write(o: Any, parcel: Parcel) {
        val feature = o as BlockFeature
        parcel.writeString(feature.iconName)
        Serializer.write(parcel, feature.additionalIconImage, LandingImage::class.java)
        parcel.writeString(feature.subtitle)
        parcel.writeString(feature.title)
        parcel.writeString(feature.withSubscription)
        parcel.writeString(feature.withoutSubscription)
    }
}
