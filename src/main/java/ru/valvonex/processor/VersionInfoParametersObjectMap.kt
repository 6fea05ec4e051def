/*
 * Converts VersionInfoParameters, a flat record of numeric, Boolean, String, enum, array and
 * nested-object settings, between its object form, a tagless Parcel stream and JSON. It also gives
 * the record a copy, an equality test and a hash. Each method names the properties itself, so a
 * property added to the model appears in none of these paths until a line is added to clone,
 * equals, hashCode, write, read, the JSON reader and the fields string. write and read share one
 * fixed order. JSON keys are wire names, several of which differ from the property names.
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
import ru.valvonex.models.AudioConfig
import ru.valvonex.models.FlowConfig
import ru.valvonex.models.InfinityConfig
import ru.valvonex.models.PartnerData
import ru.valvonex.models.PlatformData
import ru.valvonex.models.PlayerConfig
import ru.valvonex.models.PlayerPlaybackStrategy
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.TabbarItemType
import ru.valvonex.models.VersionInfoParameters
import ru.valvonex.models.VerticalSeriesConfig
import ru.valvonex.models.content.ManualContent
import ru.valvonex.models.phone.PinRecoveryMethod
import ru.valvonex.models.restrictions.DeviceRestrictions
import ru.valvonex.models.version.PassOverGooglePlay
import ru.valvonex.models.vpn.VpnForDeeplink
import ru.valvonex.models.vpn.VpnInformersText

/**
 * Maps VersionInfoParameters to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class VersionInfoParametersObjectMap : ObjectMap<VersionInfoParameters> {
    /**
     * Gives a default object for read() or the JSON reader to fill. A JSON key that never arrives
     * leaves its property at the value the no-argument constructor set.
     */
    override fun create(): Any = VersionInfoParameters()

    /**
     * Every slot of the returned array is null until the caller stores objects in it.
     */
    override fun createArray(size: Int): Array<VersionInfoParameters?> = arrayOfNulls(size)

    /**
     * Copies property by property onto a new default object, roughly in the order equals and
     * hashCode use. Scalars are assigned directly, and String and enum arrays get new arrays
     * through Array.clone. Nested model objects and model arrays are handed to Copier together
     * with their class.
     */
    override fun clone(obj: Any): Any {
        val o = obj as VersionInfoParameters
        val c = VersionInfoParameters()
        // Long, Int and Boolean values are copied by value, and Strings are immutable, so plain
        // assignment gives the copy everything it needs for these properties.
        c.abr_default_bandwidth = o.abr_default_bandwidth
        c.abtest_exoplayer_for_mp4 = o.abtest_exoplayer_for_mp4
        c.add_email_authentication = o.add_email_authentication
        c.add_email_registration = o.add_email_registration
        c.adv_request_wait_time = o.adv_request_wait_time
        c.adv_show_wait_time = o.adv_show_wait_time
        c.adv_wait_time = o.adv_wait_time
        // Array.clone makes a new array holding the same element references. Writing into the
        // copy's array leaves the source's array unchanged, and String elements cannot be altered
        // in place. The ?. operator keeps a null array null instead of throwing.
        c.allow_phone_authentication = o.allow_phone_authentication?.clone()
        c.back_buffer_duration_ms = o.back_buffer_duration_ms
        c.broadcasting_max_number_of_tries = o.broadcasting_max_number_of_tries
        c.broadcasting_one_try_timeout = o.broadcasting_one_try_timeout
        c.buffer_for_playback_after_rebuffer_ms = o.buffer_for_playback_after_rebuffer_ms
        c.buffer_for_playback_ms = o.buffer_for_playback_ms
        // Enum constants are single shared instances, so assigning centralPlaceInTabbar directly
        // is a complete copy.
        c.centralPlaceInTabbar = o.centralPlaceInTabbar
        c.change_profile_avatar = o.change_profile_avatar
        c.chromecast_disabled = o.chromecast_disabled
        // An enum array is cloned shallowly, like the String arrays. Its elements are shared
        // constants, so there is no deeper copy to make.
        c.com_supported_overlays = o.com_supported_overlays?.clone()
        c.cookie_lifetime = o.cookie_lifetime
        c.hit_lifetime = o.hit_lifetime
        c.startscreen_promo_period = o.startscreen_promo_period
        c.critical_update = o.critical_update
        c.crossappSearchRequestInterval = o.crossappSearchRequestInterval
        c.specialTextsGpe = o.specialTextsGpe
        c.default_lang_code = o.default_lang_code
        c.default_mediaplayer = o.default_mediaplayer
        // Nested model objects such as DeviceRestrictions go through Copier.cloneObject with their
        // class token instead of plain assignment. The same pattern repeats for flow_config,
        // infinity_config, manual_content, pass_over_google_play, player_config, vert_config,
        // audio_config and vpnInformersTexts.
        c.device_restrictions = Copier.cloneObject(o.device_restrictions, DeviceRestrictions::class.java)
        c.disable_fake_bufs_filter = o.disable_fake_bufs_filter
        c.disable_mad = o.disable_mad
        c.disable_rvp_for_authorized = o.disable_rvp_for_authorized
        c.disable_voice_search = o.disable_voice_search
        c.enable_dial = o.enable_dial
        c.enable_mraid = o.enable_mraid
        c.enable_vigo = o.enable_vigo
        c.endscreen_nextvideo_timer = o.endscreen_nextvideo_timer
        c.endscreen_variant = o.endscreen_variant
        // extended_logging is filled from the JSON key extended_logging_users. clone, equals,
        // hashCode and the Parcel all use the property name, so only the JSON reader and the
        // fields string know the wire name.
        c.extended_logging = o.extended_logging
        c.failed_version = o.failed_version
        c.feature_toggles = o.feature_toggles?.clone()
        c.flow_config = Copier.cloneObject(o.flow_config, FlowConfig::class.java)
        c.flyYouFools = o.flyYouFools
        c.fz_show_payment_statement = o.fz_show_payment_statement
        c.ga_id = o.ga_id
        // google_ad_domains and google_play_billing_rules arrive under the JSON keys
        // googlead_domains and GooglePlay_billing_rules. Here they are copied like every other
        // String array.
        c.google_ad_domains = o.google_ad_domains?.clone()
        c.google_play_billing_rules = o.google_play_billing_rules?.clone()
        c.image_compression_level = o.image_compression_level
        c.image_compression_level_new_promo = o.image_compression_level_new_promo
        c.infinityId = o.infinityId
        c.infinity_config = Copier.cloneObject(o.infinity_config, InfinityConfig::class.java)
        c.infinity_enabled = o.infinity_enabled
        c.is_gdpr = o.is_gdpr
        c.kids_pin_required = o.kids_pin_required
        c.manual_content = Copier.cloneObject(o.manual_content, ManualContent::class.java)
        c.max_buffer_ms = o.max_buffer_ms
        c.min_buffer_ms = o.min_buffer_ms
        c.new_movies_collection = o.new_movies_collection
        c.no_cache_devices = o.no_cache_devices?.clone()
        c.no_cc_preview_devices = o.no_cc_preview_devices?.clone()
        c.number_of_attempts = o.number_of_attempts
        // Arrays of model objects use Copier.cloneArray with the element class rather than
        // Array.clone. This applies to partner_ids, platforms and vpnForDeeplink, whose elements
        // are objects rather than Strings or enum constants.
        c.partner_ids = Copier.cloneArray(o.partner_ids, PartnerData::class.java)
        c.pass_over_google_play = Copier.cloneObject(o.pass_over_google_play, PassOverGooglePlay::class.java)
        c.pin_recovery_methods = o.pin_recovery_methods?.clone()
        c.platforms = Copier.cloneArray(o.platforms, PlatformData::class.java)
        c.player_black_screen_devices = o.player_black_screen_devices?.clone()
        c.player_config = Copier.cloneObject(o.player_config, PlayerConfig::class.java)
        c.player_log_level = o.player_log_level
        c.player_next_adv_request_delay = o.player_next_adv_request_delay
        c.profile_watching_disabled = o.profile_watching_disabled
        c.read_only_cache_all_devices = o.read_only_cache_all_devices
        c.read_only_cache_devices = o.read_only_cache_devices?.clone()
        c.refresh_channels_row_on_install = o.refresh_channels_row_on_install
        c.replace_lang_checkbox = o.replace_lang_checkbox
        c.rocket_sampling_ratio = o.rocket_sampling_ratio
        c.session_refresh_debounce = o.session_refresh_debounce
        c.show_adv_refusing_button = o.show_adv_refusing_button
        c.show_login_by_code = o.show_login_by_code
        c.set_pincode_warning = o.set_pincode_warning
        c.show_new_year_decoration = o.show_new_year_decoration
        c.simplified_logs_devices = o.simplified_logs_devices?.clone()
        c.startPageId = o.startPageId
        c.start_guide_content_id = o.start_guide_content_id
        c.start_guide_first_frame = o.start_guide_first_frame
        c.tvchannels_enabled = o.tvchannels_enabled
        c.tvplus_enabled = o.tvplus_enabled
        c.turn_off_cards_on_version = o.turn_off_cards_on_version
        c.ui_langs = o.ui_langs?.clone()
        c.use_channel_job_logging = o.use_channel_job_logging
        c.use_memory_dependent_load_control = o.use_memory_dependent_load_control
        c.use_phone_mask = o.use_phone_mask
        c.userecho_token = o.userecho_token
        c.vert_config = Copier.cloneObject(o.vert_config, VerticalSeriesConfig::class.java)
        // playback_strategy is an enum, so like centralPlaceInTabbar it is assigned directly, even
        // though it sits among nested objects.
        c.playback_strategy = o.playback_strategy
        c.audio_config = Copier.cloneObject(o.audio_config, AudioConfig::class.java)
        c.vpnForDeeplink = Copier.cloneArray(o.vpnForDeeplink, VpnForDeeplink::class.java)
        // vpnInformersTexts is a single nested object rather than an array, so it goes through
        // cloneObject, while vpnForDeeplink just above uses cloneArray.
        c.vpnInformersTexts = Copier.cloneObject(o.vpnInformersTexts, VpnInformersText::class.java)
        c.winter_soldier_sampling_ratio = o.winter_soldier_sampling_ratio
        c.with_delete_account_button = o.with_delete_account_button
        c.zenviren_chat_disabled = o.zenviren_chat_disabled
        return c
    }

    /**
     * Compares every property that clone copies. Kotlin == is used for numbers, Booleans, Strings,
     * enums and nested model objects; it is null-aware and calls equals on objects, so nested
     * results depend on each model class's equals. Arrays use Arrays.equals, because == on a
     * Kotlin array compares identity, and two arrays with equal contents would otherwise count as
     * different. Arrays.equals treats two nulls as equal and compares elements with their own
     * equals.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as VersionInfoParameters
        val other = obj as VersionInfoParameters
        // The && chain returns false at the first mismatch, so the order of the terms changes only
        // how much is compared, never the outcome. Each term here has a counterpart in hashCode,
        // which keeps equal objects hashing alike. A property added here must be added there as
        // well.
        return o.abr_default_bandwidth == other.abr_default_bandwidth
                && o.abtest_exoplayer_for_mp4 == other.abtest_exoplayer_for_mp4
                && o.add_email_authentication == other.add_email_authentication
                && o.add_email_registration == other.add_email_registration
                && o.adv_request_wait_time == other.adv_request_wait_time
                && o.adv_show_wait_time == other.adv_show_wait_time
                && o.adv_wait_time == other.adv_wait_time
                && Arrays.equals(o.allow_phone_authentication, other.allow_phone_authentication)
                && o.back_buffer_duration_ms == other.back_buffer_duration_ms
                && o.broadcasting_max_number_of_tries == other.broadcasting_max_number_of_tries
                && o.broadcasting_one_try_timeout == other.broadcasting_one_try_timeout
                && o.buffer_for_playback_after_rebuffer_ms == other.buffer_for_playback_after_rebuffer_ms
                && o.buffer_for_playback_ms == other.buffer_for_playback_ms
                && o.centralPlaceInTabbar == other.centralPlaceInTabbar
                && o.change_profile_avatar == other.change_profile_avatar
                && o.chromecast_disabled == other.chromecast_disabled
                && Arrays.equals(o.com_supported_overlays, other.com_supported_overlays)
                && o.cookie_lifetime == other.cookie_lifetime
                && o.hit_lifetime == other.hit_lifetime
                && o.startscreen_promo_period == other.startscreen_promo_period
                && o.critical_update == other.critical_update
                && o.crossappSearchRequestInterval == other.crossappSearchRequestInterval
                && o.specialTextsGpe == other.specialTextsGpe
                && o.default_lang_code == other.default_lang_code
                && o.default_mediaplayer == other.default_mediaplayer
                && o.device_restrictions == other.device_restrictions
                && o.disable_fake_bufs_filter == other.disable_fake_bufs_filter
                && o.disable_mad == other.disable_mad
                && o.disable_rvp_for_authorized == other.disable_rvp_for_authorized
                && o.disable_voice_search == other.disable_voice_search
                && o.enable_dial == other.enable_dial
                && o.enable_mraid == other.enable_mraid
                && o.enable_vigo == other.enable_vigo
                && o.endscreen_nextvideo_timer == other.endscreen_nextvideo_timer
                && o.endscreen_variant == other.endscreen_variant
                && o.extended_logging == other.extended_logging
                && o.failed_version == other.failed_version
                && Arrays.equals(o.feature_toggles, other.feature_toggles)
                && o.flow_config == other.flow_config
                && o.flyYouFools == other.flyYouFools
                && o.fz_show_payment_statement == other.fz_show_payment_statement
                && o.ga_id == other.ga_id
                && Arrays.equals(o.google_ad_domains, other.google_ad_domains)
                && Arrays.equals(o.google_play_billing_rules, other.google_play_billing_rules)
                && o.image_compression_level == other.image_compression_level
                && o.image_compression_level_new_promo == other.image_compression_level_new_promo
                && o.infinityId == other.infinityId
                && o.infinity_config == other.infinity_config
                && o.infinity_enabled == other.infinity_enabled
                && o.is_gdpr == other.is_gdpr
                && o.kids_pin_required == other.kids_pin_required
                && o.manual_content == other.manual_content
                && o.max_buffer_ms == other.max_buffer_ms
                && o.min_buffer_ms == other.min_buffer_ms
                && o.new_movies_collection == other.new_movies_collection
                && Arrays.equals(o.no_cache_devices, other.no_cache_devices)
                && Arrays.equals(o.no_cc_preview_devices, other.no_cc_preview_devices)
                && o.number_of_attempts == other.number_of_attempts
                && Arrays.equals(o.partner_ids, other.partner_ids)
                && o.pass_over_google_play == other.pass_over_google_play
                && Arrays.equals(o.pin_recovery_methods, other.pin_recovery_methods)
                && Arrays.equals(o.platforms, other.platforms)
                && Arrays.equals(o.player_black_screen_devices, other.player_black_screen_devices)
                && o.player_config == other.player_config
                && o.player_log_level == other.player_log_level
                && o.player_next_adv_request_delay == other.player_next_adv_request_delay
                && o.profile_watching_disabled == other.profile_watching_disabled
                && o.read_only_cache_all_devices == other.read_only_cache_all_devices
                && Arrays.equals(o.read_only_cache_devices, other.read_only_cache_devices)
                && o.refresh_channels_row_on_install == other.refresh_channels_row_on_install
                && o.replace_lang_checkbox == other.replace_lang_checkbox
                && o.rocket_sampling_ratio == other.rocket_sampling_ratio
                && o.session_refresh_debounce == other.session_refresh_debounce
                && o.show_adv_refusing_button == other.show_adv_refusing_button
                && o.show_login_by_code == other.show_login_by_code
                && o.set_pincode_warning == other.set_pincode_warning
                && o.show_new_year_decoration == other.show_new_year_decoration
                && Arrays.equals(o.simplified_logs_devices, other.simplified_logs_devices)
                && o.startPageId == other.startPageId
                && o.start_guide_content_id == other.start_guide_content_id
                && o.start_guide_first_frame == other.start_guide_first_frame
                && o.tvchannels_enabled == other.tvchannels_enabled
                && o.tvplus_enabled == other.tvplus_enabled
                && o.turn_off_cards_on_version == other.turn_off_cards_on_version
                && Arrays.equals(o.ui_langs, other.ui_langs)
                && o.use_channel_job_logging == other.use_channel_job_logging
                && o.use_memory_dependent_load_control == other.use_memory_dependent_load_control
                && o.use_phone_mask == other.use_phone_mask
                && o.userecho_token == other.userecho_token
                && o.vert_config == other.vert_config
                && o.playback_strategy == other.playback_strategy
                && o.audio_config == other.audio_config
                && Arrays.equals(o.vpnForDeeplink, other.vpnForDeeplink)
                && o.vpnInformersTexts == other.vpnInformersTexts
                && o.winter_soldier_sampling_ratio == other.winter_soldier_sampling_ratio
                && o.with_delete_account_button == other.with_delete_account_button
                && o.zenviren_chat_disabled == other.zenviren_chat_disabled
    }

    /**
     * Starts at 1 and folds in each property as result * 31 + h, wrapping on Int overflow, so
     * large or negative totals are normal. Non-null primitives use their own hashCode, and values
     * that can be null use Objects.hashCode, which yields 0 for null. Arrays use Arrays.hashCode
     * so that they agree with Arrays.equals in equals.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as VersionInfoParameters
        var result = 1
        // Long.hashCode XORs the high and low 32 bits. A bandwidth of 5000000 has no high bits
        // set, so this term is 5000000, and with result still 1 the line gives 31 + 5000000 =
        // 5000031.
        result = result * 31 + o.abr_default_bandwidth.hashCode()
        // Objects.hashCode lets a null abtest_exoplayer_for_mp4 contribute 0 instead of throwing.
        result = result * 31 + Objects.hashCode(o.abtest_exoplayer_for_mp4)
        result = result * 31 + o.add_email_authentication.hashCode()
        result = result * 31 + o.add_email_registration.hashCode()
        result = result * 31 + o.adv_request_wait_time.hashCode()
        result = result * 31 + o.adv_show_wait_time.hashCode()
        result = result * 31 + o.adv_wait_time.hashCode()
        // Arrays.hashCode hashes contents, not identity. A null array gives 0 and an empty array
        // gives 1, and each element is then folded in as running * 31 + its hash, which matches
        // Arrays.equals in equals.
        result = result * 31 + Arrays.hashCode(o.allow_phone_authentication)
        result = result * 31 + o.back_buffer_duration_ms.hashCode()
        result = result * 31 + o.broadcasting_max_number_of_tries.hashCode()
        result = result * 31 + o.broadcasting_one_try_timeout.hashCode()
        result = result * 31 + o.buffer_for_playback_after_rebuffer_ms.hashCode()
        result = result * 31 + o.buffer_for_playback_ms.hashCode()
        // An enum's hashCode comes from java.lang.Enum and is identity-based, so this term and the
        // enum array terms can change from one process run to the next. The total is fit for
        // in-memory hashing but not for storing and comparing later.
        result = result * 31 + Objects.hashCode(o.centralPlaceInTabbar)
        result = result * 31 + o.change_profile_avatar.hashCode()
        result = result * 31 + o.chromecast_disabled.hashCode()
        result = result * 31 + Arrays.hashCode(o.com_supported_overlays)
        result = result * 31 + o.cookie_lifetime.hashCode()
        result = result * 31 + o.hit_lifetime.hashCode()
        result = result * 31 + o.startscreen_promo_period.hashCode()
        // Boolean.hashCode is 1231 for true and 1237 for false. If result were 100 here and
        // critical_update true, the line would give 100 * 31 + 1231 = 4331.
        result = result * 31 + o.critical_update.hashCode()
        // Int.hashCode returns the number itself, so adding crossappSearchRequestInterval without
        // a call gives the same term as the other Int lines.
        result = result * 31 + o.crossappSearchRequestInterval
        result = result * 31 + o.specialTextsGpe.hashCode()
        result = result * 31 + Objects.hashCode(o.default_lang_code)
        result = result * 31 + o.default_mediaplayer.hashCode()
        // Nested objects contribute their own hashCode through Objects.hashCode. That hashCode
        // must agree with the equals that == invokes on the same property, or equal parameter sets
        // could hash differently.
        result = result * 31 + Objects.hashCode(o.device_restrictions)
        result = result * 31 + o.disable_fake_bufs_filter.hashCode()
        result = result * 31 + o.disable_mad.hashCode()
        result = result * 31 + o.disable_rvp_for_authorized.hashCode()
        result = result * 31 + o.disable_voice_search.hashCode()
        result = result * 31 + o.enable_dial.hashCode()
        result = result * 31 + o.enable_mraid.hashCode()
        result = result * 31 + o.enable_vigo.hashCode()
        result = result * 31 + o.endscreen_nextvideo_timer.hashCode()
        result = result * 31 + o.endscreen_variant.hashCode()
        result = result * 31 + o.extended_logging.hashCode()
        result = result * 31 + o.failed_version.hashCode()
        result = result * 31 + Arrays.hashCode(o.feature_toggles)
        result = result * 31 + Objects.hashCode(o.flow_config)
        result = result * 31 + o.flyYouFools.hashCode()
        result = result * 31 + o.fz_show_payment_statement.hashCode()
        result = result * 31 + Objects.hashCode(o.ga_id)
        result = result * 31 + Arrays.hashCode(o.google_ad_domains)
        result = result * 31 + Arrays.hashCode(o.google_play_billing_rules)
        result = result * 31 + o.image_compression_level.hashCode()
        result = result * 31 + o.image_compression_level_new_promo.hashCode()
        result = result * 31 + o.infinityId.hashCode()
        result = result * 31 + Objects.hashCode(o.infinity_config)
        result = result * 31 + o.infinity_enabled.hashCode()
        result = result * 31 + o.is_gdpr.hashCode()
        result = result * 31 + o.kids_pin_required.hashCode()
        result = result * 31 + Objects.hashCode(o.manual_content)
        result = result * 31 + o.max_buffer_ms.hashCode()
        result = result * 31 + o.min_buffer_ms.hashCode()
        result = result * 31 + o.new_movies_collection.hashCode()
        result = result * 31 + Arrays.hashCode(o.no_cache_devices)
        result = result * 31 + Arrays.hashCode(o.no_cc_preview_devices)
        result = result * 31 + o.number_of_attempts.hashCode()
        // Arrays.hashCode asks each PartnerData element for its hashCode, so this term is only as
        // stable as that class's hashCode.
        result = result * 31 + Arrays.hashCode(o.partner_ids)
        result = result * 31 + Objects.hashCode(o.pass_over_google_play)
        result = result * 31 + Arrays.hashCode(o.pin_recovery_methods)
        result = result * 31 + Arrays.hashCode(o.platforms)
        result = result * 31 + Arrays.hashCode(o.player_black_screen_devices)
        result = result * 31 + Objects.hashCode(o.player_config)
        result = result * 31 + o.player_log_level.hashCode()
        result = result * 31 + o.player_next_adv_request_delay.hashCode()
        result = result * 31 + o.profile_watching_disabled.hashCode()
        result = result * 31 + o.read_only_cache_all_devices.hashCode()
        result = result * 31 + Arrays.hashCode(o.read_only_cache_devices)
        result = result * 31 + o.refresh_channels_row_on_install.hashCode()
        result = result * 31 + o.replace_lang_checkbox.hashCode()
        result = result * 31 + o.rocket_sampling_ratio.hashCode()
        result = result * 31 + o.session_refresh_debounce.hashCode()
        result = result * 31 + o.show_adv_refusing_button.hashCode()
        result = result * 31 + o.show_login_by_code.hashCode()
        result = result * 31 + o.set_pincode_warning.hashCode()
        result = result * 31 + o.show_new_year_decoration.hashCode()
        result = result * 31 + Arrays.hashCode(o.simplified_logs_devices)
        result = result * 31 + o.startPageId.hashCode()
        result = result * 31 + o.start_guide_content_id.hashCode()
        result = result * 31 + Objects.hashCode(o.start_guide_first_frame)
        result = result * 31 + o.tvchannels_enabled.hashCode()
        result = result * 31 + o.tvplus_enabled.hashCode()
        result = result * 31 + o.turn_off_cards_on_version.hashCode()
        // Worked example: if ui_langs holds just "en", then "en".hashCode() is 101 * 31 + 110 =
        // 3241. Arrays.hashCode gives 31 + 3241 = 3272, and that is the value folded in here.
        result = result * 31 + Arrays.hashCode(o.ui_langs)
        result = result * 31 + o.use_channel_job_logging.hashCode()
        result = result * 31 + o.use_memory_dependent_load_control.hashCode()
        result = result * 31 + o.use_phone_mask.hashCode()
        result = result * 31 + Objects.hashCode(o.userecho_token)
        result = result * 31 + Objects.hashCode(o.vert_config)
        result = result * 31 + Objects.hashCode(o.playback_strategy)
        result = result * 31 + Objects.hashCode(o.audio_config)
        result = result * 31 + Arrays.hashCode(o.vpnForDeeplink)
        result = result * 31 + Objects.hashCode(o.vpnInformersTexts)
        result = result * 31 + o.winter_soldier_sampling_ratio.hashCode()
        result = result * 31 + o.with_delete_account_button.hashCode()
        // This is the last term. The sum may be any Int, including a negative one.
        result = result * 31 + o.zenviren_chat_disabled.hashCode()
        return result
    }

    /**
     * Appends every property to the Parcel in one fixed sequence with no names or markers, so read
     * must take the same types in the same positions. The sequence mostly runs by name, with some
     * exceptions: hit_lifetime and startscreen_promo_period follow cookie_lifetime,
     * show_new_year_decoration follows set_pincode_warning, and playback_strategy and audio_config
     * sit between vert_config and vpnForDeeplink. A new property has to go into the same slot here
     * and in read.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as VersionInfoParameters
        // abr_default_bandwidth is the only Long in the stream. The readLong at the matching spot
        // in read must stay paired with it, because writing an Int here or reading one there would
        // misalign every value that follows.
        parcel.writeLong(o.abr_default_bandwidth)
        // Strings go through writeString and come back through readString at the same position in
        // read.
        parcel.writeString(o.abtest_exoplayer_for_mp4)
        parcel.writeBoolean(o.add_email_authentication)
        parcel.writeBoolean(o.add_email_registration)
        parcel.writeInt(o.adv_request_wait_time)
        parcel.writeInt(o.adv_show_wait_time)
        parcel.writeInt(o.adv_wait_time)
        // String arrays are handed to Serializer.writeStringArray, and read takes them back with
        // Serializer.readStringArray at the same step.
        Serializer.writeStringArray(parcel, o.allow_phone_authentication)
        parcel.writeInt(o.back_buffer_duration_ms)
        parcel.writeInt(o.broadcasting_max_number_of_tries)
        parcel.writeInt(o.broadcasting_one_try_timeout)
        parcel.writeInt(o.buffer_for_playback_after_rebuffer_ms)
        parcel.writeInt(o.buffer_for_playback_ms)
        // writeEnum receives only the value. read supplies TabbarItemType::class.java to readEnum
        // at this position, so changing the property's enum type means changing that class token
        // too.
        Serializer.writeEnum(parcel, o.centralPlaceInTabbar)
        parcel.writeBoolean(o.change_profile_avatar)
        parcel.writeBoolean(o.chromecast_disabled)
        // Enum arrays follow the same split: writeEnumArray here, and readEnumArray with
        // SuperVpkCommunicationType::class.java in read.
        Serializer.writeEnumArray(parcel, o.com_supported_overlays)
        parcel.writeInt(o.cookie_lifetime)
        parcel.writeInt(o.hit_lifetime)
        parcel.writeInt(o.startscreen_promo_period)
        parcel.writeBoolean(o.critical_update)
        parcel.writeInt(o.crossappSearchRequestInterval)
        parcel.writeBoolean(o.specialTextsGpe)
        parcel.writeString(o.default_lang_code)
        parcel.writeBoolean(o.default_mediaplayer)
        // Nested objects pass their class to Serializer.write. read must call Serializer.read with
        // the same class at the same step for the stream to stay aligned.
        Serializer.write(parcel, o.device_restrictions, DeviceRestrictions::class.java)
        parcel.writeBoolean(o.disable_fake_bufs_filter)
        parcel.writeBoolean(o.disable_mad)
        parcel.writeBoolean(o.disable_rvp_for_authorized)
        parcel.writeBoolean(o.disable_voice_search)
        parcel.writeBoolean(o.enable_dial)
        parcel.writeBoolean(o.enable_mraid)
        parcel.writeBoolean(o.enable_vigo)
        parcel.writeInt(o.endscreen_nextvideo_timer)
        parcel.writeInt(o.endscreen_variant)
        parcel.writeBoolean(o.extended_logging)
        parcel.writeBoolean(o.failed_version)
        Serializer.writeStringArray(parcel, o.feature_toggles)
        Serializer.write(parcel, o.flow_config, FlowConfig::class.java)
        parcel.writeBoolean(o.flyYouFools)
        parcel.writeBoolean(o.fz_show_payment_statement)
        parcel.writeString(o.ga_id)
        Serializer.writeStringArray(parcel, o.google_ad_domains)
        Serializer.writeStringArray(parcel, o.google_play_billing_rules)
        parcel.writeInt(o.image_compression_level)
        parcel.writeInt(o.image_compression_level_new_promo)
        parcel.writeInt(o.infinityId)
        Serializer.write(parcel, o.infinity_config, InfinityConfig::class.java)
        parcel.writeBoolean(o.infinity_enabled)
        parcel.writeBoolean(o.is_gdpr)
        parcel.writeBoolean(o.kids_pin_required)
        Serializer.write(parcel, o.manual_content, ManualContent::class.java)
        parcel.writeInt(o.max_buffer_ms)
        parcel.writeInt(o.min_buffer_ms)
        parcel.writeInt(o.new_movies_collection)
        Serializer.writeStringArray(parcel, o.no_cache_devices)
        Serializer.writeStringArray(parcel, o.no_cc_preview_devices)
        parcel.writeInt(o.number_of_attempts)
        // Model arrays pass the element class to writeArray, and read passes
        // PartnerData::class.java to readArray at the same step.
        Serializer.writeArray(parcel, o.partner_ids, PartnerData::class.java)
        Serializer.write(parcel, o.pass_over_google_play, PassOverGooglePlay::class.java)
        // pin_recovery_methods is an enum array whose class, PinRecoveryMethod, is given only on
        // the read side.
        Serializer.writeEnumArray(parcel, o.pin_recovery_methods)
        Serializer.writeArray(parcel, o.platforms, PlatformData::class.java)
        Serializer.writeStringArray(parcel, o.player_black_screen_devices)
        Serializer.write(parcel, o.player_config, PlayerConfig::class.java)
        parcel.writeInt(o.player_log_level)
        parcel.writeInt(o.player_next_adv_request_delay)
        parcel.writeBoolean(o.profile_watching_disabled)
        parcel.writeBoolean(o.read_only_cache_all_devices)
        Serializer.writeStringArray(parcel, o.read_only_cache_devices)
        parcel.writeBoolean(o.refresh_channels_row_on_install)
        parcel.writeBoolean(o.replace_lang_checkbox)
        parcel.writeInt(o.rocket_sampling_ratio)
        parcel.writeInt(o.session_refresh_debounce)
        parcel.writeBoolean(o.show_adv_refusing_button)
        parcel.writeBoolean(o.show_login_by_code)
        parcel.writeBoolean(o.set_pincode_warning)
        // show_new_year_decoration is filled from the JSON key enable_easter_egg. The Parcel knows
        // it only by its position, between set_pincode_warning and simplified_logs_devices.
        parcel.writeBoolean(o.show_new_year_decoration)
        Serializer.writeStringArray(parcel, o.simplified_logs_devices)
        parcel.writeInt(o.startPageId)
        parcel.writeInt(o.start_guide_content_id)
        parcel.writeString(o.start_guide_first_frame)
        parcel.writeBoolean(o.tvchannels_enabled)
        parcel.writeBoolean(o.tvplus_enabled)
        parcel.writeBoolean(o.turn_off_cards_on_version)
        Serializer.writeStringArray(parcel, o.ui_langs)
        parcel.writeBoolean(o.use_channel_job_logging)
        parcel.writeBoolean(o.use_memory_dependent_load_control)
        parcel.writeBoolean(o.use_phone_mask)
        parcel.writeString(o.userecho_token)
        Serializer.write(parcel, o.vert_config, VerticalSeriesConfig::class.java)
        // playback_strategy is written as an enum between two nested objects. read uses readEnum
        // with PlayerPlaybackStrategy::class.java at the same point.
        Serializer.writeEnum(parcel, o.playback_strategy)
        Serializer.write(parcel, o.audio_config, AudioConfig::class.java)
        Serializer.writeArray(parcel, o.vpnForDeeplink, VpnForDeeplink::class.java)
        Serializer.write(parcel, o.vpnInformersTexts, VpnInformersText::class.java)
        parcel.writeInt(o.winter_soldier_sampling_ratio)
        parcel.writeBoolean(o.with_delete_account_button)
        // This is the last value in the stream, and read ends on the same Boolean.
        parcel.writeBoolean(o.zenviren_chat_disabled)
    }

    /**
     * Overwrites every property of obj with the next value from the Parcel, in exactly the order
     * write used and with the same type at each step. Nothing is skipped, so the stream has to be
     * one that write produced for this type.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as VersionInfoParameters
        // Pairs with writeLong in write. Every line below likewise mirrors the write line at the
        // same position.
        o.abr_default_bandwidth = parcel.readLong()
        o.abtest_exoplayer_for_mp4 = parcel.readString()
        // Any Boolean can stand in for any other, so a misordered pair of Booleans here would not
        // fail. It would quietly swap two settings.
        o.add_email_authentication = parcel.readBoolean()
        o.add_email_registration = parcel.readBoolean()
        // These are three consecutive Ints. Swapping two of them in either method would raise no
        // error and would exchange the wait times.
        o.adv_request_wait_time = parcel.readInt()
        o.adv_show_wait_time = parcel.readInt()
        o.adv_wait_time = parcel.readInt()
        // Serializer.readStringArray undoes writeStringArray, and the result replaces obj's array
        // outright.
        o.allow_phone_authentication = Serializer.readStringArray(parcel)
        o.back_buffer_duration_ms = parcel.readInt()
        o.broadcasting_max_number_of_tries = parcel.readInt()
        o.broadcasting_one_try_timeout = parcel.readInt()
        o.buffer_for_playback_after_rebuffer_ms = parcel.readInt()
        o.buffer_for_playback_ms = parcel.readInt()
        // The class token tells readEnum which enum to rebuild. It has to be the declared type of
        // centralPlaceInTabbar, since write passed only the value.
        o.centralPlaceInTabbar = Serializer.readEnum(parcel, TabbarItemType::class.java)
        o.change_profile_avatar = parcel.readBoolean()
        o.chromecast_disabled = parcel.readBoolean()
        o.com_supported_overlays = Serializer.readEnumArray(parcel, SuperVpkCommunicationType::class.java)
        o.cookie_lifetime = parcel.readInt()
        o.hit_lifetime = parcel.readInt()
        o.startscreen_promo_period = parcel.readInt()
        o.critical_update = parcel.readBoolean()
        o.crossappSearchRequestInterval = parcel.readInt()
        o.specialTextsGpe = parcel.readBoolean()
        o.default_lang_code = parcel.readString()
        o.default_mediaplayer = parcel.readBoolean()
        // Nested objects come back through Serializer.read with the same class that write passed
        // to Serializer.write.
        o.device_restrictions = Serializer.read(parcel, DeviceRestrictions::class.java)
        o.disable_fake_bufs_filter = parcel.readBoolean()
        o.disable_mad = parcel.readBoolean()
        o.disable_rvp_for_authorized = parcel.readBoolean()
        o.disable_voice_search = parcel.readBoolean()
        o.enable_dial = parcel.readBoolean()
        o.enable_mraid = parcel.readBoolean()
        o.enable_vigo = parcel.readBoolean()
        o.endscreen_nextvideo_timer = parcel.readInt()
        o.endscreen_variant = parcel.readInt()
        o.extended_logging = parcel.readBoolean()
        o.failed_version = parcel.readBoolean()
        o.feature_toggles = Serializer.readStringArray(parcel)
        o.flow_config = Serializer.read(parcel, FlowConfig::class.java)
        o.flyYouFools = parcel.readBoolean()
        o.fz_show_payment_statement = parcel.readBoolean()
        o.ga_id = parcel.readString()
        o.google_ad_domains = Serializer.readStringArray(parcel)
        o.google_play_billing_rules = Serializer.readStringArray(parcel)
        o.image_compression_level = parcel.readInt()
        o.image_compression_level_new_promo = parcel.readInt()
        o.infinityId = parcel.readInt()
        o.infinity_config = Serializer.read(parcel, InfinityConfig::class.java)
        o.infinity_enabled = parcel.readBoolean()
        o.is_gdpr = parcel.readBoolean()
        o.kids_pin_required = parcel.readBoolean()
        o.manual_content = Serializer.read(parcel, ManualContent::class.java)
        o.max_buffer_ms = parcel.readInt()
        o.min_buffer_ms = parcel.readInt()
        o.new_movies_collection = parcel.readInt()
        o.no_cache_devices = Serializer.readStringArray(parcel)
        o.no_cc_preview_devices = Serializer.readStringArray(parcel)
        o.number_of_attempts = parcel.readInt()
        // Model arrays come back through readArray with the element class that write used.
        o.partner_ids = Serializer.readArray(parcel, PartnerData::class.java)
        o.pass_over_google_play = Serializer.read(parcel, PassOverGooglePlay::class.java)
        o.pin_recovery_methods = Serializer.readEnumArray(parcel, PinRecoveryMethod::class.java)
        o.platforms = Serializer.readArray(parcel, PlatformData::class.java)
        o.player_black_screen_devices = Serializer.readStringArray(parcel)
        o.player_config = Serializer.read(parcel, PlayerConfig::class.java)
        o.player_log_level = parcel.readInt()
        o.player_next_adv_request_delay = parcel.readInt()
        o.profile_watching_disabled = parcel.readBoolean()
        o.read_only_cache_all_devices = parcel.readBoolean()
        o.read_only_cache_devices = Serializer.readStringArray(parcel)
        o.refresh_channels_row_on_install = parcel.readBoolean()
        o.replace_lang_checkbox = parcel.readBoolean()
        o.rocket_sampling_ratio = parcel.readInt()
        o.session_refresh_debounce = parcel.readInt()
        o.show_adv_refusing_button = parcel.readBoolean()
        o.show_login_by_code = parcel.readBoolean()
        o.set_pincode_warning = parcel.readBoolean()
        o.show_new_year_decoration = parcel.readBoolean()
        o.simplified_logs_devices = Serializer.readStringArray(parcel)
        o.startPageId = parcel.readInt()
        o.start_guide_content_id = parcel.readInt()
        o.start_guide_first_frame = parcel.readString()
        o.tvchannels_enabled = parcel.readBoolean()
        o.tvplus_enabled = parcel.readBoolean()
        o.turn_off_cards_on_version = parcel.readBoolean()
        o.ui_langs = Serializer.readStringArray(parcel)
        o.use_channel_job_logging = parcel.readBoolean()
        o.use_memory_dependent_load_control = parcel.readBoolean()
        o.use_phone_mask = parcel.readBoolean()
        o.userecho_token = parcel.readString()
        o.vert_config = Serializer.read(parcel, VerticalSeriesConfig::class.java)
        // PlayerPlaybackStrategy is needed here because write handed writeEnum only the value.
        o.playback_strategy = Serializer.readEnum(parcel, PlayerPlaybackStrategy::class.java)
        o.audio_config = Serializer.read(parcel, AudioConfig::class.java)
        // vpnForDeeplink is a model array read with VpnForDeeplink::class.java, while the next
        // line reads a single nested object.
        o.vpnForDeeplink = Serializer.readArray(parcel, VpnForDeeplink::class.java)
        o.vpnInformersTexts = Serializer.read(parcel, VpnInformersText::class.java)
        o.winter_soldier_sampling_ratio = parcel.readInt()
        o.with_delete_account_button = parcel.readBoolean()
        // Takes the final Boolean that write appended.
        o.zenviren_chat_disabled = parcel.readBoolean()
    }

    /**
     * Handles one JSON key per call: name is the key, parser is positioned on that key's value,
     * and node is passed on for object and array values. A recognised key sets one property and
     * returns true, and any other key returns false with obj unchanged. Numbers and Booleans go
     * through the JacksonJsoner.tryParse helpers, and nested values go through readObject,
     * readArray and readEnumArray.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        // Strings use parser.valueAsString. In Jackson this returns the text of a scalar token, so
        // a JSON number arrives as its digits, and it returns null for a JSON null or for the
        // start of an object or array. readEnum receives that same text to pick
        // central_place_in_tabbar and playback_strategy.
        val o = obj as VersionInfoParameters
        // Most keys equal the property names, but several differ. central_place_in_tabbar,
        // crossapp_search_request_interval, special_texts_gpe, fly_you_fools, infinity_id,
        // start_page_id, vpn_for_deeplink and vpn_informers_texts are snake_case forms of
        // camelCase properties. extended_logging_users, fz_show_payment_statement_button,
        // googlead_domains, GooglePlay_billing_rules, manual_channel_row_content,
        // android_player_config and enable_easter_egg feed extended_logging,
        // fz_show_payment_statement, google_ad_domains, google_play_billing_rules, manual_content,
        // player_config and show_new_year_decoration. Matching is case-sensitive.
        when (name) {
            "abr_default_bandwidth" -> o.abr_default_bandwidth = JacksonJsoner.tryParseLong(parser)
            "abtest_exoplayer_for_mp4" -> o.abtest_exoplayer_for_mp4 = parser.valueAsString
            "add_email_authentication" -> o.add_email_authentication = JacksonJsoner.tryParseBoolean(parser)
            "add_email_registration" -> o.add_email_registration = JacksonJsoner.tryParseBoolean(parser)
            "adv_request_wait_time" -> o.adv_request_wait_time = JacksonJsoner.tryParseInteger(parser)
            "adv_show_wait_time" -> o.adv_show_wait_time = JacksonJsoner.tryParseInteger(parser)
            "adv_wait_time" -> o.adv_wait_time = JacksonJsoner.tryParseInteger(parser)
            "allow_phone_authentication" -> o.allow_phone_authentication = JacksonJsoner.readArray(parser, node, String::class.java)
            "back_buffer_duration_ms" -> o.back_buffer_duration_ms = JacksonJsoner.tryParseInteger(parser)
            "broadcasting_max_number_of_tries" -> o.broadcasting_max_number_of_tries = JacksonJsoner.tryParseInteger(parser)
            "broadcasting_one_try_timeout" -> o.broadcasting_one_try_timeout = JacksonJsoner.tryParseInteger(parser)
            "buffer_for_playback_after_rebuffer_ms" -> o.buffer_for_playback_after_rebuffer_ms = JacksonJsoner.tryParseInteger(parser)
            "buffer_for_playback_ms" -> o.buffer_for_playback_ms = JacksonJsoner.tryParseInteger(parser)
            "central_place_in_tabbar" -> o.centralPlaceInTabbar = JacksonJsoner.readEnum(TabbarItemType::class.java, parser.valueAsString)
            "change_profile_avatar" -> o.change_profile_avatar = JacksonJsoner.tryParseBoolean(parser)
            "chromecast_disabled" -> o.chromecast_disabled = JacksonJsoner.tryParseBoolean(parser)
            "com_supported_overlays" -> o.com_supported_overlays = JacksonJsoner.readEnumArray(parser, SuperVpkCommunicationType::class.java)
            "cookie_lifetime" -> o.cookie_lifetime = JacksonJsoner.tryParseInteger(parser)
            "hit_lifetime" -> o.hit_lifetime = JacksonJsoner.tryParseInteger(parser)
            "startscreen_promo_period" -> o.startscreen_promo_period = JacksonJsoner.tryParseInteger(parser)
            "critical_update" -> o.critical_update = JacksonJsoner.tryParseBoolean(parser)
            "crossapp_search_request_interval" -> o.crossappSearchRequestInterval = JacksonJsoner.tryParseInteger(parser)
            "special_texts_gpe" -> o.specialTextsGpe = JacksonJsoner.tryParseBoolean(parser)
            "default_lang_code" -> o.default_lang_code = parser.valueAsString
            "default_mediaplayer" -> o.default_mediaplayer = JacksonJsoner.tryParseBoolean(parser)
            "device_restrictions" -> o.device_restrictions = JacksonJsoner.readObject(parser, node, DeviceRestrictions::class.java)
            "disable_fake_bufs_filter" -> o.disable_fake_bufs_filter = JacksonJsoner.tryParseBoolean(parser)
            "disable_mad" -> o.disable_mad = JacksonJsoner.tryParseBoolean(parser)
            "disable_rvp_for_authorized" -> o.disable_rvp_for_authorized = JacksonJsoner.tryParseBoolean(parser)
            "disable_voice_search" -> o.disable_voice_search = JacksonJsoner.tryParseBoolean(parser)
            "enable_dial" -> o.enable_dial = JacksonJsoner.tryParseBoolean(parser)
            "enable_mraid" -> o.enable_mraid = JacksonJsoner.tryParseBoolean(parser)
            "enable_vigo" -> o.enable_vigo = JacksonJsoner.tryParseBoolean(parser)
            "endscreen_nextvideo_timer" -> o.endscreen_nextvideo_timer = JacksonJsoner.tryParseInteger(parser)
            "endscreen_variant" -> o.endscreen_variant = JacksonJsoner.tryParseInteger(parser)
            "extended_logging_users" -> o.extended_logging = JacksonJsoner.tryParseBoolean(parser)
            "failed_version" -> o.failed_version = JacksonJsoner.tryParseBoolean(parser)
            "feature_toggles" -> o.feature_toggles = JacksonJsoner.readArray(parser, node, String::class.java)
            "flow_config" -> o.flow_config = JacksonJsoner.readObject(parser, node, FlowConfig::class.java)
            "fly_you_fools" -> o.flyYouFools = JacksonJsoner.tryParseBoolean(parser)
            "fz_show_payment_statement_button" -> o.fz_show_payment_statement = JacksonJsoner.tryParseBoolean(parser)
            "ga_id" -> o.ga_id = parser.valueAsString
            "googlead_domains" -> o.google_ad_domains = JacksonJsoner.readArray(parser, node, String::class.java)
            "GooglePlay_billing_rules" -> o.google_play_billing_rules = JacksonJsoner.readArray(parser, node, String::class.java)
            "image_compression_level" -> o.image_compression_level = JacksonJsoner.tryParseInteger(parser)
            "image_compression_level_new_promo" -> o.image_compression_level_new_promo = JacksonJsoner.tryParseInteger(parser)
            "infinity_id" -> o.infinityId = JacksonJsoner.tryParseInteger(parser)
            "infinity_config" -> o.infinity_config = JacksonJsoner.readObject(parser, node, InfinityConfig::class.java)
            "infinity_enabled" -> o.infinity_enabled = JacksonJsoner.tryParseBoolean(parser)
            "is_gdpr" -> o.is_gdpr = JacksonJsoner.tryParseBoolean(parser)
            "kids_pin_required" -> o.kids_pin_required = JacksonJsoner.tryParseBoolean(parser)
            "manual_channel_row_content" -> o.manual_content = JacksonJsoner.readObject(parser, node, ManualContent::class.java)
            "max_buffer_ms" -> o.max_buffer_ms = JacksonJsoner.tryParseInteger(parser)
            "min_buffer_ms" -> o.min_buffer_ms = JacksonJsoner.tryParseInteger(parser)
            "new_movies_collection" -> o.new_movies_collection = JacksonJsoner.tryParseInteger(parser)
            "no_cache_devices" -> o.no_cache_devices = JacksonJsoner.readArray(parser, node, String::class.java)
            "no_cc_preview_devices" -> o.no_cc_preview_devices = JacksonJsoner.readArray(parser, node, String::class.java)
            "number_of_attempts" -> o.number_of_attempts = JacksonJsoner.tryParseInteger(parser)
            "partner_ids" -> o.partner_ids = JacksonJsoner.readArray(parser, node, PartnerData::class.java)
            "pass_over_google_play" -> o.pass_over_google_play = JacksonJsoner.readObject(parser, node, PassOverGooglePlay::class.java)
            "pin_recovery_methods" -> o.pin_recovery_methods = JacksonJsoner.readEnumArray(parser, PinRecoveryMethod::class.java)
            "platforms" -> o.platforms = JacksonJsoner.readArray(parser, node, PlatformData::class.java)
            "player_black_screen_devices" -> o.player_black_screen_devices = JacksonJsoner.readArray(parser, node, String::class.java)
            "android_player_config" -> o.player_config = JacksonJsoner.readObject(parser, node, PlayerConfig::class.java)
            "player_log_level" -> o.player_log_level = JacksonJsoner.tryParseInteger(parser)
            "player_next_adv_request_delay" -> o.player_next_adv_request_delay = JacksonJsoner.tryParseInteger(parser)
            "profile_watching_disabled" -> o.profile_watching_disabled = JacksonJsoner.tryParseBoolean(parser)
            "read_only_cache_all_devices" -> o.read_only_cache_all_devices = JacksonJsoner.tryParseBoolean(parser)
            "read_only_cache_devices" -> o.read_only_cache_devices = JacksonJsoner.readArray(parser, node, String::class.java)
            "refresh_channels_row_on_install" -> o.refresh_channels_row_on_install = JacksonJsoner.tryParseBoolean(parser)
            "replace_lang_checkbox" -> o.replace_lang_checkbox = JacksonJsoner.tryParseBoolean(parser)
            "rocket_sampling_ratio" -> o.rocket_sampling_ratio = JacksonJsoner.tryParseInteger(parser)
            "session_refresh_debounce" -> o.session_refresh_debounce = JacksonJsoner.tryParseInteger(parser)
            "show_adv_refusing_button" -> o.show_adv_refusing_button = JacksonJsoner.tryParseBoolean(parser)
            "show_login_by_code" -> o.show_login_by_code = JacksonJsoner.tryParseBoolean(parser)
            "set_pincode_warning" -> o.set_pincode_warning = JacksonJsoner.tryParseBoolean(parser)
            "enable_easter_egg" -> o.show_new_year_decoration = JacksonJsoner.tryParseBoolean(parser)
            "simplified_logs_devices" -> o.simplified_logs_devices = JacksonJsoner.readArray(parser, node, String::class.java)
            "start_page_id" -> o.startPageId = JacksonJsoner.tryParseInteger(parser)
            "start_guide_content_id" -> o.start_guide_content_id = JacksonJsoner.tryParseInteger(parser)
            "start_guide_first_frame" -> o.start_guide_first_frame = parser.valueAsString
            "tvchannels_enabled" -> o.tvchannels_enabled = JacksonJsoner.tryParseBoolean(parser)
            "tvplus_enabled" -> o.tvplus_enabled = JacksonJsoner.tryParseBoolean(parser)
            "turn_off_cards_on_version" -> o.turn_off_cards_on_version = JacksonJsoner.tryParseBoolean(parser)
            "ui_langs" -> o.ui_langs = JacksonJsoner.readArray(parser, node, String::class.java)
            "use_channel_job_logging" -> o.use_channel_job_logging = JacksonJsoner.tryParseBoolean(parser)
            "use_memory_dependent_load_control" -> o.use_memory_dependent_load_control = JacksonJsoner.tryParseBoolean(parser)
            "use_phone_mask" -> o.use_phone_mask = JacksonJsoner.tryParseBoolean(parser)
            "userecho_token" -> o.userecho_token = parser.valueAsString
            "vert_config" -> o.vert_config = JacksonJsoner.readObject(parser, node, VerticalSeriesConfig::class.java)
            "playback_strategy" -> o.playback_strategy = JacksonJsoner.readEnum(PlayerPlaybackStrategy::class.java, parser.valueAsString)
            "audio_config" -> o.audio_config = JacksonJsoner.readObject(parser, node, AudioConfig::class.java)
            "vpn_for_deeplink" -> o.vpnForDeeplink = JacksonJsoner.readArray(parser, node, VpnForDeeplink::class.java)
            "vpn_informers_texts" -> o.vpnInformersTexts = JacksonJsoner.readObject(parser, node, VpnInformersText::class.java)
            "winter_soldier_sampling_ratio" -> o.winter_soldier_sampling_ratio = JacksonJsoner.tryParseInteger(parser)
            "with_delete_account_button" -> o.with_delete_account_button = JacksonJsoner.tryParseBoolean(parser)
            "zenviren_chat_disabled" -> o.zenviren_chat_disabled = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        // Reached only after a matching branch has assigned its property.
        return true
    }

    /**
     * Lists, comma-separated, the JSON keys that the when above recognises. They appear in wire
     * form, such as android_player_config and enable_easter_egg, rather than as property names. A
     * key added to the when belongs in this string too.
     */
    override fun getFieldsParameter(): String? = "GooglePlay_billing_rules,abr_default_bandwidth,abtest_exoplayer_for_mp4,add_email_authentication,add_email_registration,adv_request_wait_time,adv_show_wait_time,adv_wait_time,allow_phone_authentication,android_player_config,audio_config,back_buffer_duration_ms,broadcasting_max_number_of_tries,broadcasting_one_try_timeout,buffer_for_playback_after_rebuffer_ms,buffer_for_playback_ms,central_place_in_tabbar,change_profile_avatar,chromecast_disabled,com_supported_overlays,cookie_lifetime,critical_update,crossapp_search_request_interval,default_lang_code,default_mediaplayer,device_restrictions,disable_fake_bufs_filter,disable_mad,disable_rvp_for_authorized,disable_voice_search,enable_dial,enable_easter_egg,enable_mraid,enable_vigo,endscreen_nextvideo_timer,endscreen_variant,extended_logging_users,failed_version,feature_toggles,flow_config,fly_you_fools,fz_show_payment_statement_button,ga_id,googlead_domains,hit_lifetime,image_compression_level,image_compression_level_new_promo,infinity_config,infinity_enabled,infinity_id,is_gdpr,kids_pin_required,manual_channel_row_content,max_buffer_ms,min_buffer_ms,new_movies_collection,no_cache_devices,no_cc_preview_devices,number_of_attempts,partner_ids,pass_over_google_play,pin_recovery_methods,platforms,playback_strategy,player_black_screen_devices,player_log_level,player_next_adv_request_delay,profile_watching_disabled,read_only_cache_all_devices,read_only_cache_devices,refresh_channels_row_on_install,replace_lang_checkbox,rocket_sampling_ratio,session_refresh_debounce,set_pincode_warning,show_adv_refusing_button,show_login_by_code,simplified_logs_devices,special_texts_gpe,start_guide_content_id,start_guide_first_frame,start_page_id,startscreen_promo_period,tvchannels_enabled,turn_off_cards_on_version,tvplus_enabled,ui_langs,use_channel_job_logging,use_memory_dependent_load_control,use_phone_mask,userecho_token,vert_config,vpn_for_deeplink,vpn_informers_texts,winter_soldier_sampling_ratio,with_delete_account_button,zenviren_chat_disabled"

    /**
     * A fixed value, different from the value every other map shown here returns.
     */
    override fun getCurrentVersion(): Int = 1218094733
}
