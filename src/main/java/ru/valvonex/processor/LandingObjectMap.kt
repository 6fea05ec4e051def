/*
 * Maps Landing, which holds a LandingBlock array plus a display type, an identifier, a paywall
 * flag and a title, to and from a Parcel and a streamed JSON parser. It also supplies copy,
 * equality, hashing and creation. The blocks array is the one nested part. Parcel and JSON reading
 * hand it to Serializer.readArray and JacksonJsoner.readArray with the element class, cloning goes
 * through Copier.cloneArray, and equality and hashing go through java.util.Arrays. JSON keys are
 * snake_case while the properties are camelCase, so the link between them exists only in the key
 * names of the JSON read.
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
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.LandingBlock

class LandingObjectMap : ObjectMap<Landing> {
    /**
     * Order must match write: the blocks array, the display type enum, the identifier string, the
     * paywall boolean, then the title string.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val landing = `object` as Landing
        landing.blocks = Serializer.readArray(parcel, LandingBlock::class.java)
        landing.displayType = Serializer.readEnum(parcel, DisplayType::class.java)
        landing.grootIdentifier = parcel.readString()
        landing.paywall = parcel.readBoolean()
        landing.title = parcel.readString()
    }

    override fun read(fieldName: String, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val landing = `object` as Landing
        when (fieldName) {
            "blocks" -> {
                // Unlike the scalar keys, this branch also passes the JsonNode. The array value
                // goes to JacksonJsoner.readArray together with LandingBlock as the element class.
                landing.blocks = JacksonJsoner.readArray(parser, node, LandingBlock::class.java)
                return true
            }
            "display_type" -> {
                landing.displayType = JacksonJsoner.readEnum(DisplayType::class.java, parser.getValueAsString())
                return true
            }
            "groot_identifier" -> {
                landing.grootIdentifier = parser.getValueAsString()
                return true
            }
            "paywall" -> {
                landing.paywall = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "title" -> {
                landing.title = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    override fun clone(source: Any?): Any? {
        val src = source as Landing
        val dst = Landing()
        // Only blocks is routed through Copier, given the element class. The enum, the boolean and
        // the strings are assigned directly.
        dst.blocks = Copier.cloneArray(src.blocks, LandingBlock::class.java)
        dst.displayType = src.displayType
        dst.grootIdentifier = src.grootIdentifier
        dst.paywall = src.paywall
        dst.title = src.title
        return dst
    }

    override fun create(): Landing {
        return Landing()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<Landing>(length)
    }

    override fun equals(r: BaseValue, l: Any?): Boolean {
        val rv = r as Landing
        val lv = l as Landing
        // Arrays.equals compares the block arrays element by element using each element's equals,
        // and treats two null arrays as equal.
        return (Arrays.equals(rv.blocks, lv.blocks) && Objects.equals(rv.displayType, lv.displayType)
                && Objects.equals(rv.grootIdentifier, lv.grootIdentifier)
                && rv.paywall == lv.paywall && Objects.equals(rv.title, lv.title))
    }

    override fun getCurrentVersion(): Int {
        return 230581575
    }

    /**
     * The string is a comma-separated list of field paths. Top-level names such as display_type
     * come first, then dotted paths into blocks, its widgets and their images. Each dotted path is
     * followed by the nested field names joined with hyphens, for example
     * blocks.background_image.content_format-height-url-width.
     */
    override fun getFieldsParameter(): String? {
        return "display_type,groot_identifier,title,blocks.additional_icon_design_system-block_type-disclaimer-groot_identifier-hru-id-main_text-subtitle-title-with_subscription-without_subscription,blocks.additional_icon_image.content_format-height-url-width,blocks.background_image.content_format-height-url-width,blocks.background_image_narrow.content_format-height-url-width,blocks.main_icon_image.content_format-height-url-width,blocks.widgets.action-album_video_link-bundle_price-caption-caption_image-color-currency_symbol-description-groot_identifier-group_name-has_action-hru-icon-id-old_price-portrait_video_link-subtitle-text-text1-text2-text3-type-uiType,blocks.widgets.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,blocks.widgets.album_video_preview_image.content_format-height-url-width,blocks.widgets.background_image.content_format-height-url-width,blocks.widgets.features.additional_icon_design_system-subtitle-title-with_subscription-without_subscription,blocks.widgets.features.additional_icon_image.content_format-height-url-width,blocks.widgets.icons.icon_name-picture_name-subscription_badge_brand-subscription_badge_style-type,blocks.widgets.list_elements.icon-icon_color-subtitle-title-with_subscription-without_subscription,blocks.widgets.portrait_video_preview_image.content_format-height-url-width,blocks.widgets.subs.icon-icon_style-price-subtitle"
    }

    override fun hashCode(`object`: BaseValue): Int {
        val landing = `object` as Landing
        // Arrays.hashCode gives 0 for a null array. With no blocks, a null enum and strings, and
        // paywall false, the steps give 31, 961, 923521, then 924758 after adding 1237, and
        // finally 28667498.
        var hash = 31
        hash += Arrays.hashCode(landing.blocks)
        hash = hash * 31 + Objects.hashCode(landing.displayType)
        hash = (hash * 31 + Objects.hashCode(landing.grootIdentifier)) * 31
        hash += if (landing.paywall) 1231 else 1237
        hash = hash * 31 + Objects.hashCode(landing.title)
        return hash
    }

    /**
     * The blocks array is written first, with its element class, at the same position read takes
     * it from.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        val landing = `object` as Landing
        Serializer.writeArray(parcel, landing.blocks, LandingBlock::class.java)
        Serializer.writeEnum(parcel, landing.displayType)
        parcel.writeString(landing.grootIdentifier)
        parcel.writeBoolean(landing.paywall)
        parcel.writeString(landing.title)
    }
}
