/*
 * Maps LightPromo objects to and from a Parcel and JSON, and supplies cloning, equality and
 * hashing over its 12 properties. read(Parcel) and write walk those properties in one shared
 * order, and read takes values back by position, so the two must stay aligned. The JSON read picks
 * one property per call by its JSON name. One property, promoImages, is named promo_images in JSON
 * and in the fields string. Nested models such as Control and PromoObjectInfo go through Copier,
 * Serializer and JacksonJsoner.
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
import ru.valvonex.models.Control
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.promo.PromoImage
import ru.valvonex.models.promo.PromoObjectInfo

/**
 * All methods cast their Any arguments to LightPromo, so passing any other type throws
 * ClassCastException.
 */
class LightPromoObjectMap : ObjectMap<LightPromo> {
    override fun clone(o: Any): Any {
        val another = o as LightPromo
        val cloned = LightPromo()
        // The String arrays click_audit and px_audit are handed to Copier with the String class,
        // the same as the model arrays. Scalar Strings and Ints below are assigned directly.
        cloned.click_audit = Copier.cloneArray(another.click_audit, String::class.java)
        cloned.id = another.id
        cloned.images = Copier.cloneArray(another.images, PromoImage::class.java)
        cloned.kind = another.kind
        cloned.main_action = Copier.cloneObject(Control::class.java, another.main_action)
        cloned.object_info = Copier.cloneObject(PromoObjectInfo::class.java, another.object_info)
        // images and promoImages are separate PromoImage arrays, and each is cloned, compared,
        // hashed and serialized on its own.
        cloned.promoImages =
            Copier.cloneArray(another.promoImages, PromoImage::class.java)
        cloned.px_audit = Copier.cloneArray(another.px_audit, String::class.java)
        cloned.synopsis = another.synopsis
        cloned.text_color = another.text_color
        cloned.title = another.title
        cloned.type = another.type
        return cloned
    }

    override fun create(): LightPromo = LightPromo()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LightPromo>(size)

    /**
     * Arrays are compared by content with Arrays.equals (two nulls are equal), objects and Strings
     * with Objects.equals, and the Ints id and kind with ==. The first mismatch ends the && chain.
     */
    override fun equals(v: BaseValue, o: Any): Boolean {
        val another1 = v as LightPromo
        val another2 = o as LightPromo
        return Arrays.equals(another1.click_audit, another2.click_audit) &&
                another1.id == another2.id &&
                Arrays.equals(another1.images, another2.images) &&
                another1.kind == another2.kind &&
                Objects.equals(another1.main_action, another2.main_action) &&
                Objects.equals(another1.object_info, another2.object_info) &&
                Arrays.equals(another1.promoImages, another2.promoImages) &&
                Arrays.equals(another1.px_audit, another2.px_audit) &&
                Objects.equals(another1.synopsis, another2.synopsis) &&
                Objects.equals(another1.text_color, another2.text_color) &&
                Objects.equals(another1.title, another2.title) &&
                Objects.equals(another1.type, another2.type)
    }

    override fun getCurrentVersion(): Int = 1140644500

    /**
     * Entries are comma-separated. A nested model appears as a dotted path and then hyphen-joined
     * field names. main_action appears twice, once for its own fields and once as
     * main_action.action_params for the nested object. object_info expands into several paths,
     * down to object_info.seasons.ivi_release_info. The last entry uses the JSON name
     * promo_images, not the property name.
     */
    override fun getFieldsParameter(): String = "click_audit,id,kind,px_audit,synopsis,text_color,title,type,images.content_format-id-url,main_action.action-caption-deeplink-groot_identifier-has_gradient-icon-type,main_action.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,object_info.extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,object_info.fake-genres-id-kind-restrict-short_description,object_info.ivi_release_info.date_interval_max-date_interval_min,object_info.posters.content_format-id-path-type-url,object_info.rating.actors-director-main-pretty-story-votes,object_info.seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,object_info.seasons.ivi_release_info.date_interval_max-date_interval_min,object_info.shields.color-ds_style-icon-id-name-place-short_name-type,object_info.title_image.background_img_type-height-type-url-width,promo_images.content_format-id-url"

    /**
     * Starts at 1 and, for each property, multiplies by 31 and adds its hash, in the same order
     * equals compares them. With every nullable property null and id = kind = 0, each step adds 0
     * and the result is 31^12, wrapped to Int.
     */
    override fun hashCode(v: BaseValue): Int {
        val another = v as LightPromo
        var hash = 1
        hash = hash * 31 + Arrays.hashCode(another.click_audit)
        hash = hash * 31 + another.id
        hash = hash * 31 + Arrays.hashCode(another.images)
        hash = hash * 31 + another.kind
        hash = hash * 31 + Objects.hashCode(another.main_action)
        hash = hash * 31 + Objects.hashCode(another.object_info)
        hash = hash * 31 + Arrays.hashCode(another.promoImages)
        hash = hash * 31 + Arrays.hashCode(another.px_audit)
        hash = hash * 31 + Objects.hashCode(another.synopsis)
        hash = hash * 31 + Objects.hashCode(another.text_color)
        hash = hash * 31 + Objects.hashCode(another.title)
        hash = hash * 31 + Objects.hashCode(another.type)
        return hash
    }

    /**
     * Reads back in write's exact order. String arrays use readStringArray, model arrays use
     * readArray with their class, and the four Strings at the end use readString.
     */
    override fun read(o: Any, p: Parcel) {
        val another = o as LightPromo
        another.click_audit = Serializer.readStringArray(p)
        another.id = p.readInt()
        another.images = Serializer.readArray(p, PromoImage::class.java)
        another.kind = p.readInt()
        another.main_action = Serializer.read(p, Control::class.java)
        another.object_info = Serializer.read(p, PromoObjectInfo::class.java)
        another.promoImages = Serializer.readArray(p, PromoImage::class.java)
        another.px_audit = Serializer.readStringArray(p)
        another.synopsis = p.readString()
        another.text_color = p.readString()
        another.title = p.readString()
        another.type = p.readString()
    }

    /**
     * Returns true after setting the property for one of the 12 known JSON names, and false,
     * reading nothing, for any other.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean {
        val another = o as LightPromo
        return when (fieldName) {
            "click_audit" -> {
                another.click_audit =
                    JacksonJsoner.readArray(jp, node, String::class.java)
                true
            }
            "id" -> {
                another.id = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "images" -> {
                another.images =
                    JacksonJsoner.readArray(jp, node, PromoImage::class.java)
                true
            }
            "kind" -> {
                another.kind = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "main_action" -> {
                another.main_action =
                    JacksonJsoner.readObject(jp, node, Control::class.java)
                true
            }
            "object_info" -> {
                another.object_info =
                    JacksonJsoner.readObject(jp, node, PromoObjectInfo::class.java)
                true
            }
            "promo_images" -> {
                another.promoImages =
                    JacksonJsoner.readArray(jp, node, PromoImage::class.java)
                true
            }
            "px_audit" -> {
                another.px_audit =
                    JacksonJsoner.readArray(jp, node, String::class.java)
                true
            }
            "synopsis" -> {
                // A JSON null gives null through getValueAsString, so synopsis, text_color, title
                // and type can be null afterwards.
                another.synopsis = jp.valueAsString
                true
            }
            "text_color" -> {
                another.text_color = jp.valueAsString
                true
            }
            "title" -> {
                another.title = jp.valueAsString
                true
            }
            "type" -> {
                another.type = jp.valueAsString
                true
            }

            else -> false
        }
    }

    /**
     * The order of these calls is the parcel layout. A change here needs the same change at the
     * same place in read(Parcel), or every later value is read into the wrong property.
     */
    override fun write(o: Any, p: Parcel) {
        val another = o as LightPromo
        Serializer.writeStringArray(p, another.click_audit)
        p.writeInt(another.id)
        Serializer.writeArray(p, another.images, PromoImage::class.java)
        p.writeInt(another.kind)
        Serializer.write(p, another.main_action, Control::class.java)
        Serializer.write(p, another.object_info, PromoObjectInfo::class.java)
        Serializer.writeArray(p, another.promoImages, PromoImage::class.java)
        Serializer.writeStringArray(p, another.px_audit)
        p.writeString(another.synopsis)
        p.writeString(another.text_color)
        p.writeString(another.title)
        p.writeString(another.type)
    }
}
