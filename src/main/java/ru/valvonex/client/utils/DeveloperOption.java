/*
 * Holds the app's developer settings as enum constants. Each constant ties a string-resource
 * preference key to a value type, keeps the last value read from SharedPreferences in its public
 * fields, and its onChanged copies that value into static flags in other classes. ENABLED is the
 * master switch: isDependenceEnabled returns its BooleanValue by default, so the getCurrent
 * accessors give false or null while it is off, and ENABLED.onChanged re-runs every other constant
 * so their flags follow it. The first onChanged records a baseline value, and later calls compare
 * against it so isNeedToRestartAppAfterOptionsClosed can tell whether any restart-requiring option
 * moved.
 */
package ru.valvonex.client.utils;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmebex.mast.mraid.Bridge;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ru.valvonex.adv.AdvLoader;
import ru.valvonex.billing.BaseWebViewWrapper;
import ru.valvonex.client.app.IviApplication;
import ru.valvonex.client.appivi.R;
import ru.valvonex.constants.GeneralConstants.DevelopOptions;
import ru.valvonex.constants.GeneralConstants.DevelopOptions.Build;
import ru.valvonex.constants.GeneralConstants.DevelopOptions.Drawing;
import ru.valvonex.constants.GeneralConstants.DevelopOptions.Version;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.light.BaseIviJsonRpc;
import ru.valvonex.modelrepository.rx.NotificationsRepositoryImpl;
import ru.valvonex.models.rpc.RpcAdvContext;
import ru.valvonex.player.adapter.MediaAdapterRegistry;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.UrlReplacer;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public enum DeveloperOption {

    /**
     * Master switch. super.onChanged runs first so ENABLED.BooleanValue is already updated when
     * the other constants read isDependenceEnabled. They are then refreshed in declaration order,
     * so a parent such as CUSTOM_ADV is re-read before a dependent such as CUSTOM_ADV_MODE.
     */
    ENABLED(R.string.developer_options_enabled_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            for (DeveloperOption option : values()) {
                if (option != this) {
                    // Dependents that a parent also refreshes, such as CUSTOM_ADV_MODE, run twice
                    // in this loop. Both runs read the same preferences and give the same result.
                    Assert.safelyRunTask(() -> option.onChanged(prefs));
                }
            }
        }
    },
    NO_TIME_SYNC(R.string.developer_options_no_time_sync_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // getCurrentBooleanValue is false whenever ENABLED is off, so this flag falls back to
            // false without the option's own preference being touched.
            DevelopOptions.sDisableTimeSync = getCurrentBooleanValue();
        }
    },
    REPLAY(R.string.developer_options_replay_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            DevelopOptions.sReplay = getCurrentBooleanValue();
        }
    },
    SHOW_ADV(R.string.developer_options_adv_history_mode_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            RpcAdvContext.sAlwaysShowAdv = getCurrentBooleanValue();
        }
    },
    CUSTOM_ADV(R.string.developer_options_adv_use_custom_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // CUSTOM_ADV_MODE's outcome reads CUSTOM_ADV.BooleanValue, so it has to be recomputed
            // right after this constant's value is refreshed.
            CUSTOM_ADV_MODE.onChanged(prefs); //перерасчитать
        }
    },
    CUSTOM_ADV_MODE(R.string.developer_options_adv_use_custom_mode_key, PrefType.BOOL) {
        @Override
        public boolean isDependenceEnabled() {
            // The mode counts only when both the master switch and CUSTOM_ADV are on.
            return super.isDependenceEnabled() && CUSTOM_ADV.BooleanValue;
        }
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // Three outcomes. Dependence on with the mode true gives force id on and get-order
            // off. Dependence on with the mode false gives force id off and get-order on.
            // Dependence off gives both off, so sUseGetOrder is true only in the middle case.
            if (isDependenceEnabled()) {
                if (BooleanValue) {
                    DevelopOptions.AdvReplacement.sUseMadForceId = true;
                    BaseIviJsonRpc.sUseGetOrder = false;
                } else {
                    DevelopOptions.AdvReplacement.sUseMadForceId = false;
                    BaseIviJsonRpc.sUseGetOrder = true;
                }
            } else {
                BaseIviJsonRpc.sUseGetOrder = false;
                DevelopOptions.AdvReplacement.sUseMadForceId = false;
            }
        }
    },
    CUSTOM_VAST(R.string.developer_options_custom_vast_key, PrefType.STR) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // TextUtils.isEmpty also treats null as empty, so an unset string clears sCustomVast
            // just as the master switch does.
            if (isDependenceEnabled() && !TextUtils.isEmpty(StringValue)) {
                AdvLoader.sCustomVast = StringValue;
            } else {
                AdvLoader.sCustomVast = null;
            }
        }
    },
    FORCE_ID(R.string.developer_options_adv_force_id_key, PrefType.INT) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // The master switch is not checked here, so the flag gets the stored integer, or -1
            // when the preference is unset or unparsable.
            DevelopOptions.AdvReplacement.sForceId = IntegerValue;
        }
    },
    ADR_ORDER_ID(R.string.developer_options_adv_adr_order_id_key, PrefType.INT) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // Gives 0 while the master switch is off. Otherwise it is the stored integer, which is
            // -1 when unset.
            BaseIviJsonRpc.sAdrOrderId = isDependenceEnabled() ? IntegerValue : 0;
        }
    },
    APP_VERSION(R.string.developer_options_mapi_app_version_key, PrefType.INT) {
        // Returning true makes this option's mIsDiffToInitial count in
        // isNeedToRestartAppAfterOptionsClosed.
        @Override
        public boolean isNeedRestartAfterChange() {
            return true;
        }

        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // The nested conditional reduces to IntegerValue when dependence is on and -1
            // otherwise. For example, a stored "250" with ENABLED on gives 250, and with ENABLED
            // off gives -1.
            DevelopOptions.sAppVersion = isDependenceEnabled() ? IntegerValue == -1 ? -1 : IntegerValue : -1;
        }
    },
    SUBSITE(R.string.developer_options_mapi_subsite_key, PrefType.INT) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // Same reduction as APP_VERSION: the stored id while the master switch is on, else -1.
            DevelopOptions.sSubsiteId = isDependenceEnabled() ? IntegerValue == -1 ? -1 : IntegerValue : -1;
        }
    },
    KEY(R.string.developer_options_mapi_app_k_key, PrefType.STR) {
        @Override
        public boolean isNeedRestartAfterChange() {
            return true;
        }

        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // The flag is an empty string, never null, whenever the master switch is off or the
            // stored value is empty by StringUtils.isEmpty. KEY1 and KEY2 below follow the same
            // rule for their own flags.
            DevelopOptions.sKey = isDependenceEnabled() && !StringUtils.isEmpty(StringValue) ? StringValue : "";
        }
    },
    KEY1(R.string.developer_options_mapi_app_k1_key, PrefType.STR) {
        @Override
        public boolean isNeedRestartAfterChange() {
            return true;
        }

        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            DevelopOptions.sK1 = isDependenceEnabled() && !StringUtils.isEmpty(StringValue) ? StringValue : "";
        }
    },
    KEY2(R.string.developer_options_mapi_app_k2_key, PrefType.STR) {
        @Override
        public boolean isNeedRestartAfterChange() {
            return true;
        }

        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            DevelopOptions.sK2 = isDependenceEnabled() && !StringUtils.isEmpty(StringValue) ? StringValue : "";
        }
    },
    ENABLE_LOGCAT(R.string.developer_options_logging_to_logcat_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // Turning the option off does not force logging off. Logging goes back to whatever
            // IviApplication.isNeedLogging reports for the application context.
            if (getCurrentBooleanValue()) {
                IviApplication.setLoggingEnabled(true);
            } else {
                IviApplication.setLoggingEnabled(IviApplication.isNeedLogging(EventBus.getInst().getApplicationContext()));
            }
        }
    },
    /**
     * BUTTON constants have no stored value. The base onChanged only does its baseline bookkeeping
     * for them.
     */
    LOGCAT_BUTTON(R.string.developer_options_logcat_button_key, PrefType.BUTTON),
    LOGINS_BUTTON(R.string.developer_options_logins_button_key, PrefType.BUTTON),
    ENABLE_MRAID_LOGGING(R.string.developer_options_logging_enable_mraid_logging_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            Bridge.sIsMraidLoggingEnabled = getCurrentBooleanValue();
        }
    },
    ENABLE_ROCKET_LOGGING(R.string.developer_options_logging_enable_rocket_logging_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            DevelopOptions.sEnableRocketLogging = getCurrentBooleanValue();
        }
    },
    ENABLE_HTTP_REDIRECT(R.string.developer_options_webview_enable_https_redirects_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            BaseWebViewWrapper.sIsHttpsRedirectsEnabled = getCurrentBooleanValue();
        }
    },
    CHROMIUM_DEBUG(R.string.developer_options_webview_enable_chromium_debug_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            // Only the base read runs: BooleanValue and the baseline tracking are refreshed, and
            // no static flag is written here.
            super.onChanged(prefs);
        }
    },
    ENABLE_DOWNLOAD_ALL(R.string.developer_options_download_enable_all_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            DevelopOptions.sSkipExpireCheckForDownloads = getCurrentBooleanValue();
        }
    },
    /**
     * With no override, the value is only cached in StringValue for other code to read.
     */
    EMAIL(R.string.developer_options_send_logs_email_key, PrefType.STR),
    SEND_BUTTON(R.string.developer_options_send_logs_button_key, PrefType.BUTTON),
    CUSTOM_CONTENT_ENABLE(R.string.developer_options_content_use_custom_content_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // Sets the flag, then recomputes the URL (which recomputes the type in turn) and the
            // priority, so all four are refreshed together.
            ContentSettingsController.sIsUseCustomContentUrl = getCurrentBooleanValue();
            CUSTOM_CONTENT_URL.onChanged(prefs); // перерасчитать
            CUSTOM_CONTENT_PRIORITY.onChanged(prefs);
        }
    },
    CUSTOM_CONTENT_URL(R.string.developer_options_content_url_key, PrefType.STR) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // getCurrentStringValue is null while the master switch is off, so the custom URL is
            // cleared then.
            ContentSettingsController.sCustomContentUrl = getCurrentStringValue();
            CUSTOM_CONTENT_TYPE.onChanged(prefs);
        }
    },
    CUSTOM_CONTENT_TYPE(R.string.developer_options_content_type_key, PrefType.STR) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            ContentSettingsController.sCustomContentType = getCurrentStringValue();
        }
    },
    CUSTOM_CONTENT_PRIORITY(R.string.developer_options_content_priority_edit_key, PrefType.STR) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            MediaAdapterRegistry.sSelectedPriorityClassName = getCurrentStringValue();
        }
    },
    CUSTOM_PURCHASE_REDIRECT_URL(R.string.developer_options_mapi_purchase_redirect_url_key, PrefType.STR) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            DevelopOptions.sPurchaseRedirectUrl = getCurrentStringValue();
        }
    },
    REPLACEMENT_BASE_API_URL(R.string.developer_options_mapi_base_api_replacement_key, PrefType.STR) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // The value names the cluster (as the UI tests' k8s name, in its default region); empty
            // clears the replacement.
            UrlReplacer.setK8sClusterParams(getCurrentStringValue(), "k8s");
        }
    },
    SET_USER_SESSION_BUTTON(R.string.developer_options_set_user_session_button_key, PrefType.BUTTON),
    // The options below are the ones the AndroidX developer option screens (phone and TV) also
    // show; their keys and effects are those of the compose screen's DeveloperOption.
    ANR_TEST(R.string.developer_options_anr_test_key, PrefType.BUTTON),
    CLEAR_PLATFORM_PARAMETER(R.string.developer_options_clear_platform_parameter_key, PrefType.BUTTON),
    CUSTOM_PLATFORM_PARAMETER(R.string.developer_options_custom_platform_parameter_key, PrefType.STR) {
        @Override
        public boolean isNeedRestartAfterChange() {
            return true;
        }

        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            final String value = getCurrentStringValue();
            // getCurrentStringValue returns null when dependence is off or nothing is stored. That
            // is mapped to an empty string, so this flag is never set to null here.
            DevelopOptions.sPlatformParameter = value != null ? value : "";
        }
    },
    /**
     * These string options have no override, so their values are only cached in StringValue.
     */
    DEVICE_DEV(R.string.developer_options_device_dev_key, PrefType.STR),
    FEATURE_TOGGLES_BUTTON(R.string.developer_options_feature_toggles_button_key, PrefType.BUTTON),
    LABELS_APPS_FLYER(R.string.developer_options_labels_apps_flyer_key, PrefType.STR),
    LABELS_BUILD_PROPS(R.string.developer_options_labels_build_props_key, PrefType.STR),
    /**
     * No onChanged override: only the base read runs, but a changed value still requests a restart
     * through isNeedRestartAfterChange.
     */
    OVERRIDE_FEATURE_TOGGLES(R.string.developer_options_override_feature_toggles_key, PrefType.BOOL) {
        @Override
        public boolean isNeedRestartAfterChange() {
            return true;
        }
    },
    RESTART_APP_ON_COMPOSE_ERROR(R.string.developer_options_restart_app_on_compose_error_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // The default is inverted. With ENABLED off the flag is true. With ENABLED on it
            // follows the stored boolean, so a stored false gives false.
            DevelopOptions.sRestartAppOnComposeError = !isDependenceEnabled() || BooleanValue;
        }
    },
    SHOW_FLOW_KIDS_ACCOUNT(R.string.developer_options_show_flow_kids_account_key, PrefType.BUTTON),
    // The beta tester screens open their toggle dialogs from these three buttons.
    ENABLED_RESTRICTIONS(R.string.developer_options_enabled_restrictions_key, PrefType.BUTTON),
    QUALITATIVE_RESTRICTIONS(R.string.developer_options_qualitative_restrictions_key, PrefType.BUTTON),
    QUANTITATIVE_RESTRICTIONS(R.string.developer_options_quantitative_restrictions_key, PrefType.BUTTON),
    SHOW_PUSH_NOTIFICATION_BUTTON(R.string.developer_options_push_button_key, PrefType.BUTTON),
    SHOW_PULL_NOTIFICATION_BUTTON(R.string.developer_options_pull_button_key, PrefType.BUTTON) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // Only clears the test notification while the master switch is off. With it on, the
            // existing value is left as it is.
            if (!isDependenceEnabled()) {
                NotificationsRepositoryImpl.sDeveloperTestNotification = null;
            }
        }
    },
    /**
     * The cache buttons below only run the base onChanged, which for a BUTTON is just baseline
     * bookkeeping.
     */
    CLEAR_CACHE_BUTTON(R.string.developer_options_cache_button_key, PrefType.BUTTON) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
        }
    },
    CLEAR_CACHE_IMAGES_BUTTON(R.string.developer_options_cache_images_button_key, PrefType.BUTTON) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
        }
    },
    CLEAR_CACHE_PERSIST_BUTTON(R.string.developer_options_cache_persist_button_key, PrefType.BUTTON) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
        }
    },
    ABTEST_BUTTON(R.string.developer_options_abtest_button_key, PrefType.BUTTON) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            PreferencesManager prefsManager = PreferencesManager.getInst();
            // Reads two raw preferences through PreferencesManager, with an empty set and an empty
            // group as defaults. With dependence off they are ignored and null plus an empty list
            // are passed instead.
            Set<String> tests = prefsManager.get("pref_developer_options_abtest", new HashSet<>());
            String group = prefsManager.get("pref_developer_options_abtest_group", "");
            AbTestsManager abTestsManager = AbTestsManager.getInstance();
            if (isDependenceEnabled()) {
                abTestsManager.setDeveloperOptionsTests(group, tests);
            } else {
                abTestsManager.setDeveloperOptionsTests(null, Collections.emptyList());
            }
        }
    },
    CUSTOM_VERSION(R.string.developer_options_version_use_custom_key, PrefType.BOOL) {
        @Override
        public boolean isNeedRestartAfterChange() {
            return true;
        }

        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            Version.sUseCustom = getCurrentBooleanValue();
            // CUSTOM_VERSION_PAYWALL depends on CUSTOM_VERSION.BooleanValue, which super.onChanged
            // has just refreshed, so it is recomputed here.
            CUSTOM_VERSION_PAYWALL.onChanged(prefs);
        }
    },
    CUSTOM_VERSION_PAYWALL(R.string.developer_options_version_paywall_key, PrefType.BOOL) {
        @Override
        public boolean isDependenceEnabled() {
            // The paywall option is active only when both the master switch and CUSTOM_VERSION are
            // on.
            return super.isDependenceEnabled() && CUSTOM_VERSION.BooleanValue;
        }

        @Override
        public boolean isNeedRestartAfterChange() {
            return true;
        }

        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // Uses BooleanValue directly instead of getCurrentBooleanValue, so sPaywall follows
            // the stored preference whatever isDependenceEnabled returns.
            Version.sPaywall = BooleanValue;
        }
    },
    DEVICE_OVERRIDE_ENABLE(R.string.developer_options_device_override_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            Build.sOverrideBuild = getCurrentBooleanValue();
            // Brand and model are re-read right after the override flag is written.
            DEVICE_BRAND.onChanged(prefs); // перерасчитать
            DEVICE_MODEL.onChanged(prefs); // перерасчитать
        }
    },
    DEVICE_BRAND(R.string.developer_options_device_brand_key, PrefType.STR) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            Build.sBrand = getCurrentStringValue();
        }
    },
    DEVICE_MODEL(R.string.developer_options_device_model_key, PrefType.STR) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            Build.sModel = getCurrentStringValue();
        }
    },
    DEVICE_PRODUCT(R.string.developer_options_device_product_key, PrefType.STR) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            Build.sProduct = getCurrentStringValue();
        }
    },
    DEVICE_MAC_ADDRESS(R.string.developer_options_device_mac_address_key, PrefType.STR) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            Build.sMacAddress = getCurrentStringValue();
        }
    },
    DEVICE_DRAWING_GRID_ENABLE(R.string.developer_options_drawing_grid_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            Drawing.sIsEnableGrid = getCurrentBooleanValue();
        }
    },
    DEVICE_DRAWING_EVEN_GRID_ENABLE(R.string.developer_options_drawing_even_grid_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            Drawing.sIsEnableEvenGrid = getCurrentBooleanValue();
        }
    },
    DEVICE_SHOW_GRID(R.string.developer_options_show_grid_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            // The flag comes from getCurrentBooleanValue, so it is false while the master switch
            // is off.
            Drawing.isIsEnableDebugGrid = getCurrentBooleanValue();
        }
    },
    SHOW_TEXT_SIZE_ON_LONG_CLICK(R.string.developer_options_show_text_size_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            DevelopOptions.sShowTextSizesLongClick = getCurrentBooleanValue();
        }
    },
    DEVICE_SHOW_PREVIEWER(R.string.developer_options_show_previewer_key, PrefType.BUTTON),
    DEVICE_SHOW_RATE_APP_POPUP(R.string.developer_options_show_rate_app_popup_key, PrefType.BUTTON),
    DEVICE_SHOW_WELCOME_SCREEN(R.string.developer_options_show_welcome_screen_key, PrefType.BUTTON),
    SHOW_FOREIGN_COUNTRY_SCREEN(R.string.developer_options_show_foreign_country_key, PrefType.BUTTON),
    SHOW_GDPR_AGREEMENT_SCREEN(R.string.developer_options_show_gdpr_agreement_key, PrefType.BUTTON),
    SHOW_VALVORO_TV_SCREEN(R.string.developer_options_show_valvoro_tv_key, PrefType.BUTTON),
    ALLOW_UNAUTHORIZED_PURCHASES(R.string.developer_options_allow_unauthorized_purchases_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            DevelopOptions.sAllowUnauthorizedPurchases = getCurrentBooleanValue();
        }
    },
    DISABLE_CACHE_CONTROL_ETAG(R.string.developer_options_mapi_disable_cache_key, PrefType.BOOL) {
        @Override
        public void onChanged(SharedPreferences prefs) {
            super.onChanged(prefs);
            DevelopOptions.sDisableCache = getCurrentBooleanValue();
        }
    },
    /**
     * These trailing options have no override; their values are only cached in the typed field
     * that matches their PrefType.
     */
    SET_TIMER(R.string.developer_options_set_timer_key, PrefType.INT),
    CURRENT_BRANCH(R.string.developer_options_branch_key, PrefType.STR),
    CREATE_ASSERT_BUTTON(R.string.developer_options_create_assert, PrefType.BUTTON),
    CLEAR_DOWNLOADS_BUTTON(R.string.developer_options_clear_downloads, PrefType.BUTTON);

    /**
     * Default read for INT preferences, which are stored as strings. A missing preference
     * therefore parses to -1.
     */
    public static final String INT_VALUE_UNDEFINED_STR = Integer.toString(-1);

    /**
     * String resource id. getPrefName resolves it to the preference name, and it is also the key
     * in the SparseArray lookup.
     */
    public final int mPrefKey;
    public final PrefType mPrefType;

    /**
     * Only the field that matches mPrefType is ever written. IntegerValue stays 0 until the first
     * onChanged of an INT option.
     */
    public boolean BooleanValue = false;
    public String StringValue = null;
    public int IntegerValue;

    /**
     * Null until the first onChanged reads a value. For BOOL it stores the effective value
     * (dependence applied); for other types it stores the raw value.
     */
    public Object mInitialValue = null;
    public boolean mIsDiffToInitial = false;

    DeveloperOption(int prefKey, PrefType prefType) {
        mPrefKey = prefKey;
        mPrefType = prefType;
    }

    /**
     * Returns null when no constant uses this resource id, because SparseArray.get gives null for
     * an absent key.
     */
    @Nullable
    public static DeveloperOption findByKey(int prefKey) {
        return getDeveloperOptions().get(prefKey);
    }

    @Nullable
    public static DeveloperOption findByName(String name) {
        // Linear scan over all constants. Each step resolves a name through getPrefName, so an
        // application context must already be available from EventBus.
        if (!TextUtils.isEmpty(name)) {
            SparseArray<DeveloperOption> options = getDeveloperOptions();
            for (int i = 0; i < options.size(); i++) {
                DeveloperOption option = options.valueAt(i);
                if (name.equals(option.getPrefName())) {
                    return option;
                }
            }
        }
        return null;
    }

    @NonNull
    public static SparseArray<DeveloperOption> getDeveloperOptions() {
        // The array is built on first use from values() and kept in sDeveloperOptions, so later
        // calls return the same array. If two constants shared a key, the later one would replace
        // the earlier.
        SparseArray<DeveloperOption> devOptions = sDeveloperOptions;
        if (devOptions == null) {
            devOptions = new SparseArray<>();
            for (DeveloperOption prefsItem : values()) {
                devOptions.put(prefsItem.mPrefKey, prefsItem);
            }
            sDeveloperOptions = devOptions;
        }
        return devOptions;
    }

    /**
     * Null until getDeveloperOptions first runs.
     */
    public static SparseArray<DeveloperOption> sDeveloperOptions;

    /**
     * Looks up the preference on a framework PreferenceFragment by its resolved name. The result
     * is null when the screen has no such preference.
     */
    public Preference findPreference(PreferenceFragment fragment) {
        return fragment.findPreference(getPrefName());
    }

    /** The same lookup on the AndroidX preference screens (the phone and TV developer options). */
    public androidx.preference.Preference findPreference(androidx.preference.PreferenceFragmentCompat fragment) {
        return fragment.findPreference(getPrefName());
    }

    /**
     * The effective value. For example, a stored true with ENABLED off gives false. For ENABLED
     * itself dependence is its own BooleanValue, so the result equals BooleanValue.
     */
    public boolean getCurrentBooleanValue() {
        return BooleanValue && isDependenceEnabled();
    }

    @Nullable
    public String getCurrentStringValue() {
        return isDependenceEnabled() ? StringValue : null;
    }

    public String getPrefName() {
        // Resolved through the application context held by EventBus. An empty name fails the
        // assertion.
        final String prefName = EventBus.getInst().getApplicationContext().getString(mPrefKey);
        Assert.assertFalse(TextUtils.isEmpty(prefName));
        return prefName;
    }

    /**
     * Default dependence on the master switch. CUSTOM_ADV_MODE and CUSTOM_VERSION_PAYWALL also
     * require their parent's BooleanValue.
     */
    public boolean isDependenceEnabled() {
        return ENABLED.BooleanValue;
    }

    /**
     * Default is no restart. APP_VERSION, KEY, KEY1, KEY2, CUSTOM_PLATFORM_PARAMETER,
     * OVERRIDE_FEATURE_TOGGLES, CUSTOM_VERSION and CUSTOM_VERSION_PAYWALL override this to return
     * true.
     */
    public boolean isNeedRestartAfterChange() {
        return false;
    }

    /**
     * Works in three steps: read the typed value from the preferences, store it in the matching
     * public field, then update the baseline and the difference flag. Overrides call this first so
     * their own logic sees fresh fields.
     */
    public void onChanged(SharedPreferences sharedPreferences) {
        Object currentValue = null;
        switch (mPrefType) {
            case STR:
                currentValue = sharedPreferences.getString(getPrefName(), null);
                break;
            case BOOL:
                currentValue = sharedPreferences.getBoolean(getPrefName(), false);
                break;
            case INT:
                // Parsing examples: unset gives "-1" and so -1, an empty string keeps -1, "42"
                // gives 42, and "abc" is logged and leaves -1.
                String astr = sharedPreferences.getString(getPrefName(), INT_VALUE_UNDEFINED_STR);
                int value = -1;
                if (!TextUtils.isEmpty(astr)) {
                    try {
                        value = Integer.valueOf(astr);
                    } catch (NumberFormatException e) {
                        L.ee(e);
                    }
                }
                currentValue = value;
                break;
        }

        switch (mPrefType) {
            case STR:
                StringValue = (String) currentValue;
                break;
            case BOOL:
                // getBoolean always returns a Boolean here, so the unboxing has a value to work
                // with.
                BooleanValue = (Boolean) currentValue;
                break;
            case INT:
                IntegerValue = (Integer) currentValue;
                break;
        }

        // While the baseline is null, each call takes this branch. A STR with no stored string and
        // every BUTTON therefore keep no baseline, and the first non-null read becomes it. On that
        // call the difference flag is true whenever a value was read, which covers every BOOL and
        // INT.
        if (mInitialValue == null) {
            mInitialValue = (mPrefType == PrefType.BOOL) ? getCurrentBooleanValue() : currentValue;
            mIsDiffToInitial = (currentValue != null);
        } else {
            if (mPrefType == PrefType.BOOL) {
                // BOOL compares effective values, so toggling ENABLED alone can flip the flag. For
                // example, a baseline of true, taken with ENABLED on, becomes different once
                // ENABLED goes off.
                mIsDiffToInitial = ((Boolean) mInitialValue) != getCurrentBooleanValue();
            } else {
                // Other types compare raw values with equals. For example, an INT baseline of -1
                // and a new read of 5 mark the option as different.
                mIsDiffToInitial = !mInitialValue.equals(currentValue);
            }
        }
    }

    /**
     * Removes the stored key and then re-reads it, so the cached fields and static flags fall back
     * to their defaults. apply updates the in-memory preferences at once, so the re-read sees the
     * removal.
     */
    public void reset(SharedPreferences sharedPreferences) {
        sharedPreferences.edit()
                .remove(getPrefName())
                .apply();
        onChanged(sharedPreferences);
    }

    /**
     * Returns true as soon as a restart-requiring option differs from its baseline, and false when
     * none does.
     */
    public static boolean isNeedToRestartAppAfterOptionsClosed() {
        for (DeveloperOption prefsItem : values()) {
            if (prefsItem.isNeedRestartAfterChange() && prefsItem.mIsDiffToInitial) {
                return true;
            }
        }
        return false;
    }

    /**
     * BUTTON has no stored value, so neither switch in onChanged reads or writes anything for it.
     */
    public enum PrefType {
        STR, // String
        BOOL, // Boolean
        INT, // Integer
        BUTTON // None
    }
}
