/*
 * Maps a LandingWidget to and from JSON, a binary Parcel, copies, equality and hash codes, and
 * supplies the JSON field list to request for it. JSON reading goes key by key through read(name,
 * value, parser, node), which fills an instance made by create(). Parcel transport pairs write
 * with read(value, parcel), which must visit the same fields in the same order. Nested
 * LandingImage and ActionParams objects and the four block arrays are handed to Copier,
 * JacksonJsoner and Serializer by class. equals, hashCode and clone cover the same thirty-one
 * properties, so a new property has to be added in each method.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.landing.BlockFeature
import ru.valvonex.models.landing.BlockList
import ru.valvonex.models.landing.BlockSubs
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.landing.LandingWidget
import ru.valvonex.models.landing.WidgetType

/**
 * The object passed to every method is cast to LandingWidget (or taken as the source in clone), so
 * one stateless instance can serve any number of widgets.
 */
class LandingWidgetObjectMap : ObjectMap<LandingWidget> {
    override fun equals(value: BaseValue, other: Any?): Boolean {
        val v0 = value as LandingWidget
        val v1 = other as LandingWidget
        // Both arguments must be LandingWidget instances, because the casts throw otherwise.
        // Strings, ints and nested objects are compared with ==, which is null-aware. The four
        // arrays are compared element by element with contentEquals, and type is compared by
        // reference.
        return v0.action == v1.action
                && v0.actionParams == v1.actionParams
                && v0.albumVideoLink == v1.albumVideoLink
                && v0.albumVideoPreviewImage == v1.albumVideoPreviewImage
                && v0.backgroundImage == v1.backgroundImage
                && v0.bundlePrice == v1.bundlePrice
                && v0.caption == v1.caption
                && v0.caption_image == v1.caption_image
                && v0.color == v1.color
                && v0.currencySymbol == v1.currencySymbol
                && v0.description == v1.description
                && v0.features.contentEquals(v1.features)
                && v0.grootIdentifier == v1.grootIdentifier
                && v0.group_name == v1.group_name
                && v0.hasAction == v1.hasAction
                && v0.hru == v1.hru
                && v0.icon == v1.icon
                && v0.icons.contentEquals(v1.icons)
                && v0.id == v1.id
                && v0.lists.contentEquals(v1.lists)
                && v0.oldPrice == v1.oldPrice
                && v0.portraitVideoLink == v1.portraitVideoLink
                && v0.portraitVideoPreviewImage == v1.portraitVideoPreviewImage
                && v0.subs.contentEquals(v1.subs)
                && v0.subtitle == v1.subtitle
                && v0.text == v1.text
                && v0.text1 == v1.text1
                && v0.text2 == v1.text2
                && v0.text3 == v1.text3
                && v0.type === v1.type
                && v0.uiType == v1.uiType
    }

    /**
     * Returns a fixed constant. Nothing in this class reads it or gives it any other meaning.
     */
    override fun getCurrentVersion(): Int {
        return 1064236448
    }

    /**
     * Returns a blank widget for the two read methods to fill. It is also the instance that clone
     * builds its copy on.
     */
    override fun create(): Any {
        return LandingWidget()
    }

    /**
     * Top-level fields are separated by commas. A nested object or array is written as
     * prefix.sub-sub-sub, with dashes between its subfields; for example
     * "subs.icon-icon_style-price-subtitle" asks for four subfields of subs. features appears
     * twice because its additional_icon_image is a further nested object. The keys are the JSON
     * names that read(name, ...) matches, such as list_elements for lists.
     */
    override fun getFieldsParameter(): String {
        return "action,album_video_link,bundle_price,caption,caption_image,color,currency_symbol,description,groot_identifier,group_name,has_action,hru," +
                "icon,id,old_price,portrait_video_link,subtitle,text,text1,text2,text3,type,uiType," +
                "action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation," +
                "album_video_preview_image.content_format-height-url-width," +
                "background_image.content_format-height-url-width," +
                "features.additional_icon_design_system-subtitle-title-with_subscription-without_subscription," +
                "features.additional_icon_image.content_format-height-url-width," +
                "icons.icon_name-picture_name-subscription_badge_brand-subscription_badge_style-type," +
                "list_elements.icon-icon_color-subtitle-title-with_subscription-without_subscription," +
                "portrait_video_preview_image.content_format-height-url-width," +
                "subs.icon-icon_style-price-subtitle"
    }

    /**
     * Typed LandingWidget array filled with nulls, so callers get the right runtime element type
     * when building arrays of widgets.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<LandingWidget>(size)
    }

    /**
     * Builds a new LandingWidget from the source instead of changing superCloned, and returns it.
     */
    override fun clone(superCloned: Any): Any {
        val src = superCloned as LandingWidget
        val dst = LandingWidget()
        // Enums, strings, Boolean and Int values are assigned directly; these values are
        // immutable, so the copy and the source can share them.
        dst.action = src.action
        // Nested objects are copied through Copier.cloneObject with their class. The result is
        // cast back to the nullable property type.
        dst.actionParams = Copier.cloneObject(ActionParams::class.java, src.actionParams) as ActionParams?
        dst.albumVideoLink = src.albumVideoLink
        dst.albumVideoPreviewImage = Copier.cloneObject(LandingImage::class.java, src.albumVideoPreviewImage) as LandingImage?
        dst.backgroundImage = Copier.cloneObject(LandingImage::class.java, src.backgroundImage) as LandingImage?
        dst.bundlePrice = src.bundlePrice
        dst.caption = src.caption
        dst.caption_image = src.caption_image
        dst.color = src.color
        dst.currencySymbol = src.currencySymbol
        dst.description = src.description
        // Arrays go through Copier.cloneArray with the element class, so features, icons, lists
        // and subs get arrays of their own rather than the source's array.
        dst.features = Copier.cloneArray(src.features, BlockFeature::class.java) as Array<BlockFeature?>?
        dst.grootIdentifier = src.grootIdentifier
        dst.group_name = src.group_name
        dst.hasAction = src.hasAction
        dst.hru = src.hru
        dst.icon = src.icon
        dst.icons = Copier.cloneArray(src.icons, IconWidget::class.java) as Array<IconWidget?>?
        dst.id = src.id
        dst.lists = Copier.cloneArray(src.lists, BlockList::class.java) as Array<BlockList?>?
        dst.oldPrice = src.oldPrice
        dst.portraitVideoLink = src.portraitVideoLink
        dst.portraitVideoPreviewImage = Copier.cloneObject(LandingImage::class.java, src.portraitVideoPreviewImage) as LandingImage?
        dst.subs = Copier.cloneArray(src.subs, BlockSubs::class.java) as Array<BlockSubs?>?
        dst.subtitle = src.subtitle
        dst.text = src.text
        dst.text1 = src.text1
        dst.text2 = src.text2
        dst.text3 = src.text3
        dst.type = src.type
        dst.uiType = src.uiType
        return dst
    }

    /**
     * name is the current JSON key. It returns true when the key was consumed into the widget and
     * false for any other key, so the caller can deal with keys this map does not know. Some keys
     * differ from the property names: currency_symbol fills currencySymbol and list_elements fills
     * lists. uiType is matched in camelCase.
     */
    override fun read(name: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = value as LandingWidget
        // Scalar keys read the current token as text. Enums, the boolean and the int go through
        // JacksonJsoner helpers. Nested objects and arrays hand both the parser and the node to
        // readObject/readArray with the target class.
        when (name) {
            "action" -> o.action = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString) as Action?
            "uiType" -> o.uiType = parser.valueAsString
            "subtitle" -> o.subtitle = parser.valueAsString
            "description" -> o.description = parser.valueAsString
            "icon" -> o.icon = parser.valueAsString
            "color" -> o.color = parser.valueAsString
            "caption" -> o.caption = parser.valueAsString
            "caption_image" -> o.caption_image = parser.valueAsString
            "currency_symbol" -> o.currencySymbol = parser.valueAsString
            "old_price" -> o.oldPrice = parser.valueAsString
            "bundle_price" -> o.bundlePrice = parser.valueAsString
            "portrait_video_link" -> o.portraitVideoLink =
                parser.valueAsString
            "album_video_link" -> o.albumVideoLink = parser.valueAsString
            "text1" -> o.text1 = parser.valueAsString
            "text2" -> o.text2 = parser.valueAsString
            "text3" -> o.text3 = parser.valueAsString
            "text" -> o.text = parser.valueAsString
            "group_name" -> o.group_name = parser.valueAsString
            "groot_identifier" -> o.grootIdentifier = parser.valueAsString
            "hru" -> o.hru = parser.valueAsString
            "has_action" -> o.hasAction = JacksonJsoner.tryParseBoolean(parser)
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "type" -> o.type = JacksonJsoner.readEnum(
                WidgetType::class.java, parser.valueAsString
            ) as WidgetType?
            "icons" -> o.icons =
                (JacksonJsoner.readArray(parser, node, IconWidget::class.java) as Array<IconWidget?>?)
            "portrait_video_preview_image" -> o.portraitVideoPreviewImage =
                JacksonJsoner.readObject(parser, node, LandingImage::class.java) as LandingImage?
            "album_video_preview_image" -> o.albumVideoPreviewImage =
                JacksonJsoner.readObject(parser, node, LandingImage::class.java) as LandingImage?
            "background_image" -> o.backgroundImage =
                JacksonJsoner.readObject(parser, node, LandingImage::class.java) as LandingImage?
            "features" -> o.features =
                (JacksonJsoner.readArray(parser, node, BlockFeature::class.java) as Array<BlockFeature?>?)
            "list_elements" -> o.lists =
                (JacksonJsoner.readArray(parser, node, BlockList::class.java) as Array<BlockList?>?)
            "subs" -> o.subs =
                (JacksonJsoner.readArray(parser, node, BlockSubs::class.java) as Array<BlockSubs?>?)
            "action_params" -> o.actionParams =
                JacksonJsoner.readObject(parser, node, ActionParams::class.java) as ActionParams?
            else -> return false
        }
        // Reached only by the matched branches, because the else branch has already returned
        // false.
        return true
    }

    /**
     * The order of the writes is the Parcel layout. read(value, parcel) reads fields back by
     * position, so the two lists must stay in step; reordering or inserting in only one of them
     * shifts every later field. The fields are written in alphabetical order of their property
     * names.
     */
    override fun write(value: Any, parcel: Parcel) {
        val o = value as LandingWidget
        // Enums and nested objects go through Serializer with their class, while strings go
        // directly to the parcel.
        Serializer.writeEnum(parcel, o.action)
        Serializer.write(parcel, o.actionParams, ActionParams::class.java)
        parcel.writeString(o.albumVideoLink)
        Serializer.write(parcel, o.albumVideoPreviewImage, LandingImage::class.java)
        Serializer.write(parcel, o.backgroundImage, LandingImage::class.java)
        parcel.writeString(o.bundlePrice)
        parcel.writeString(o.caption)
        parcel.writeString(o.caption_image)
        parcel.writeString(o.color)
        parcel.writeString(o.currencySymbol)
        parcel.writeString(o.description)
        Serializer.writeArray(parcel, o.features, BlockFeature::class.java)
        parcel.writeString(o.grootIdentifier)
        parcel.writeString(o.group_name)
        // hasAction and id are written as plain primitives, unlike the nullable strings and
        // objects around them.
        parcel.writeBoolean(o.hasAction)
        parcel.writeString(o.hru)
        parcel.writeString(o.icon)
        Serializer.writeArray(parcel, o.icons, IconWidget::class.java)
        parcel.writeInt(o.id)
        Serializer.writeArray(parcel, o.lists, BlockList::class.java)
        parcel.writeString(o.oldPrice)
        parcel.writeString(o.portraitVideoLink)
        Serializer.write(parcel, o.portraitVideoPreviewImage, LandingImage::class.java)
        Serializer.writeArray(parcel, o.subs, BlockSubs::class.java)
        parcel.writeString(o.subtitle)
        parcel.writeString(o.text)
        parcel.writeString(o.text1)
        parcel.writeString(o.text2)
        parcel.writeString(o.text3)
        Serializer.writeEnum(parcel, o.type)
        parcel.writeString(o.uiType)
    }

    /**
     * Mirrors write exactly: the same thirty-one fields in the same order, with the same
     * Serializer or parcel call type for each.
     */
    override fun read(value: Any, parcel: Parcel) {
        val o = value as LandingWidget
        o.action = Serializer.readEnum(parcel, Action::class.java) as Action?
        o.actionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
        o.albumVideoLink = parcel.readString()
        o.albumVideoPreviewImage = Serializer.read(parcel, LandingImage::class.java) as LandingImage?
        o.backgroundImage = Serializer.read(parcel, LandingImage::class.java) as LandingImage?
        o.bundlePrice = parcel.readString()
        o.caption = parcel.readString()
        o.caption_image = parcel.readString()
        o.color = parcel.readString()
        o.currencySymbol = parcel.readString()
        o.description = parcel.readString()
        o.features = (Serializer.readArray(parcel, BlockFeature::class.java) as Array<BlockFeature?>?)
        o.grootIdentifier = parcel.readString()
        o.group_name = parcel.readString()
        // Read at the same position where write put the boolean, between group_name and hru.
        o.hasAction = parcel.readBoolean()
        o.hru = parcel.readString()
        o.icon = parcel.readString()
        o.icons = (Serializer.readArray(parcel, IconWidget::class.java) as Array<IconWidget?>?)
        o.id = parcel.readInt()
        o.lists = (Serializer.readArray(parcel, BlockList::class.java) as Array<BlockList?>?)
        o.oldPrice = parcel.readString()
        o.portraitVideoLink = parcel.readString()
        o.portraitVideoPreviewImage = Serializer.read(parcel, LandingImage::class.java) as LandingImage?
        o.subs = (Serializer.readArray(parcel, BlockSubs::class.java) as Array<BlockSubs?>?)
        o.subtitle = parcel.readString()
        o.text = parcel.readString()
        o.text1 = parcel.readString()
        o.text2 = parcel.readString()
        o.text3 = parcel.readString()
        o.type = Serializer.readEnum(parcel, WidgetType::class.java) as WidgetType?
        o.uiType = parcel.readString()
    }

    /**
     * Folds the same fields that equals compares into result, in the same order: result = 31 *
     * result + fieldHash. A null field contributes 0, so widgets that are equal under equals get
     * the same hash.
     */
    override fun hashCode(value: BaseValue): Int {
        val o: LandingWidget = value as LandingWidget
        var result = 1
        result = 31 * result + if ((o.action == null)) 0 else o.action.hashCode()
        result =
            31 * result + (if ((o.actionParams == null)) 0 else o.actionParams.hashCode())
        result =
            31 * result + (if ((o.albumVideoLink == null)) 0 else o.albumVideoLink.hashCode())
        result =
            31 * result + (if ((o.albumVideoPreviewImage == null)) 0 else o.albumVideoPreviewImage.hashCode())
        result =
            31 * result + (if ((o.backgroundImage == null)) 0 else o.backgroundImage.hashCode())
        result =
            31 * result + (if ((o.bundlePrice == null)) 0 else o.bundlePrice.hashCode())
        result = 31 * result + (if ((o.caption == null)) 0 else o.caption.hashCode())
        result =
            31 * result + (if ((o.caption_image == null)) 0 else o.caption_image.hashCode())
        result = 31 * result + (if ((o.color == null)) 0 else o.color.hashCode())
        result =
            31 * result + (if ((o.currencySymbol == null)) 0 else o.currencySymbol.hashCode())
        result =
            31 * result + (if ((o.description == null)) 0 else o.description.hashCode())
        // contentHashCode hashes the array element by element, which matches the contentEquals
        // used for features in equals.
        result = 31 * result + o.features.contentHashCode()
        result =
            31 * result + (if ((o.grootIdentifier == null)) 0 else o.grootIdentifier.hashCode())
        result =
            31 * result + (if ((o.group_name == null)) 0 else o.group_name.hashCode())
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = 31 * result + (if (o.hasAction) 1231 else 1237)
        result = 31 * result + (if ((o.hru == null)) 0 else o.hru.hashCode())
        result = 31 * result + (if ((o.icon == null)) 0 else o.icon.hashCode())
        result = 31 * result + o.icons.contentHashCode()
        // The int id is added as its own value.
        result = 31 * result + o.id
        result = 31 * result + o.lists.contentHashCode()
        result =
            31 * result + (if ((o.oldPrice == null)) 0 else o.oldPrice.hashCode())
        result =
            31 * result + (if ((o.portraitVideoLink == null)) 0 else o.portraitVideoLink.hashCode())
        result =
            31 * result + (if ((o.portraitVideoPreviewImage == null)) 0 else o.portraitVideoPreviewImage.hashCode())
        result = 31 * result + o.subs.contentHashCode()
        result =
            31 * result + (if ((o.subtitle == null)) 0 else o.subtitle.hashCode())
        result = 31 * result + (if ((o.text == null)) 0 else o.text.hashCode())
        result = 31 * result + (if ((o.text1 == null)) 0 else o.text1.hashCode())
        result = 31 * result + (if ((o.text2 == null)) 0 else o.text2.hashCode())
        result = 31 * result + (if ((o.text3 == null)) 0 else o.text3.hashCode())
        // The enum's hashCode matches the reference comparison of type in equals, because each
        // enum constant is a single instance.
        result =
            31 * result + (if ((o.type == null)) 0 else o.type.hashCode())
        result = 31 * result + (if ((o.uiType == null)) 0 else o.uiType.hashCode())
        return result
    }
}
