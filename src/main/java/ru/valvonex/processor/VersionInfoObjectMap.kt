/*
 * Maps VersionInfo, a settings record that carries player settings, device settings, password
 * rules and a parameters block, for the mapping framework. It creates instances and arrays, and it
 * clones, compares and hashes them over thirteen fields. It streams those same thirteen fields
 * through a Parcel in one fixed order and fills them from JSON by property name. Nested objects
 * and arrays, including the String array of formats, go to Copier, Serializer and JacksonJsoner
 * together with their classes.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.DeviceSettings
import ru.valvonex.models.PasswordRules
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.VersionInfoParameters
import ru.valvonex.models.player.settings.PlayerSettings

class VersionInfoObjectMap : ObjectMap<VersionInfo> {
    override fun getCurrentVersion(): Int {
        return 227703290
    }

    override fun getFieldsParameter(): String? {
        // A single comma-separated list. Nested names are written with dots, and sibling names
        // under one prefix are joined with hyphens, as in password_rules.max_length-min_length.
        // device_settings appears twice: once for exoPlayerSettings.enabled and once for its flat
        // fields. The formats entry uses the JSON spelling content_formats.
        return "adv_count_in_block,content_formats,description,device_settings.exoPlayerSettings.enabled,last_version_id,paywall,subsite_id,subsite_title,trial_available_period,version,device_settings.autoLogDrmError-board-brand-device-display-log-model-uhdEnabled-verimatrixId-version,parameters.GooglePlay_billing_rules-abr_default_bandwidth-abtest_exoplayer_for_mp4-add_email_authentication-add_email_registration-adv_request_wait_time-adv_show_wait_time-adv_wait_time-allow_phone_authentication-back_buffer_duration_ms-broadcasting_max_number_of_tries-broadcasting_one_try_timeout-buffer_for_playback_after_rebuffer_ms-buffer_for_playback_ms-change_profile_avatar-chromecast_disabled-com_supported_overlays-cookie_lifetime-critical_update-crossapp_search_request_interval-default_lang_code-default_mediaplayer-disable_fake_bufs_filter-disable_mad-disable_rvp_for_authorized-disable_voice_search-enable_dial-enable_easter_egg-enable_mraid-endscreen_nextvideo_timer-endscreen_variant-extended_logging_users-failed_version-feature_toggles-fz_show_payment_statement_button-ga_id-googlead_domains-image_compression_level-image_compression_level_new_promo-infinity_enabled-infinity_id-is_gdpr-kids_pin_required-max_buffer_ms-min_buffer_ms-new_movies_collection-no_cache_devices-no_cc_preview_devices-number_of_attempts-pin_recovery_methods-player_black_screen_devices-player_log_level-player_next_adv_request_delay-profile_watching_disabled-zenviren_chat_disabled-read_only_cache_all_devices-read_only_cache_devices-refresh_channels_row_on_install-replace_lang_checkbox-rocket_sampling_ratio-session_refresh_debounce-show_adv_refusing_button-show_login_by_code-simplified_logs_devices-start_guide_content_id-start_guide_first_frame-start_page_id-tvchannels_enabled-turn_off_cards_on_version-tvplus_enabled-use_channel_job_logging-use_memory_dependent_load_control-use_phone_mask-userecho_token-with_delete_account_button,parameters.android_player_config.preferred_peak_audio_bitrate_for_economy_mode_bps-preferred_peak_bitrate_for_economy_mode_bps-vod_uses_modern_decoder_fallback-vod_uses_modern_renderers,parameters.device_restrictions.pages_blocks_limits-participate_in_ab_test_brand_model-qualitative_toggles,parameters.device_restrictions.restrictions.forced_brand_models-restriction,parameters.flow_config.segment_to_show_flow_on_start-timeout_for_full_reload_sec-timeout_for_one_element_sec,parameters.infinity_config.timeout_for_full_reload_sec-timeout_for_one_element_sec,parameters.manual_channel_row_content.id-type,parameters.manual_channel_row_content.images.order-url,parameters.pass_over_google_play.sha256sum-size-url-versionCode-versionName,password_rules.max_length-max_length_user_message-min_length-min_length_user_message-password_repeat_user_message"
    }

    override fun create(): VersionInfo {
        return VersionInfo()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Returns a VersionInfo array of size null slots; a negative size throws
        // NegativeArraySizeException.
        return arrayOfNulls<VersionInfo>(size)
    }

    override fun clone(value: Any): VersionInfo {
        value as VersionInfo
        // Scalars and strings are copied by assignment. Neither source array is assigned into the
        // clone directly; both go through Copier.cloneArray with their element class.
        val result = VersionInfo()
        result.PlayerSettings = ru.valvonex.mapping.Copier.cloneObject(PlayerSettings::class.java, value.PlayerSettings)
        result.adv_count_in_block = value.adv_count_in_block
        // The property is named contents_formats, while the JSON key read below is
        // content_formats.
        result.contents_formats = ru.valvonex.mapping.Copier.cloneArray(value.contents_formats, String::class.java)
        result.description = value.description
        result.device_settings = ru.valvonex.mapping.Copier.cloneArray(value.device_settings, DeviceSettings::class.java)
        result.last_version_id = value.last_version_id
        result.parameters = ru.valvonex.mapping.Copier.cloneObject(VersionInfoParameters::class.java, value.parameters)
        result.password_rules = ru.valvonex.mapping.Copier.cloneObject(PasswordRules::class.java, value.password_rules)
        result.paywall = value.paywall
        result.subsite_id = value.subsite_id
        result.subsite_title = value.subsite_title
        result.trial_available_period = value.trial_available_period
        result.version = value.version
        return result
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as VersionInfo
        value2 as VersionInfo
        // Checks the same thirteen fields that clone copies. The two arrays use Arrays.equals,
        // which compares lengths and then the elements pairwise with equals, and treats two nulls
        // as equal.
        return value1.PlayerSettings == value2.PlayerSettings
                && value1.adv_count_in_block == value2.adv_count_in_block
                && Arrays.equals(value1.contents_formats, value2.contents_formats)
                && value1.description == value2.description
                && Arrays.equals(value1.device_settings, value2.device_settings)
                && value1.last_version_id == value2.last_version_id
                && value1.parameters == value2.parameters
                && value1.password_rules == value2.password_rules
                && value1.paywall == value2.paywall
                && value1.subsite_id == value2.subsite_id
                && value1.subsite_title == value2.subsite_title
                && value1.trial_available_period == value2.trial_available_period
                && value1.version == value2.version
    }

    override fun hashCode(value: BaseValue): Int {
        value as VersionInfo
        // Seeded with 1, each field is folded in as 31 * result + h, and Int fields add their own
        // value. For example, a null PlayerSettings followed by an adv_count_in_block of 3 gives
        // 31*(31*1+0)+3 = 964.
        var result = 1
        result = 31 * result + Objects.hashCode(value.PlayerSettings)
        result = 31 * result + value.adv_count_in_block
        result = 31 * result + Arrays.hashCode(value.contents_formats)
        result = 31 * result + Objects.hashCode(value.description)
        result = 31 * result + Arrays.hashCode(value.device_settings)
        result = 31 * result + value.last_version_id
        result = 31 * result + Objects.hashCode(value.parameters)
        result = 31 * result + Objects.hashCode(value.password_rules)
        // true adds 1231 and false adds 1237, as Boolean.hashCode does.
        result = 31 * result + (if (value.paywall) 1231 else 1237)
        result = 31 * result + value.subsite_id
        result = 31 * result + Objects.hashCode(value.subsite_title)
        result = 31 * result + value.trial_available_period
        result = 31 * result + Objects.hashCode(value.version)
        return result
    }

    override fun read(value: Any, parcel: Parcel) {
        // The order of reads matches write exactly. Serializer calls for nested objects and arrays
        // consume their own portion of the stream in place.
        value as VersionInfo
        value.PlayerSettings = ru.valvonex.mapping.Serializer.read(parcel, PlayerSettings::class.java)
        value.adv_count_in_block = parcel.readInt()
        // The String array uses readStringArray, which is paired with writeStringArray in write,
        // instead of readArray with a class.
        value.contents_formats = ru.valvonex.mapping.Serializer.readStringArray(parcel)
        value.description = parcel.readString()
        value.device_settings = ru.valvonex.mapping.Serializer.readArray(parcel, DeviceSettings::class.java)
        value.last_version_id = parcel.readInt()
        value.parameters = ru.valvonex.mapping.Serializer.read(parcel, VersionInfoParameters::class.java)
        value.password_rules = ru.valvonex.mapping.Serializer.read(parcel, PasswordRules::class.java)
        value.paywall = parcel.readBoolean()
        value.subsite_id = parcel.readInt()
        value.subsite_title = parcel.readString()
        value.trial_available_period = parcel.readInt()
        value.version = parcel.readString()
    }

    override fun write(value: Any, parcel: Parcel) {
        // A new field must be written here and read in read at the same position; otherwise every
        // value after it is misread.
        value as VersionInfo
        ru.valvonex.mapping.Serializer.write(parcel, value.PlayerSettings, PlayerSettings::class.java)
        parcel.writeInt(value.adv_count_in_block)
        ru.valvonex.mapping.Serializer.writeStringArray(parcel, value.contents_formats)
        parcel.writeString(value.description)
        ru.valvonex.mapping.Serializer.writeArray(parcel, value.device_settings, DeviceSettings::class.java)
        parcel.writeInt(value.last_version_id)
        ru.valvonex.mapping.Serializer.write(parcel, value.parameters, VersionInfoParameters::class.java)
        ru.valvonex.mapping.Serializer.write(parcel, value.password_rules, PasswordRules::class.java)
        parcel.writeBoolean(value.paywall)
        parcel.writeInt(value.subsite_id)
        parcel.writeString(value.subsite_title)
        parcel.writeInt(value.trial_available_period)
        parcel.writeString(value.version)
    }

    override fun read(name: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        // An unknown name returns false and leaves the object as it was; a recognised name
        // overwrites only its one field.
        value as VersionInfo
        when (name) {
            "description" -> {
                value.description = jp.valueAsString
                return true
            }
            "device_settings" -> {
                value.device_settings = ru.valvonex.mapping.JacksonJsoner.readArray(jp, node, DeviceSettings::class.java)
                return true
            }
            "subsite_id" -> {
                value.subsite_id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "subsite_title" -> {
                value.subsite_title = jp.valueAsString
                return true
            }
            "paywall" -> {
                value.paywall = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "promo_count_main" -> {
                value.promo_count_main = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "promo_count_blockbusters" -> {
                value.promo_count_blockbusters = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "promo_count_subscription" -> {
                value.promo_count_subscription = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "content_formats" -> {
                // The JSON key content_formats fills the contents_formats field, with
                // String::class.java given to JacksonJsoner as the element type.
                value.contents_formats = ru.valvonex.mapping.JacksonJsoner.readArray(jp, node, String::class.java)
                return true
            }
            "password_rules" -> {
                value.password_rules = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, PasswordRules::class.java)
                return true
            }
            "version" -> {
                value.version = jp.valueAsString
                return true
            }
            "parameters" -> {
                // The whole parameters object is handed to JacksonJsoner, which reads it as a
                // VersionInfoParameters using the parser and the node.
                value.parameters = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, VersionInfoParameters::class.java)
                return true
            }
            "last_version_id" -> {
                value.last_version_id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "PlayerSettings" -> {
                // Key matching is case-sensitive, so only the exact capitalised PlayerSettings key
                // reaches this branch.
                value.PlayerSettings = ru.valvonex.mapping.JacksonJsoner.readObject(jp, node, PlayerSettings::class.java)
                return true
            }
            "adv_count_in_block" -> {
                value.adv_count_in_block = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "trial_available_period" -> {
                value.trial_available_period = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        // This is reached only when no branch matched, since every branch returns true.
        return false
    }
}
