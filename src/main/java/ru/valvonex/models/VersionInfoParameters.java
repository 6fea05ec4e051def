/*
 * Holds the parameters block of the version answer as @Value fields, most of them with defaults
 * set at declaration. Its custom read takes the raw Jackson JsonNode from the reader and sets only
 * partner_ids and platforms. Each of those is built from a string-array collection by
 * JacksonJsoner, then converted with ArrayUtils. Several fields use a @Value key that differs from
 * their own name, so renaming a field does not change the key it is mapped to.
 */
package ru.valvonex.models;

import java.io.IOException;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.ManualContent;
import ru.valvonex.models.phone.PinRecoveryMethod;
import ru.valvonex.models.restrictions.DeviceRestrictions;
import ru.valvonex.models.version.PassOverGooglePlay;
import ru.valvonex.models.vpn.VpnForDeeplink;
import ru.valvonex.models.vpn.VpnInformersText;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public final class VersionInfoParameters
        extends BaseValue
        implements Serializable, CustomJsonable {
    @Value
    public String[] ui_langs;

    @Value(jsonKey = "chromecast_disabled")
    public boolean chromecast_disabled;

    @Value(jsonKey = "cookie_lifetime")
    public int cookie_lifetime = -1;

    /** Hours a recorded referral hit stays valid; -1 when the server sends none. */
    @Value(jsonKey = "hit_lifetime")
    public int hit_lifetime = -1;

    /** Hours between two shows of the start-screen promo; -1 when the server sends none. */
    @Value(jsonKey = "startscreen_promo_period")
    public int startscreen_promo_period = -1;

    @Value(jsonKey = "ga_id")
    public String ga_id = "";

    /**
     * Read under googlead_domains, not under the field name.
     */
    @Value(jsonKey = "googlead_domains")
    public String[] google_ad_domains;

    @Value(jsonKey = "userecho_token")
    public String userecho_token = "USERECHO_TOKEN_PLACEHOLDER";

    @Value(jsonKey = "player_log_level")
    public int player_log_level = 0;

    /** Settings of the vertical series player (bitrates, caching, speed). */
    @Value(jsonKey = "vert_config")
    public VerticalSeriesConfig vert_config;

    /** The codec strategy of playback (AV1 or not); null counts as AV1 off. */
    @Value(jsonKey = "playback_strategy")
    public PlayerPlaybackStrategy playback_strategy;

    /** Settings of the audio player (the time one item may take). */
    @Value(jsonKey = "audio_config")
    public AudioConfig audio_config;

    /**
     * With Jackson, Nulls.SKIP makes an explicit null for infinity_id leave the field as it is
     * instead of setting it, so the int keeps its prior value (0 on a new object).
     */
    @JsonSetter(nulls = Nulls.SKIP)
    @Value(jsonKey = "infinity_id")
    public int infinityId;
    /**
     * read replaces partner_ids and platforms with arrays built from the node, whatever they held
     * before.
     */
    @Value
    public PartnerData[] partner_ids;
    @Value
    public PlatformData[] platforms;
    /**
     * A boolean read under the key extended_logging_users.
     */
    @Value(jsonKey = "extended_logging_users")
    public boolean extended_logging;

    @Value(jsonKey = "flow_config")
    public FlowConfig flow_config;

    @Value(jsonKey = "endscreen_variant")
    public int endscreen_variant = 3;

    @Value(jsonKey = "endscreen_nextvideo_timer")
    public int endscreen_nextvideo_timer = 15;

    @Value(jsonKey = "number_of_attempts")
    public int number_of_attempts = 5;

    @Value(jsonKey = "adv_wait_time")
    public int adv_wait_time = 10;

    @Value(jsonKey = "adv_show_wait_time")
    public int adv_show_wait_time = 5;

    @Value(jsonKey = "adv_request_wait_time")
    public int adv_request_wait_time = 5;

    @Value
    public PinRecoveryMethod[] pin_recovery_methods;

    @Value(jsonKey = "allow_phone_authentication")
    public String[] allow_phone_authentication;

    @Value(jsonKey = "start_guide_content_id")
    public int start_guide_content_id = 0;

    @Value(jsonKey = "no_cache_devices")
    public String[] no_cache_devices;

    @Value(jsonKey = "player_black_screen_devices")
    public String[] player_black_screen_devices;

    /**
     * Read under android_player_config.
     */
    @Value(jsonKey = "android_player_config")
    public PlayerConfig player_config;

    @Value(jsonKey = "default_mediaplayer")
    public boolean default_mediaplayer = false;

    @Value(jsonKey = "broadcasting_max_number_of_tries")
    public int broadcasting_max_number_of_tries = 3;

    @Value(jsonKey = "broadcasting_one_try_timeout")
    public int broadcasting_one_try_timeout = 10;

    @Value(jsonKey = "player_next_adv_request_delay")
    public int player_next_adv_request_delay = 1000;

    @Value(jsonKey = "no_cc_preview_devices")
    public String[] no_cc_preview_devices;

    @Value(jsonKey = "rocket_sampling_ratio")
    public int rocket_sampling_ratio = 1;

    @Value(jsonKey = "winter_soldier_sampling_ratio")
    public int winter_soldier_sampling_ratio = 1;

    /**
     * Read under manual_channel_row_content.
     */
    @Value(jsonKey = "manual_channel_row_content")
    public ManualContent manual_content = null;

    @Value(jsonKey = "disable_rvp_for_authorized")
    public boolean disable_rvp_for_authorized;

    @Value(jsonKey = "is_gdpr")
    public boolean is_gdpr;

    @Value
    public boolean enable_dial;

    @Value(jsonKey = "enable_mraid")
    public boolean enable_mraid;

    @Value(jsonKey = "enable_vigo")
    public boolean enable_vigo;

    @Value(jsonKey = "replace_lang_checkbox")
    public boolean replace_lang_checkbox;

    @Value(jsonKey = "default_lang_code")
    public String default_lang_code;

    @Value
    public int image_compression_level;
    @Value
    public int image_compression_level_new_promo = 50;

    /**
     * Same null handling as infinityId: an explicit null for start_page_id leaves the current
     * value in place.
     */
    @Value(jsonKey = "start_page_id")
    @JsonSetter(nulls = Nulls.SKIP)
    public int startPageId;

    @Value(jsonKey = "start_guide_first_frame")
    public String start_guide_first_frame;

    @Value
    public SuperVpkCommunicationType[] com_supported_overlays;

    @Value
    public boolean use_phone_mask = false;

    /**
     * Read under enable_easter_egg; VersionInfo keeps a separate show_new_year_decoration of its
     * own.
     */
    @Value(jsonKey = "enable_easter_egg")
    public boolean show_new_year_decoration;

    @Value(jsonKey = "failed_version")
    public boolean failed_version;

    @Value(jsonKey = "refresh_channels_row_on_install")
    public boolean refresh_channels_row_on_install = false;

    @Value(jsonKey = "profile_watching_disabled")
    public boolean profile_watching_disabled;

    @Value
    public boolean kids_pin_required = false;

    @Value(jsonKey = "abtest_exoplayer_for_mp4")
    public String abtest_exoplayer_for_mp4;

    @Value(jsonKey = "critical_update")
    public boolean critical_update;

    /** Seconds between restarts of the DIAL search for TVs; 0 or less: no restarts. */
    @Value(jsonKey = "crossapp_search_request_interval")
    public int crossappSearchRequestInterval;

    /** Whether the Google Play prices are shown with their special texts (the GPE check). */
    @Value(jsonKey = "special_texts_gpe")
    public boolean specialTextsGpe;

    @Value(jsonKey = "disable_fake_bufs_filter")
    public boolean disable_fake_bufs_filter;

    @Value(jsonKey = "read_only_cache_devices")
    public String[] read_only_cache_devices;

    @Value(jsonKey = "use_memory_dependent_load_control")
    public boolean use_memory_dependent_load_control = true;

    @Value(jsonKey = "min_buffer_ms")
    public int min_buffer_ms = 4000;

    @Value(jsonKey = "max_buffer_ms")
    public int max_buffer_ms = 50000;

    @Value(jsonKey = "buffer_for_playback_ms")
    public int buffer_for_playback_ms = 2500;

    @Value(jsonKey = "buffer_for_playback_after_rebuffer_ms")
    public int buffer_for_playback_after_rebuffer_ms = 5000;

    @Value(jsonKey = "back_buffer_duration_ms")
    public int back_buffer_duration_ms = 0;

    @Value(jsonKey = "abr_default_bandwidth")
    public long abr_default_bandwidth = -1;

    @Value(jsonKey = "read_only_cache_all_devices")
    public boolean read_only_cache_all_devices;

    /**
     * Starts false here, while VersionInfo has its own tvchannels_enabled that starts true; the
     * two are separate fields.
     */
    @Value(jsonKey = "tvchannels_enabled")
    public boolean tvchannels_enabled;

    @Value(jsonKey = "tvplus_enabled")
    public boolean tvplus_enabled;

    /** Whether paying by bank card is switched off in this app version (cards are then not offered). */
    @Value(jsonKey = "turn_off_cards_on_version")
    public boolean turn_off_cards_on_version;

    @Value(jsonKey = "show_login_by_code")
    public boolean show_login_by_code;

    /** Whether the player may ask to set a pincode before adult content (the pin motivation). */
    @Value(jsonKey = "set_pincode_warning")
    public boolean set_pincode_warning;

    @Value(jsonKey = "show_adv_refusing_button")
    public boolean show_adv_refusing_button;

    @Value(jsonKey = "new_movies_collection")
    public int new_movies_collection;

    @Value(jsonKey = "simplified_logs_devices")
    public String[] simplified_logs_devices;

    @Value(jsonKey = "disable_mad")
    public boolean disable_mad;

    @Value(jsonKey = "infinity_enabled")
    public boolean infinity_enabled = false;

    @Value(jsonKey = "infinity_config")
    public InfinityConfig infinity_config;

    @Value
    public boolean disable_voice_search;

    @Value(jsonKey = "change_profile_avatar")
    public boolean change_profile_avatar;

    @Value
    public boolean add_email_authentication;

    @Value
    public boolean add_email_registration;

    /**
     * Read under fz_show_payment_statement_button.
     */
    @Value(jsonKey = "fz_show_payment_statement_button")
    public boolean fz_show_payment_statement;

    @Value(jsonKey = "zenviren_chat_disabled")
    public boolean zenviren_chat_disabled;

    @Value(jsonKey = "use_channel_job_logging")
    public boolean use_channel_job_logging;

    /**
     * Read under GooglePlay_billing_rules, with that exact capitalisation.
     */
    @Value(jsonKey = "GooglePlay_billing_rules")
    public String[] google_play_billing_rules;

    @Value(jsonKey = "device_restrictions")
    public DeviceRestrictions device_restrictions;

    @Value(jsonKey = "pass_over_google_play")
    public PassOverGooglePlay pass_over_google_play = null;

    /**
     * Read under central_place_in_tabbar; null until something sets it.
     */
    @Value(jsonKey = "central_place_in_tabbar")
    public TabbarItemType centralPlaceInTabbar = null;

    @Value(jsonKey = "with_delete_account_button")
    public boolean with_delete_account_button = true;

    @Value(jsonKey = "session_refresh_debounce")
    public int session_refresh_debounce = 0;

    @Value(jsonKey = "feature_toggles")
    public String[] feature_toggles;

    /** The texts of the VPN informers and the VPN block screen. */
    @Value(jsonKey = "vpn_informers_texts")
    public VpnInformersText vpnInformersTexts;

    /** Whether the VPN block screen is shown (with the who-am-I's you_shall_not_pass). */
    @Value(jsonKey = "fly_you_fools")
    public boolean flyYouFools;

    /** Whether the VPN screen is shown, by screen type (for deeplinks). */
    @Value(jsonKey = "vpn_for_deeplink")
    public VpnForDeeplink[] vpnForDeeplink;

    @Override
    public final void read(final JsonableReader jacksonJsoner) throws IOException {
        // The cast requires the reader's mData to hold a Jackson JsonNode, otherwise it throws
        // ClassCastException; this node is the object whose partner_ids and platforms keys are
        // read.
        final JsonNode rootNode = (JsonNode) jacksonJsoner.mData;

        // The cast to PartnerData[] holds only when ArrayUtils.toArray returns an array of that
        // element type.
        this.partner_ids = (PartnerData[]) ArrayUtils.toArray(
                JacksonJsoner.readStringArrayCollection(rootNode, "partner_ids", PartnerData.class));

        // platforms takes the same path as partner_ids, under its own key, and carries the same
        // cast condition for PlatformData[].
        this.platforms = (PlatformData[]) ArrayUtils.toArray(
                JacksonJsoner.readStringArrayCollection(rootNode, "platforms", PlatformData.class));
    }

    @Override
    public final void write(JsonableWriter jsonableWriter) {
        // not implemented
    }
}
