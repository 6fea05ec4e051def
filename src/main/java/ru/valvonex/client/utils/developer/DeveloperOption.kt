/*
 * Each constant's onChanged first runs the shared base read, which stores the typed value in the
 * matching public field and records whether it has moved away from the first value read in this
 * process; overrides then copy the gated value into global flags. ENABLED is the switch that
 * isDependenceEnabled consults, and its change walks every other option. Some options re-run
 * dependants: CUSTOM_ADV re-runs CUSTOM_ADV_MODE, and DEVICE_OVERRIDE_ENABLE re-runs the four
 * device options. Options marked for restart feed isNeedToRestartAppAfterOptionsClosed through
 * isDiffToInitial. The companion holds callbacks that other screens assign.
 */
@file:JvmName("DeveloperOptionFile")

package ru.valvonex.client.utils.developer

import android.widget.Toast

import androidx.annotation.StringRes

import ru.valvonex.client.R
import ru.valvonex.constants.GeneralConstants.DevelopOptions
import ru.valvonex.models.rpc.RpcAdvContext
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.light.BaseIviJsonRpc
import ru.valvonex.models.Control
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/** Value of an integer option that is not set or not a number. */
private const val INT_VALUE_UNDEFINED = -1

/**
 * Developer settings: each option is stored in the preferences under the string its key resource
 * names, and update/onChanged read it back into BooleanValue, StringValue or IntegerValue and put
 * it where the app reads it (DevelopOptions and the adv/mapi flags). Every option but ENABLED only
 * takes effect while ENABLED is on.
 */
enum class DeveloperOption(
    @StringRes val preferenceKey: Int,
    val prefType: PrefType,
    private val defaultBoolean: Boolean = false
) {
    /**
     * A BUTTON option, so the base read stores nothing; this override reads two separate
     * preferences, the test-name set and the group, on its own.
     */
    ABTEST_BUTTON(R.string.developer_options_abtest_button_key, PrefType.BUTTON) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // A null result from the set lookup becomes an empty set, so tests is never null when
            // passed on.
            val tests = preferencesManager["pref_developer_options_abtest", HashSet<String>()] ?: emptySet()
            val group = preferencesManager.getString("pref_developer_options_abtest_group", "")
            // While the master switch is off, any forced tests are cleared with a null group and
            // an empty list rather than left in place.
            if (isDependenceEnabled()) {
                AbTestsManager.instance.setDeveloperOptionsTests(group, tests)
            } else {
                AbTestsManager.instance.setDeveloperOptionsTests(null, emptyList())
            }
        }
    },
    ADR_ORDER_ID(R.string.developer_options_adv_adr_order_id_key, PrefType.INT) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // When disabled this falls back to 0, not -1. While enabled, an empty or non-numeric
            // stored value is passed on as -1; for example " 42 " is trimmed and gives 42.
            DevelopOptions.AdvReplacement.sAdrOrderId = if (isDependenceEnabled()) IntegerValue else 0
            // Copied from the DevelopOptions field so both places hold the same id.
            BaseIviJsonRpc.sAdrOrderId = DevelopOptions.AdvReplacement.sAdrOrderId
        }
    },
    ALWAYS_SHOW_PLAYER_TIP_GUIDES(R.string.developer_options_always_show_player_tip_guides_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // currentBooleanValue already ANDs with ENABLED, so turning ENABLED off clears this
            // flag even if the stored preference is true.
            DevelopOptions.sAlwaysShowPlayerTipGuides = currentBooleanValue
        }
    },
    ANR_TEST(R.string.developer_options_anr_test_key, PrefType.BUTTON),
    APP_VERSION(R.string.developer_options_mapi_app_version_key, PrefType.INT) {
        override fun needToRestartAfterChange(): Boolean = true

        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // Disabled gives -1, the same value an unset or unparsable entry gives, so the two
            // cases cannot be told apart downstream.
            DevelopOptions.sAppVersion = if (isDependenceEnabled()) IntegerValue else -1
        }
    },
    /**
     * Constants without a body only get the base read into BooleanValue, StringValue or
     * IntegerValue; this enum sets no global for them.
     */
    CHROMIUM_DEBUG(R.string.developer_options_webview_enable_chromium_debug_key, PrefType.BOOL),
    CLEAR_CACHE_BUTTON(R.string.developer_options_cache_button_key, PrefType.BUTTON),
    CLEAR_CACHE_IMAGES_BUTTON(R.string.developer_options_cache_images_button_key, PrefType.BUTTON),
    CLEAR_CACHE_PERSIST_BUTTON(R.string.developer_options_cache_persist_button_key, PrefType.BUTTON),
    CLEAR_DOWNLOADS_BUTTON(R.string.developer_options_clear_downloads, PrefType.BUTTON),
    CLEAR_PLATFORM_PARAMETER(R.string.developer_options_clear_platform_parameter_key, PrefType.BUTTON),
    COPPERFIELD_DEBOUNCE_DELAY(R.string.developer_options_copperfield_debounce_delay_key, PrefType.INT),
    CREATE_ASSERT_BUTTON(R.string.developer_options_create_assert, PrefType.BUTTON),
    CURRENT_BRANCH(R.string.developer_options_branch_key, PrefType.STR),
    CUSTOM_ADV(R.string.developer_options_adv_use_custom_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // CUSTOM_ADV_MODE's isDependenceEnabled reads CUSTOM_ADV.BooleanValue, so without this
            // call its two ad flags would keep the state computed for the old CUSTOM_ADV value.
            CUSTOM_ADV_MODE.onChanged(preferencesManager)
        }
    },
    CUSTOM_ADV_MODE(R.string.developer_options_adv_use_custom_mode_key, PrefType.BOOL) {
        // super already requires ENABLED, so this is true only when ENABLED and CUSTOM_ADV's
        // stored value are both on.
        override fun isDependenceEnabled(): Boolean = super.isDependenceEnabled() && CUSTOM_ADV.BooleanValue

        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // While active the two flags are opposite; when inactive both are cleared.
            val active = isDependenceEnabled()
            // Example: active with this option true gives sUseMadForceId true and sUseGetOrder
            // false; with it false the two swap.
            DevelopOptions.AdvReplacement.sUseMadForceId = active && BooleanValue
            DevelopOptions.AdvReplacement.sUseGetOrder = active && !BooleanValue
            BaseIviJsonRpc.sUseGetOrder = DevelopOptions.AdvReplacement.sUseGetOrder
        }
    },
    CUSTOM_CAST_RECEIVER_ID(R.string.developer_options_custom_cast_receiver_id_key, PrefType.STR) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // orEmpty turns the null that currentStringValue gives when disabled or unset into an
            // empty string.
            DevelopOptions.sCustomReceiverApplicationId = currentStringValue.orEmpty()
        }
    },
    CUSTOM_PLATFORM_PARAMETER(R.string.developer_options_custom_platform_parameter_key, PrefType.STR) {
        override fun needToRestartAfterChange(): Boolean = true

        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.sPlatformParameter = currentStringValue.orEmpty()
        }
    },
    CUSTOM_VAST(R.string.developer_options_custom_vast_key, PrefType.STR),
    DEVICE_BRAND(R.string.developer_options_device_brand_key, PrefType.STR) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // Unlike the keys and receiver id, the device overrides keep null when disabled or
            // empty.
            DevelopOptions.Build.sBrand = currentStringValue
        }
    },
    DEVICE_DEV(R.string.developer_options_device_dev_key, PrefType.STR),
    DEVICE_MAC_ADDRESS(R.string.developer_options_device_mac_address_key, PrefType.STR),
    DEVICE_MANUFACTURER(R.string.developer_options_device_manufacturer_key, PrefType.STR) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.Build.sManufacturer = currentStringValue
        }
    },
    DEVICE_MODEL(R.string.developer_options_device_model_key, PrefType.STR) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.Build.sModel = currentStringValue
        }
    },
    DEVICE_OVERRIDE_ENABLE(R.string.developer_options_device_override_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // This stores only the flag; the gated value is false while ENABLED is off.
            DevelopOptions.Build.sOverrideBuild = currentBooleanValue
            // Re-reading the four device options refreshes their stored values and
            // isDiffToInitial; their own gating is ENABLED alone, not this flag.
            DEVICE_BRAND.onChanged(preferencesManager)
            DEVICE_MANUFACTURER.onChanged(preferencesManager)
            DEVICE_MODEL.onChanged(preferencesManager)
            DEVICE_PRODUCT.onChanged(preferencesManager)
        }
    },
    DEVICE_PRODUCT(R.string.developer_options_device_product_key, PrefType.STR) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.Build.sProduct = currentStringValue
        }
    },
    DEVICE_SHOW_GRID(R.string.developer_options_show_grid_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // Stores the gated value, so it is false while ENABLED is off.
            DevelopOptions.Drawing.isIsEnableDebugGrid = currentBooleanValue
        }
    },
    DEVICE_SHOW_RATE_APP_POPUP(R.string.developer_options_show_rate_app_popup_key, PrefType.BUTTON),
    DEVICE_SHOW_TRAFFIC_LIGHT(R.string.developer_options_device_show_traffic_light_key, PrefType.BOOL),
    DISABLE_CACHE_CONTROL_ETAG(R.string.developer_options_mapi_disable_cache_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.sDisableCache = currentBooleanValue
        }
    },
    DISABLE_DRM_AVAILABILITY(R.string.developer_options_disable_drm_availability_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.sDisableDrmAvailability = currentBooleanValue
        }
    },
    DISABLE_GOOGLE_PLAY_BILLING(R.string.developer_options_disable_google_play_billing_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.sDisableGooglePlayBilling = currentBooleanValue
        }
    },
    DISABLE_PROTOBUF_CONTROL(R.string.developer_options_disable_protobuf_control_key, PrefType.BOOL) {
        override fun needToRestartAfterChange(): Boolean = true

        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // Inverted: with the option on and ENABLED on, the flag is false; with ENABLED off,
            // currentBooleanValue is false, so the flag is true.
            DevelopOptions.sIsProtobuffToJsonEnabled = !currentBooleanValue
        }
    },
    DISABLE_SHORT_ANR_HANDLER(R.string.developer_options_disable_short_anr_handler_key, PrefType.BOOL),
    DISABLE_VPN_CHECK(R.string.developer_options_disable_vpn_check_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.sDisableVpnCheck = currentBooleanValue
        }
    },
    DISABLE_VPN_CHECK_ONLY_ON_DEVICE(R.string.developer_options_disable_vpn_check_only_on_device_key, PrefType.BOOL),
    EMAIL(R.string.developer_options_send_logs_email_key, PrefType.STR),
    /**
     * The only option whose default is true, so on a fresh install the other options are gated on;
     * its own isDependenceEnabled reads its own value.
     */
    ENABLED(R.string.developer_options_enabled_key, PrefType.BOOL, true) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // Each other option is recomputed against the new master flag; one failure does not
            // stop the rest.
            for (option in entries) {
                // The loop goes in declaration order and skips ENABLED, whose value
                // super.onChanged has just read.
                if (option != this) {
                    Assert.safelyRunTask(DeveloperOptionEnabledLambda0(option, preferencesManager))
                }
            }
        }
    },
    ENABLED_RESTRICTIONS(R.string.developer_options_enabled_restrictions_key, PrefType.BUTTON),
    ENABLE_COMPOSE_VERTICAL_SERIES(R.string.developer_options_enable_compose_vertical_series_key, PrefType.BOOL),
    ENABLE_FPS_BENCHMARKS(R.string.developer_options_enable_fps_benchmarks_key, PrefType.BOOL),
    ENABLE_INFINITY_SAVE_SEEN_LOGGING(R.string.developer_options_enable_infinity_save_seen_logging_key, PrefType.BOOL),
    ENABLE_LEAK_CANARY(R.string.developer_options_enable_leak_canary_key, PrefType.BOOL),
    ENABLE_LOGCAT(R.string.developer_options_logging_to_logcat_key, PrefType.BOOL),
    ENABLE_MRAID_LOGGING(R.string.developer_options_logging_enable_mraid_logging_key, PrefType.BOOL),
    ENABLE_PIXEL_TO_PIXEL_OVERLAY(R.string.developer_options_enable_pixel_to_pixel_overlay_key, PrefType.BOOL),
    ENABLE_PROTOBUF_HEADER_REWRITE(R.string.developer_options_enable_protobuf_header_rewrite_key, PrefType.BOOL) {
        override fun needToRestartAfterChange(): Boolean = true

        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.sIsProtobuffHeaderRewriteEnabled = currentBooleanValue
        }
    },
    ENABLE_ROCKET_LOGGING(R.string.developer_options_logging_enable_rocket_logging_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.sEnableRocketLogging = currentBooleanValue
        }
    },
    FEATURE_TOGGLES_BUTTON(R.string.developer_options_feature_toggles_button_key, PrefType.BUTTON),
    FORCE_ID(R.string.developer_options_adv_force_id_key, PrefType.INT) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // Not gated by ENABLED, unlike ADR_ORDER_ID; the raw value goes through, -1 when unset
            // or not a number.
            DevelopOptions.AdvReplacement.sForceId = IntegerValue
        }
    },
    FPS_BENCHMARKS_BUTTON(R.string.developer_options_fps_benchmarks_button_key, PrefType.BUTTON),
    IMAGE_CACHE_STATS(R.string.developer_options_image_cache_stats_key, PrefType.BUTTON),
    INFINITY_SHOW_CURRENT_VIDEO_DEBUG_INFO(R.string.developer_options_infinity_show_current_video_debug_info_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.sInfinityShowCurrentVideoDebugInfo = currentBooleanValue
        }
    },
    KEY(R.string.developer_options_mapi_app_k_key, PrefType.STR) {
        override fun needToRestartAfterChange(): Boolean = true

        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // Needs a restart and stores an empty string when disabled or unset.
            DevelopOptions.sKey = currentStringValue.orEmpty()
        }
    },
    KEY1(R.string.developer_options_mapi_app_k1_key, PrefType.STR) {
        override fun needToRestartAfterChange(): Boolean = true

        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.sK1 = currentStringValue.orEmpty()
        }
    },
    KEY2(R.string.developer_options_mapi_app_k2_key, PrefType.STR) {
        override fun needToRestartAfterChange(): Boolean = true

        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.sK2 = currentStringValue.orEmpty()
        }
    },
    LABELS_APPS_FLYER(R.string.developer_options_labels_apps_flyer_key, PrefType.STR),
    LABELS_APPS_FLYER_OVERRIDE_ENABLE(R.string.developer_options_labels_apps_flyer_override_enable_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.Labels.sOverrideLabelsAppsFlyer = currentBooleanValue
        }
    },
    LABELS_BUILD_PROPS(R.string.developer_options_labels_build_props_key, PrefType.STR),
    LABELS_BUILD_PROPS_OVERRIDE_ENABLE(R.string.developer_options_labels_build_props_override_enable_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            DevelopOptions.Labels.sOverrideLabelsBuildProps = currentBooleanValue
        }
    },
    LOGCAT_BUTTON(R.string.developer_options_logcat_button_key, PrefType.BUTTON),
    OVERRIDE_FEATURE_TOGGLES(R.string.developer_options_override_feature_toggles_key, PrefType.BOOL) {
        // No override; the base read still tracks isDiffToInitial, which is all the restart check
        // needs.
        override fun needToRestartAfterChange(): Boolean = true
    },
    OVERRIDE_RESTRICTIONS(R.string.developer_options_override_restrictions_key, PrefType.BOOL) {
        override fun needToRestartAfterChange(): Boolean = true
    },
    QUALITATIVE_RESTRICTIONS(R.string.developer_options_qualitative_restrictions_key, PrefType.BUTTON),
    QUANTITATIVE_RESTRICTIONS(R.string.developer_options_quantitative_restrictions_key, PrefType.BUTTON),
    REPLACEMENT_BASE_API_URL_K8S(R.string.developer_options_replacement_base_api_url_k8s_key, PrefType.BUTTON),
    REPLACEMENT_BASE_API_URL_MAPI(R.string.developer_options_replacement_base_api_url_mapi_key, PrefType.STR) {
        override fun needToRestartAfterChange(): Boolean = true
    },
    RESTART_APP_ON_COMPOSE_ERROR(R.string.developer_options_restart_app_on_compose_error_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // Always true while ENABLED is off; only when it is on does the stored value decide,
            // for example stored false with ENABLED on gives false.
            DevelopOptions.sRestartAppOnComposeError = !isDependenceEnabled() || BooleanValue
        }
    },
    RUN_CHANNEL_ROW(R.string.developer_options_run_channel_row_key, PrefType.BUTTON),
    SELECT_PLATFORM_PARAMETER(R.string.developer_options_select_platform_parameter_key, PrefType.BUTTON),
    SEND_BUTTON(R.string.developer_options_send_logs_button_key, PrefType.BUTTON),
    SEND_LOGS_BUTTON(R.string.developer_options_send_logs_dialog_button_key, PrefType.BUTTON),
    SET_USER_SESSION_BUTTON(R.string.developer_options_set_user_session_button_key, PrefType.BUTTON),
    SHOW_ADV(R.string.developer_options_adv_history_mode_key, PrefType.BOOL) {
        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            RpcAdvContext.sAlwaysShowAdv = currentBooleanValue
        }
    },
    SHOW_FLOW_KIDS_ACCOUNT(R.string.developer_options_show_flow_kids_account_key, PrefType.BUTTON),
    SHOW_FOREIGN_COUNTRY_SCREEN(R.string.developer_options_show_foreign_country_key, PrefType.BUTTON),
    SHOW_PULL_NOTIFICATION_BUTTON(R.string.developer_options_pull_button_key, PrefType.BUTTON),
    SHOW_PUSH_NOTIFICATION_BUTTON(R.string.developer_options_push_button_key, PrefType.BUTTON),
    SHOW_TEXT_SIZE_ON_LONG_CLICK(R.string.developer_options_show_text_size_key, PrefType.BOOL),
    SUBSITE(R.string.developer_options_mapi_subsite_key, PrefType.INT) {
        override fun needToRestartAfterChange(): Boolean = true

        override fun onChanged(preferencesManager: PreferencesManager) {
            super.onChanged(preferencesManager)
            // Same -1 fallback as APP_VERSION, covering disabled, unset and non-numeric values
            // alike.
            DevelopOptions.sSubsiteId = if (isDependenceEnabled()) IntegerValue else -1
        }
    };

    /**
     * The raw stored value from the last read, not gated by ENABLED; currentBooleanValue is the
     * gated form.
     */
    @JvmField
    var BooleanValue: Boolean = false

    /**
     * After a base read this is never an empty string, since empty is stored as null.
     */
    @JvmField
    var StringValue: String? = null

    /**
     * Starts at -1 and also holds -1 after any empty or unparsable read.
     */
    @JvmField
    var IntegerValue: Int = INT_VALUE_UNDEFINED

    /**
     * Compared by identity with the sentinel, so the first onChanged call in the process records
     * the baseline and every later call compares against it.
     */
    private var initialValue: Any? = UNSET_INITIAL_VALUE

    /** Whether the value differs from the one read first in this run. */
    var isDiffToInitial: Boolean = false
        private set

    /**
     * For ENABLED itself this is its own value twice ANDed, so it equals BooleanValue.
     */
    val currentBooleanValue: Boolean
        get() = BooleanValue && isDependenceEnabled()

    val currentStringValue: String?
        get() = if (isDependenceEnabled()) StringValue else null

    /**
     * Reads ENABLED's raw stored value; overrides may add further conditions, as CUSTOM_ADV_MODE
     * does.
     */
    open fun isDependenceEnabled(): Boolean = ENABLED.BooleanValue

    open fun needToRestartAfterChange(): Boolean = false

    /**
     * Resolves the key resource through the application context held by EventBus on every call; an
     * empty resolved name triggers the assertion.
     */
    fun getPrefName(): String {
        val prefName = EventBus.getInst().applicationContext.getString(preferenceKey)
        Assert.assertFalse(prefName.isEmpty())
        return prefName
    }

    fun getStringValue(): String = StringValue.orEmpty()

    /**
     * Also maps an empty string to null, which only matters if the public field was written
     * directly.
     */
    fun getStringValueOrNull(): String? = StringValue?.takeIf { it.isNotEmpty() }

    /** Reads the stored value and applies it. */
    fun update(preferencesManager: PreferencesManager) = onChanged(preferencesManager)

    open fun onChanged(preferencesManager: PreferencesManager) {
        val name = getPrefName()
        val currentValue: Any? = when (prefType) {
            // Booleans fall back to the constant's default when the preference is missing.
            PrefType.BOOL -> preferencesManager[name, defaultBoolean].also { BooleanValue = it }
            PrefType.STR -> preferencesManager.getString(name, "").ifEmpty { null }.also { StringValue = it }
            // Integers are stored as strings. Example: "  7 " trims to 7, while "" or "abc" become
            // -1.
            PrefType.INT -> (preferencesManager.getString(name, "").trim().toIntOrNull() ?: INT_VALUE_UNDEFINED)
                .also { IntegerValue = it }
            // Buttons leave every value field alone, so their baseline and current value are both
            // null and isDiffToInitial stays false.
            PrefType.BUTTON -> null
        }
        if (initialValue === UNSET_INITIAL_VALUE) {
            // Booleans record the gated value, so a true preference read while ENABLED is off has
            // a baseline of false.
            initialValue = if (prefType == PrefType.BOOL) currentBooleanValue else currentValue
        } else {
            // Recomputed on every call rather than latched: changing a value and then changing it
            // back sets this to false again.
            isDiffToInitial = if (prefType == PrefType.BOOL) {
                initialValue != currentBooleanValue
            } else {
                // != on Any? uses equals, so strings compare by content and boxed ints by value.
                initialValue != currentValue
            }
        }
    }

    fun reset(preferencesManager: PreferencesManager) {
        // After removal the read falls back to its default (defaultBoolean, null or -1), and the
        // virtual onChanged re-applies that default through the constant's override.
        preferencesManager.remove(getPrefName())
        onChanged(preferencesManager)
    }

    /** Shows the option's name as a short toast. */
    fun showTitle(strings: StringResourceWrapper) {
        // Returns without a toast when the wrapper yields no string for the key.
        val title = strings.getString(preferenceKey) ?: return
        Toast.makeText(EventBus.getInst().applicationContext, title, Toast.LENGTH_SHORT).show()
    }

    enum class PrefType {
        STR, BOOL, INT, BUTTON
    }

    companion object {
        /** Set by the screen that clears the caches; the developer screen calls them. */
        @JvmField
        var clearCacheRequestedListener: (() -> Unit)? = null

        @JvmField
        var clearCacheImagesRequestedListener: (() -> Unit)? = null

        @JvmField
        var clearCachePersistRequestedListener: (() -> Unit)? = null

        /** Main control, controls, title, message, subtext, image url and count of a test push. */
        @JvmField
        var showNotificationRequestedListener: ((Control, List<Control>, String, String, String, String, Int) -> Unit)? = null

        @JvmStatic
        fun findByName(name: String?): DeveloperOption? {
            // Null or empty names return null at once, before any key resource is resolved.
            if (name.isNullOrEmpty()) return null
            // A linear scan that resolves each key resource until one matches; a name that matches
            // nothing returns null.
            return entries.firstOrNull { it.getPrefName() == name }
        }

        @JvmStatic
        fun isNeedToRestartAppAfterOptionsClosed(): Boolean =
            entries.any { it.needToRestartAfterChange() && it.isDiffToInitial }
    }
}
