/*
 * Maps a LandingBlock to and from a binary Parcel and snake_case JSON, and clones, hashes and
 * compares it. Besides plain strings and an Int id, a block holds four nested LandingImage
 * objects, a BlockType enum and an array of LandingWidget. Nested values go through Serializer in
 * binary form, through JacksonJsoner in JSON and through Copier when cloning, each given the
 * element class. The binary pair depends on both sides keeping one field order. getFieldsParameter
 * lists the same JSON keys that read(fieldName, ...) accepts, together with the nested widget and
 * image keys.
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
import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.landing.LandingBlock
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.landing.LandingWidget

/**
 * Stateless mapper, so one instance can be reused for every LandingBlock.
 */
class LandingBlockObjectMap : ObjectMap<LandingBlock> {
    override fun getCurrentVersion() = -185139296
    /**
     * The layout is positional: iconName first, then three images, the enum, the strings, the id,
     * the main icon image, more strings, the widgets array and the two subscription strings. Every
     * nested value is passed with its class so Serializer can write it. Any change in order or
     * type here, such as switching id to writeString, has to be made in read(value, parcel) at the
     * same position, or all later fields are read as the wrong kind.
     */
    override fun write(value: Any, parcel: Parcel) {
        val data = value as LandingBlock
        parcel.writeString(data.iconName)
        Serializer.write(parcel, data.additionalIconImage, LandingImage::class.java)
        Serializer.write(parcel, data.backgroundImage, LandingImage::class.java)
        Serializer.write(parcel, data.backgroundImageNarrow, LandingImage::class.java)
        Serializer.writeEnum(parcel, data.blockType)
        parcel.writeString(data.disclaimer)
        parcel.writeString(data.grootIdentifier)
        parcel.writeString(data.hru)
        parcel.writeInt(data.id)
        Serializer.write(parcel, data.mainIconImage, LandingImage::class.java)
        parcel.writeString(data.mainText)
        parcel.writeString(data.subtitle)
        parcel.writeString(data.title)
        Serializer.writeArray(parcel, data.widgets, LandingWidget::class.java)
        parcel.writeString(data.withSubscription)
        parcel.writeString(data.withoutSubscription)
    }

    /**
     * Mirrors write step for step. Each Serializer call consumes exactly what its matching write
     * produced, so one step out of place shifts every read that follows it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun read(value: Any, parcel: Parcel) {
        val data = value as LandingBlock
        data.iconName = parcel.readString()
        // Serializer.read's result is cast to the nullable LandingImage type, so an image that
        // comes back as null leaves the property null instead of failing the cast.
        data.additionalIconImage = Serializer.read(parcel, LandingImage::class.java) as LandingImage?
        data.backgroundImage = Serializer.read(parcel, LandingImage::class.java) as LandingImage?
        data.backgroundImageNarrow = Serializer.read(parcel, LandingImage::class.java) as LandingImage?
        data.blockType = Serializer.readEnum<BlockType>(parcel, BlockType::class.java)
        data.disclaimer = parcel.readString()
        data.grootIdentifier = parcel.readString()
        data.hru = parcel.readString()
        data.id = parcel.readInt()
        data.mainIconImage = Serializer.read(parcel, LandingImage::class.java) as LandingImage?
        data.mainText = parcel.readString()
        data.subtitle = parcel.readString()
        data.title = parcel.readString()
        // The widgets array result is cast without a check to Array<LandingWidget>?. That cast is
        // not checked at run time, so a wrong element type only shows up when an element is used.
        data.widgets = Serializer.readArray(parcel, LandingWidget::class.java) as Array<LandingWidget>?
        data.withSubscription = parcel.readString()
        data.withoutSubscription = parcel.readString()
    }

    /**
     * JSON keys are snake_case and do not always match the property names. It returns true when a
     * known key was consumed into data, and false otherwise, leaving data unchanged. Images and
     * the widgets array are read through JacksonJsoner with their class, while the strings take
     * valueAsString directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun read(fieldName: String, content: Any, parser: JsonParser, node: JsonNode): Boolean {
        val data = content as LandingBlock
        when (fieldName) {
            "subtitle" -> {
                data.subtitle = parser.valueAsString
                return true
            }
            "without_subscription" -> {
                data.withoutSubscription = parser.valueAsString
                return true
            }
            "background_image_narrow" -> {
                data.backgroundImageNarrow = JacksonJsoner.readObject(parser, node, LandingImage::class.java)
                return true
            }
            "main_text" -> {
                data.mainText = parser.valueAsString
                return true
            }
            "additional_icon_design_system" -> {
                data.iconName = parser.valueAsString
                return true
            }
            "id" -> {
                data.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "hru" -> {
                data.hru = parser.valueAsString
                return true
            }
            "title" -> {
                data.title = parser.valueAsString
                return true
            }
            "with_subscription" -> {
                data.withSubscription = parser.valueAsString
                return true
            }
            "disclaimer" -> {
                data.disclaimer = parser.valueAsString
                return true
            }
            "additional_icon_image" -> {
                data.additionalIconImage = JacksonJsoner.readObject(parser, node, LandingImage::class.java)
                return true
            }
            "main_icon_image" -> {
                data.mainIconImage = JacksonJsoner.readObject(parser, node, LandingImage::class.java)
                return true
            }
            "block_type" -> {
                data.blockType = JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString)
                return true
            }
            "widgets" -> {
                data.widgets = JacksonJsoner.readArray<LandingWidget>(parser, node, LandingWidget::class.java) as Array<LandingWidget>?
                return true
            }
            "background_image" -> {
                data.backgroundImage = JacksonJsoner.readObject(parser, node, LandingImage::class.java)
                return true
            }
            "groot_identifier" -> {
                data.grootIdentifier = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Returns one comma-separated string. It starts with the top-level keys that read accepts,
     * then lists entries of the form path.name-name, where hyphens join the leaf keys under that
     * dotted path. For example, main_icon_image.content_format-height-url-width names four keys
     * inside main_icon_image. Nested paths such as widgets.action_params go deeper than
     * LandingBlock and describe the keys of the widget objects.
     */
    override fun getFieldsParameter(): String? = "additional_icon_design_system,block_type,disclaimer,groot_identifier,hru,id,main_text,subtitle,title,with_subscription,without_subscription,additional_icon_image.content_format-height-url-width,background_image.content_format-height-url-width,background_image_narrow.content_format-height-url-width,main_icon_image.content_format-height-url-width,widgets.action-album_video_link-bundle_price-caption-caption_image-color-currency_symbol-description-groot_identifier-group_name-has_action-hru-icon-id-old_price-portrait_video_link-subtitle-text-text1-text2-text3-type-uiType,widgets.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,widgets.album_video_preview_image.content_format-height-url-width,widgets.background_image.content_format-height-url-width,widgets.features.additional_icon_design_system-subtitle-title-with_subscription-without_subscription,widgets.features.additional_icon_image.content_format-height-url-width,widgets.icons.icon_name-picture_name-subscription_badge_brand-subscription_badge_style-type,widgets.list_elements.icon-icon_color-subtitle-title-with_subscription-without_subscription,widgets.portrait_video_preview_image.content_format-height-url-width,widgets.subs.icon-icon_style-price-subtitle"

    override fun create(): Any = LandingBlock()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LandingBlock>(size) as Array<Any?>

    /**
     * The four images and the widgets array are copied through Copier with their class, so the
     * clone does not share them with the source. Strings, the enum constant and the Int id are
     * copied as they are.
     */
    @Suppress("UNCHECKED_CAST")
    override fun clone(value: Any): Any {
        val data = value as LandingBlock
        val result = LandingBlock()
        result.iconName = data.iconName
        result.additionalIconImage = Copier.cloneObject(LandingImage::class.java, data.additionalIconImage)
        result.backgroundImage = Copier.cloneObject(LandingImage::class.java, data.backgroundImage)
        result.backgroundImageNarrow = Copier.cloneObject(LandingImage::class.java, data.backgroundImageNarrow)
        result.blockType = data.blockType
        result.disclaimer = data.disclaimer
        result.grootIdentifier = data.grootIdentifier
        result.hru = data.hru
        result.id = data.id
        result.mainIconImage = Copier.cloneObject(LandingImage::class.java, data.mainIconImage)
        result.mainText = data.mainText
        result.subtitle = data.subtitle
        result.title = data.title
        result.widgets = Copier.cloneArray<LandingWidget>(data.widgets, LandingWidget::class.java) as Array<LandingWidget>?
        result.withSubscription = data.withSubscription
        result.withoutSubscription = data.withoutSubscription
        return result
    }

    /**
     * Folds the sixteen fields in with the 31 multiplier, in the same order as equals. Nested
     * images and the enum use their own hashCode, and a null adds 0. id is added as is, so a block
     * with id 5 and all other fields null hashes to 31^15 * (31 + 5) after Int wrapping.
     */
    override fun hashCode(value: BaseValue): Int {
        val data = value as LandingBlock
        var hash: Int = 1
        hash = 31 * hash + (data.iconName?.hashCode() ?: 0)
        hash = 31 * hash + (Objects.hashCode(data.additionalIconImage))
        hash = 31 * hash + (Objects.hashCode(data.backgroundImage))
        hash = 31 * hash + (Objects.hashCode(data.backgroundImageNarrow))
        hash = 31 * hash + (Objects.hashCode(data.blockType))
        hash = 31 * hash + (data.disclaimer?.hashCode() ?: 0)
        hash = 31 * hash + (data.grootIdentifier?.hashCode() ?: 0)
        hash = 31 * hash + (data.hru?.hashCode() ?: 0)
        hash = 31 * hash + data.id
        hash = 31 * hash + (Objects.hashCode(data.mainIconImage))
        hash = 31 * hash + (data.mainText?.hashCode() ?: 0)
        hash = 31 * hash + (data.subtitle?.hashCode() ?: 0)
        hash = 31 * hash + (data.title?.hashCode() ?: 0)
        // Arrays.hashCode is based on the widget contents, and a null array gives 0.
        // Objects.hashCode would use the array's identity and break agreement with the
        // Arrays.equals in equals.
        hash = 31 * hash + (Arrays.hashCode(data.widgets))
        hash = 31 * hash + (data.withSubscription?.hashCode() ?: 0)
        hash = 31 * hash + (Objects.hashCode(data.withoutSubscription))
        return hash
    }

    /**
     * right must be a LandingBlock, or the cast throws ClassCastException. Nested images are
     * compared with their own equals, widgets element by element through Arrays.equals, and id
     * with ==. Two null arrays count as equal, but a null array never equals an empty one.
     */
    override fun equals(left: BaseValue, right: Any): Boolean {
        val data1 = left as LandingBlock
        val data2 = right as LandingBlock
        return Objects.equals(data1.iconName, data2.iconName) && Objects.equals(data1.additionalIconImage, data2.additionalIconImage) && Objects.equals(data1.backgroundImage, data2.backgroundImage) && Objects.equals(data1.backgroundImageNarrow, data2.backgroundImageNarrow) && Objects.equals(data1.blockType, data2.blockType) && Objects.equals(data1.disclaimer, data2.disclaimer) && Objects.equals(data1.grootIdentifier, data2.grootIdentifier) && Objects.equals(data1.hru, data2.hru) && (data1.id == data2.id) && Objects.equals(data1.mainIconImage, data2.mainIconImage) && Objects.equals(data1.mainText, data2.mainText) && Objects.equals(data1.subtitle, data2.subtitle) && Objects.equals(data1.title, data2.title) && Arrays.equals(data1.widgets, data2.widgets) && Objects.equals(data1.withSubscription, data2.withSubscription) && Objects.equals(data1.withoutSubscription, data2.withoutSubscription)
    }
}
