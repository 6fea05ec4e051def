/*
 * Maps SuperVpkOverlay across a binary Parcel, JSON and in-memory copies, covering ten properties.
 * write and read(obj, parcel) share a fixed alphabetical order because the parcel holds values
 * only. Enums go through Serializer.writeEnum/readEnum, nested objects through
 * Serializer.write/read, and the places array through writeArray/readArray. The JSON read keys on
 * snake_case names, one field per call. getFieldsParameter returns a long path list that reaches
 * into nested data fields.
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
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.SvpkFinishType
import ru.valvonex.models.SvpkGrootDetails
import ru.valvonex.models.popupnotification.PopupNotificationPlace

class SuperVpkOverlayObjectMap : ObjectMap<SuperVpkOverlay> {
    override fun getCurrentVersion(): Int {
        return 1131013967
    }

    /**
     * Entries are separated by commas. A dotted prefix walks into nested objects, and a hyphen
     * joins sibling names under the same prefix. For example,
     * data.answers.answer_number-answer_text names answer_number and answer_text under
     * data.answers. Top-level entries such as rule_id and can_be_closed match the JSON keys
     * handled in read below.
     */
    override fun getFieldsParameter(): String? {
        return "can_be_closed,communication_type,data.close_action.action,data.top_block.text,finish_type,groot_details,groot_identifier,next_slide_time,places.ui_type,rule_id,scenario_id,data.action-bullets-site_section-sub_title-subscription_id-text-title-url,data.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,data.answers.answer_number-answer_text,data.background_icon.color-icon-title-type,data.background_img.background_img_type-height-type-url-width,data.background_video.background_img_type-height-type-url-width,data.badge.badge_type-color-icon-picture-size-title,data.bottom_block.background_url.background_img_type-height-type-url-width,data.bottom_block.texts.size-text,data.buttons.action-caption-deeplink-groot_identifier-has_gradient-icon-type,data.buttons.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,data.close_action.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,data.controls.action-bullets-caption-groot_identifier-icon-text-title,data.controls.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,data.error.buttons.action-caption-deeplink-groot_identifier-has_gradient-icon-type,data.error.buttons.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,data.error.subscription_id-text-title,data.icon.name-name_without_size,data.main_background_url.background_img_type-height-type-url-width,data.stories.background_img.background_img_type-height-type-url-width,data.stories.badge.color-icon-title-type,data.stories.bullets-sub_title-text-title,data.stories.buttons.action-caption-deeplink-groot_identifier-has_gradient-icon-type,data.stories.buttons.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,data.stories.texts.size-text,data.texts.size-text,data.timer.timer_text-timer_timestamp-timer_type,data.title_background_url.background_img_type-height-type-url-width,data.top_block.background_url.background_img_type-height-type-url-width"
    }

    /**
     * Wire order: canBeClosed, communicationType, data, finishType, grootDetails, grootIdentifier,
     * nextSlideTime, places, ruleId, scenarioId. read(obj, parcel) must consume exactly this
     * sequence, so a new property has to go in at the same position in both methods.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as SuperVpkOverlay
        parcel.writeBoolean(obj.canBeClosed)
        // Enums are written with writeEnum and read back by readEnum with the enum class. Each
        // slot therefore needs the same enum type on both sides.
        Serializer.writeEnum(parcel, obj.communicationType)
        Serializer.write(parcel, obj.data, SuperVpkData::class.java)
        Serializer.writeEnum(parcel, obj.finishType)
        Serializer.write(parcel, obj.grootDetails, SvpkGrootDetails::class.java)
        parcel.writeString(obj.grootIdentifier)
        parcel.writeInt(obj.nextSlideTime)
        // places is written with its element class and read back by readArray with that same
        // class, then cast to Array<PopupNotificationPlace>?.
        Serializer.writeArray(parcel, obj.places, PopupNotificationPlace::class.java)
        parcel.writeInt(obj.ruleId)
        parcel.writeInt(obj.scenarioId)
    }

    /**
     * Mutates the passed obj rather than returning one. Each read mirrors the write at the same
     * position; for example, the third value consumed is the SuperVpkData written third.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as SuperVpkOverlay
        obj.canBeClosed = parcel.readBoolean()
        obj.communicationType = Serializer.readEnum(parcel, SuperVpkCommunicationType::class.java) as SuperVpkCommunicationType?
        obj.data = Serializer.read(parcel, SuperVpkData::class.java) as SuperVpkData?
        obj.finishType = Serializer.readEnum(parcel, SvpkFinishType::class.java) as SvpkFinishType?
        obj.grootDetails = Serializer.read(parcel, SvpkGrootDetails::class.java) as SvpkGrootDetails?
        obj.grootIdentifier = parcel.readString()
        obj.nextSlideTime = parcel.readInt()
        obj.places = Serializer.readArray(parcel, PopupNotificationPlace::class.java) as Array<PopupNotificationPlace>?
        obj.ruleId = parcel.readInt()
        obj.scenarioId = parcel.readInt()
    }

    /**
     * Each branch converts one JSON value. Enums come from the raw string via readEnum, ints and
     * the boolean via tryParseInteger/tryParseBoolean, and nested objects and the array via
     * readObject/readArray with the current node. Branch order doesn't matter because dispatch is
     * by exact key, and an unrecognised key returns false with obj untouched.
     */
    override fun read(field: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as SuperVpkOverlay
        when (field) {
            "finish_type" -> {
                // For a JSON null token, Jackson's valueAsString yields null, and that null is
                // what readEnum receives here.
                obj.finishType = JacksonJsoner.readEnum(SvpkFinishType::class.java, parser.valueAsString) as SvpkFinishType?
                return true
            }
            "groot_details" -> {
                obj.grootDetails = JacksonJsoner.readObject(parser, node, SvpkGrootDetails::class.java) as SvpkGrootDetails?
                return true
            }
            "groot_identifier" -> {
                obj.grootIdentifier = parser.valueAsString
                return true
            }
            "rule_id" -> {
                obj.ruleId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "scenario_id" -> {
                obj.scenarioId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "can_be_closed" -> {
                obj.canBeClosed = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "next_slide_time" -> {
                obj.nextSlideTime = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "communication_type" -> {
                obj.communicationType = JacksonJsoner.readEnum(SuperVpkCommunicationType::class.java, parser.valueAsString) as SuperVpkCommunicationType?
                return true
            }
            "data" -> {
                obj.data = JacksonJsoner.readObject(parser, node, SuperVpkData::class.java) as SuperVpkData?
                return true
            }
            "places" -> {
                obj.places = JacksonJsoner.readArray(parser, node, PopupNotificationPlace::class.java) as Array<PopupNotificationPlace>?
                return true
            }
        }
        return false
    }

    override fun create(): Any? {
        return SuperVpkOverlay()
    }

    /**
     * All slots are null, and the runtime type is SuperVpkOverlay[], so storing another type
     * through the Array<Any?> view throws ArrayStoreException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SuperVpkOverlay>(size) as Array<Any?>
    }

    /**
     * Scalars, both enums and grootIdentifier are assigned directly. data and grootDetails go
     * through Copier.cloneObject, and places goes through Copier.cloneArray. These assignments run
     * in a different order from write, which is harmless because each one targets a separate
     * property.
     */
    override fun clone(obj: Any): Any {
        obj as SuperVpkOverlay
        val clone = SuperVpkOverlay()
        clone.canBeClosed = obj.canBeClosed
        clone.communicationType = obj.communicationType
        clone.finishType = obj.finishType
        clone.data = Copier.cloneObject(SuperVpkData::class.java, obj.data) as SuperVpkData?
        clone.grootDetails = Copier.cloneObject(SvpkGrootDetails::class.java, obj.grootDetails) as SvpkGrootDetails?
        clone.grootIdentifier = obj.grootIdentifier
        clone.nextSlideTime = obj.nextSlideTime
        clone.places = Copier.cloneArray(obj.places, PopupNotificationPlace::class.java) as Array<PopupNotificationPlace>?
        clone.ruleId = obj.ruleId
        clone.scenarioId = obj.scenarioId
        return clone
    }

    /**
     * places needs Arrays.equals because == on Kotlin arrays compares identity. Arrays.equals is
     * true for two null arrays, and for arrays whose elements are pairwise equal in the same
     * order.
     */
    override fun equals(o1: BaseValue, o2: Any): Boolean {
        o1 as SuperVpkOverlay
        o2 as SuperVpkOverlay
        return o1.canBeClosed == o2.canBeClosed
                && o1.communicationType == o2.communicationType
                && o1.data == o2.data
                && o1.finishType == o2.finishType
                && o1.grootDetails == o2.grootDetails
                && o1.grootIdentifier == o2.grootIdentifier
                && o1.nextSlideTime == o2.nextSlideTime
                && Arrays.equals(o1.places, o2.places)
                && o1.ruleId == o2.ruleId
                && o1.scenarioId == o2.scenarioId
    }

    /**
     * Mixes the same ten properties as equals, using Arrays.hashCode for places to match
     * Arrays.equals, so equal overlays hash alike. A null property adds 0, since both Kotlin's
     * Any?.hashCode and Arrays.hashCode give 0 for null. For example, starting from 1, canBeClosed
     * false gives 31 + 1237 = 1268, and a null communicationType then gives 31 * 1268 = 39308.
     */
    override fun hashCode(o: BaseValue): Int {
        o as SuperVpkOverlay
        var hash = 1
        hash = 31 * hash + if (o.canBeClosed) 1231 else 1237
        hash = 31 * hash + o.communicationType.hashCode()
        hash = 31 * hash + o.data.hashCode()
        hash = 31 * hash + o.finishType.hashCode()
        hash = 31 * hash + o.grootDetails.hashCode()
        hash = 31 * hash + o.grootIdentifier.hashCode()
        // Int properties add their raw value after the multiply, so nextSlideTime 5 turns h into
        // 31 * h + 5. Int overflow wraps silently.
        hash = 31 * hash + o.nextSlideTime
        hash = 31 * hash + Arrays.hashCode(o.places)
        hash = 31 * hash + o.ruleId
        hash = 31 * hash + o.scenarioId
        return hash
    }
}
