/*
 * Maps a VpkStory, the richest of these shapes. It has plain strings for title, subTitle and text,
 * single nested objects for the background image and badge, and arrays of texts, bullets and
 * buttons. The JSON read assigns strings straight from the parser and hands nested values to
 * JacksonJsoner with their element class. Parcel transfer goes through Serializer and copying
 * through Copier. Parcel read and write both follow the alphabetical order of the property names,
 * from backgroundUrl to title, and must change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Control
import ru.valvonex.models.SimpleIcon
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.models.popupnotification.VpkStory
import ru.valvonex.models.popupnotification.VpkText

class VpkStoryObjectMap : ObjectMap<VpkStory> {
    override fun getCurrentVersion(): Int {
        return 1080885010
    }

    override fun create(): VpkStory {
        return VpkStory()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkStory>(size)
    }

    override fun read(
        ValueName: String,
        value: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        value as VpkStory
        // JSON names differ from property names in two places: background_img fills backgroundUrl
        // and sub_title fills subTitle. Names outside the eight cases return false.
        when (ValueName) {
            "title" -> {
                value.title = parser.valueAsString
                return true
            }

            "texts" -> {
                value.texts = JacksonJsoner.readArray(
                    parser,
                    node,
                    VpkText::class.java
                )
                return true
            }

            "background_img" -> {
                value.backgroundUrl = JacksonJsoner.readObject(
                    parser,
                    node,
                    SimpleImageUrl::class.java
                )
                return true
            }

            "buttons" -> {
                // buttons become Control objects; their fields, including action_params, are
                // listed in getFieldsParameter.
                value.buttons = JacksonJsoner.readArray(
                    parser,
                    node,
                    Control::class.java
                )
                return true
            }

            "sub_title" -> {
                value.subTitle = parser.valueAsString
                return true
            }

            "bullets" -> {
                value.bullets = JacksonJsoner.readArray(
                    parser,
                    node,
                    VpkBullet::class.java
                )
                return true
            }

            "text" -> {
                value.text = parser.valueAsString
                return true
            }

            "badge" -> {
                // badge is read as a single SimpleIcon object, matching the
                // badge.color-icon-title-type entry of the field list.
                value.badge = JacksonJsoner.readObject(
                    parser,
                    node,
                    SimpleIcon::class.java
                )
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String {
        // Flattened request list with plain names for the top-level strings and name.sub-fields
        // for each nested object. A second entry, buttons.action_params, reaches one level deeper
        // into the buttons' action parameters.
        return "bullets,sub_title,text,title,background_img.background_img_type-height-type-url-width,badge.color-icon-title-type,buttons.action-caption-deeplink-groot_identifier-has_gradient-icon-type,buttons.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,texts.size-text"
    }

    override fun read(value: Any, parcel: Parcel) {
        value as VpkStory
        // Eight reads in the exact order of write: backgroundUrl, badge, bullets, buttons,
        // subTitle, text, texts, title. Inserting or moving a field on only one side shifts every
        // later field.
        value.backgroundUrl = Serializer.read(parcel, SimpleImageUrl::class.java)
        value.badge = Serializer.read(parcel, SimpleIcon::class.java)
        value.bullets = Serializer.readArray(parcel, VpkBullet::class.java)
        value.buttons = Serializer.readArray(parcel, Control::class.java)
        value.subTitle = parcel.readString()
        value.text = parcel.readString()
        value.texts = Serializer.readArray(parcel, VpkText::class.java)
        value.title = parcel.readString()
    }

    override fun clone(value: Any): VpkStory {
        value as VpkStory
        val clone: VpkStory = VpkStory()
        // The nested objects and arrays are cloned through Copier with their class, while the
        // three strings are assigned directly.
        clone.backgroundUrl = Copier.cloneObject(
            SimpleImageUrl::class.java,
            value.backgroundUrl
        )
        clone.badge = Copier.cloneObject(SimpleIcon::class.java, value.badge)
        clone.bullets = Copier.cloneArray(value.bullets, VpkBullet::class.java)
        clone.buttons = Copier.cloneArray(value.buttons, Control::class.java)
        clone.subTitle = value.subTitle
        clone.text = value.text
        clone.texts = Copier.cloneArray(value.texts, VpkText::class.java)
        clone.title = value.title
        return clone
    }

    override fun write(value: Any, parcel: Parcel) {
        value as VpkStory
        // Each nested write passes the same class that its matching read uses in read(value,
        // parcel).
        Serializer.write(parcel, value.backgroundUrl, SimpleImageUrl::class.java)
        Serializer.write(parcel, value.badge, SimpleIcon::class.java)
        Serializer.writeArray(parcel, value.bullets, VpkBullet::class.java)
        Serializer.writeArray(parcel, value.buttons, Control::class.java)
        parcel.writeString(value.subTitle)
        parcel.writeString(value.text)
        Serializer.writeArray(parcel, value.texts, VpkText::class.java)
        parcel.writeString(value.title)
    }

    override fun equals(value: BaseValue, o: Any?): Boolean {
        value as VpkStory
        val `object`: VpkStory = o as VpkStory
        // Single objects use Objects.equals. The three arrays use Arrays.equals, which compares
        // elements with their own equals and counts two null arrays as equal.
        return (Objects.equals(value.backgroundUrl, `object`.backgroundUrl) && Objects.equals(
            value.badge,
            `object`.badge
        ) && Arrays.equals(value.bullets, `object`.bullets) &&
                Arrays.equals(value.buttons, `object`.buttons) && Objects.equals(
            value.subTitle,
            `object`.subTitle
        ) && Objects.equals(value.text, `object`.text) && Arrays.equals(
            value.texts,
            `object`.texts
        ) && Objects.equals(value.title, `object`.title))
    }

    override fun hashCode(value: BaseValue): Int {
        value as VpkStory
        // Folds the same eight fields as equals with multiplier 31 in Int arithmetic, which wraps
        // on overflow. With every field null, the result is 31^8, which wraps to -1807454463.
        var hash: Int = 1
        hash = hash * 31 + Objects.hashCode(value.backgroundUrl)
        hash = hash * 31 + Objects.hashCode(value.badge)
        hash = hash * 31 + Arrays.hashCode(value.bullets)
        hash = hash * 31 + Arrays.hashCode(value.buttons)
        hash = hash * 31 + Objects.hashCode(value.subTitle)
        hash = hash * 31 + Objects.hashCode(value.text)
        hash = hash * 31 + Arrays.hashCode(value.texts)
        hash = hash * 31 + Objects.hashCode(value.title)
        return hash
    }
}
