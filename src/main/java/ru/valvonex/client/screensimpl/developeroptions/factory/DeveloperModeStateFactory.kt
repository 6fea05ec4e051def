/*
 * Builds the ordered list of row states for a developer settings screen: category headers, check
 * boxes, text fields and buttons. Each builder appends rows in display order. Each row gets its
 * key and title from string resources, and its value from PreferencesManager or from a getter
 * passed in. A caller-owned map, keyed by each option's preferenceKey resource id, holds the
 * selected check-box states. The enable lambdas read that map while each row is built, so a check
 * box has to be registered before any row that depends on it. The mobile and other builders
 * therefore find ENABLED only if createCommonOptions has already run with the same map.
 */
package ru.valvonex.client.screensimpl.developeroptions.factory

import ru.valvonex.constants.BuildConfig
import ru.valvonex.client.R

import android.os.Build

import androidx.annotation.StringRes

import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.client.utils.developer.DeveloperOption.*
import ru.valvonex.constants.Constants.Prefs
import ru.valvonex.client.utils.developer.datasources.BaseApiUrlK8sReplacementDataSource
import ru.valvonex.models.screen.state.developer.ButtonOptionState
import ru.valvonex.models.screen.state.developer.CategoryOptionState
import ru.valvonex.models.screen.state.developer.CheckBoxOptionState
import ru.valvonex.models.screen.state.developer.EditTextOptionState
import ru.valvonex.models.screen.state.developer.OptionState
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

/**
 * Key of the blank first row that createCommonOptions puts at the top of the list. It is the only
 * key in this file given as a literal; every other row resolves its key from a preferenceKey
 * resource.
 */
private const val OPTION_SPACE = "space"

/**
 * Keeps no state of its own. Everything a build needs comes in as parameters, and the only things
 * it changes are the list being filled and the caller's options map.
 */
internal object DeveloperModeStateFactory {
    /**
     * Returns a new list with the rows shared by every build, in display order, and the caller can
     * append more rows through the createMobileOptions and createOtherOptions extensions. As a
     * side effect it puts the ENABLED, CUSTOM_ADV and CUSTOM_ADV_MODE check-box states into
     * optionsMap. Later rows in this function read those entries, and so do rows from the other
     * builders if they get the same map. Moving a registering row below one of its dependents
     * makes the dependent see no entry and come out disabled.
     */
    suspend fun createCommonOptions(
        optionsMap: LinkedHashMap<Int, OptionState>,
        stringResourceWrapper: StringResourceWrapper,
        preferencesManager: PreferencesManager
    ): MutableList<OptionState> {
        // Built as an ArrayList but returned as MutableList<OptionState>, which is the receiver
        // type of the two extension builders, so their rows can be appended to this result.
        return ArrayList<OptionState>().apply {
            // A bare OptionState with an empty title and no enable lambda, so its isEnabled is
            // whatever OptionState starts with. Nothing here registers it in optionsMap.
            add(OptionState().apply {
                key = OPTION_SPACE
                title = ""
            })
            // Read-only row showing BuildConfig.VERSION_NAME instead of a stored preference.
            // Because isEditable is false, createEditTextOption leaves isEnabled false and never
            // invokes the enable lambda. So it makes no difference that ENABLED is not yet in the
            // map when this row is built.
            add(
                createEditTextOption(
                    option = CURRENT_BRANCH,
                    titleRes = R.string.developer_mode_current_branch_title,
                    isEditable = false,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager,
                    getOption = { BuildConfig.VERSION_NAME }
                )
            )
            // Master switch. defaultOption = true makes it checked when no preference is stored
            // yet. enabled = null means no other option can disable it. Its afterUpdateOption
            // stores this state in optionsMap under ENABLED.preferenceKey before the next row is
            // built, and every later enableIfDeveloperModeChecked lambda reads that entry.
            // Example: stored value false gives isChecked false, and each following row built with
            // enableIfDeveloperModeChecked(optionsMap) gets isEnabled = false.
            add(
                createCheckBoxState(
                    option = ENABLED,
                    titleRes = R.string.developer_mode_title,
                    summaryOnRes = R.string.developer_mode_summary_on,
                    summaryOffRes = R.string.developer_mode_summary_off,
                    defaultOption = true,
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager,
                    enabled = null,
                    afterUpdateOption = { option, newOption ->
                        addToOptionMap(newOption, optionsMap, option.preferenceKey)
                    }
                )
            )

            //PULL NOTIFICATIONS
            add(createCategoryOption(R.string.developer_mode_category_pull_title, enableIfDeveloperModeChecked(optionsMap), stringResourceWrapper))
            //Show pull notification button
            add(
                createButtonState(
                    option = SHOW_PULL_NOTIFICATION_BUTTON,
                    titleRes = R.string.developer_mode_show_pull_notification_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )

            //CACHE
            add(createCategoryOption(R.string.developer_mode_category_cache_title, enableIfDeveloperModeChecked(optionsMap), stringResourceWrapper))
            //Clear cache button
            add(
                createButtonState(
                    option = CLEAR_CACHE_BUTTON,
                    titleRes = R.string.developer_mode_clear_cache_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            //Clear images cache button
            add(
                createButtonState(
                    option = CLEAR_CACHE_IMAGES_BUTTON,
                    titleRes = R.string.developer_mode_clear_cache_images_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            //Clear persistent cache button
            add(
                createButtonState(
                    option = CLEAR_CACHE_PERSIST_BUTTON,
                    titleRes = R.string.developer_mode_clear_cache_persist_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )

            // Category headers get the same ENABLED lambda as their items, so a header and its
            // rows switch between enabled and disabled together.
            add(
                createCategoryOption(
                    titleRes = R.string.developer_mode_category_web_view_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            //Set new session
            add(
                createButtonState(
                    option = SET_USER_SESSION_BUTTON,
                    titleRes = R.string.developer_mode_set_user_session_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            //App version
            add(
                createEditTextOption(
                    option = APP_VERSION,
                    titleRes = R.string.developer_mode_app_version_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    preferencesManager = preferencesManager,
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            //Subsite
            add(
                createEditTextOption(
                    option = SUBSITE,
                    titleRes = R.string.developer_mode_subsite_title,
                    dialogMessageRes = R.string.developer_mode_subsite_dialog_message,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            //Key
            add(
                createEditTextOption(
                    option = KEY,
                    titleRes = R.string.developer_mode_key_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            //Key1
            add(
                createEditTextOption(
                    option = KEY1,
                    titleRes = R.string.developer_mode_key1_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            //Key2
            add(
                createEditTextOption(
                    option = KEY2,
                    titleRes = R.string.developer_mode_key2_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            //Replacement domain MApi
            add(
                createEditTextOption(
                    option = REPLACEMENT_BASE_API_URL_MAPI,
                    titleRes = R.string.developer_mode_replacement_base_api_url_mapi_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            //Replacement domain K8s
            val baseUrlK8s = BaseApiUrlK8sReplacementDataSource(
                stringResourceWrapper,
                preferencesManager
            ).read()?.baseUrl
            // The summary comes from a new BaseApiUrlK8sReplacementDataSource read on every build.
            // When read() returns null the summary is null, because createButtonState copies it
            // unchanged. Unlike the MApi row above, this is a button, so no stored text is loaded
            // for it here.
            add(
                createButtonState(
                    option = REPLACEMENT_BASE_API_URL_K8S,
                    titleRes = R.string.developer_mode_replacement_base_api_url_k8s_title,
                    optionSummary = baseUrlK8s,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            //Disable caching
            add(
                createCheckBoxState(
                    option = DISABLE_CACHE_CONTROL_ETAG,
                    titleRes = R.string.developer_mode_disable_cache_control_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            //Disable LKS
            add(
                createCheckBoxState(
                    option = DISABLE_PROTOBUF_CONTROL,
                    titleRes = R.string.developer_mode_disable_protobuf_control_title,
                    defaultOption = true,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            add(
                createCheckBoxState(
                    option = ENABLE_PROTOBUF_HEADER_REWRITE,
                    titleRes = R.string.developer_mode_enable_protobuf_header_rewrite,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            //AB Test
            add(
                createCategoryOption(
                    titleRes = R.string.developer_mode_category_ab_test_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )

            //ABTest button
            add(
                createButtonState(
                    option = ABTEST_BUTTON,
                    titleRes = R.string.developer_mode_abtest_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )

            //Send Logs
            add(
                createButtonState(
                    option = SEND_LOGS_BUTTON,
                    titleRes = R.string.developer_mode_send_logs_button_title,
                    stringResourceWrapper = stringResourceWrapper
                )
            )

            //Feature toggles
            add(
                createCategoryOption(
                    titleRes = R.string.developer_mode_category_feature_toggles_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            //Override feature toggles
            add(
                createCheckBoxState(
                    option = OVERRIDE_FEATURE_TOGGLES,
                    titleRes = R.string.developer_mode_override_feature_toggles,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            //Open feature toggles
            add(
                createButtonState(
                    option = FEATURE_TOGGLES_BUTTON,
                    titleRes = R.string.developer_mode_feature_toggles_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )

            //ADV
            add(
                createCategoryOption(
                    titleRes = R.string.developer_mode_category_adv_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            // No afterUpdateOption is passed, so this check box is never put into optionsMap. A
            // condition that names SHOW_ADV would find no entry and evaluate false, whatever the
            // box shows. The same applies to every check box that doesn't register itself.
            add(
                createCheckBoxState(
                    option = SHOW_ADV,
                    titleRes = R.string.developer_mode_show_adv_title,
                    summaryOnRes = R.string.developer_mode_show_adv_summary_on,
                    summaryOffRes = R.string.developer_mode_show_adv_summary_off,
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager,
                    enabled = enableIfDeveloperModeChecked(optionsMap)
                )
            )
            // Registers itself in optionsMap so that CUSTOM_ADV_MODE, CUSTOM_VAST, FORCE_ID and
            // ADR_ORDER_ID below can read its checked state. It has to stay above all four of
            // them.
            add(
                createCheckBoxState(
                    option = CUSTOM_ADV,
                    titleRes = R.string.developer_mode_custom_adv_title,
                    summaryOnRes = R.string.developer_mode_summary_on,
                    summaryOffRes = R.string.developer_mode_summary_off,
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager,
                    enabled = enableIfDeveloperModeChecked(optionsMap),
                    afterUpdateOption = { option, newOption ->
                        addToOptionMap(newOption, optionsMap, option.preferenceKey)
                    },
                )
            )
            // Enabled only when both ENABLED and CUSTOM_ADV are checked. It registers itself
            // whether or not that condition holds, so its stored checked value still feeds the
            // FORCE_ID and ADR_ORDER_ID conditions below even while this row is disabled.
            add(
                createCheckBoxState(
                    option = CUSTOM_ADV_MODE,
                    titleRes = R.string.developer_mode_custom_adv_mode_title,
                    summaryOnRes = R.string.developer_mode_custom_adv_mode_summary_on_install,
                    summaryOffRes = R.string.developer_mode_custom_adv_mode_summary_off_install,
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager,
                    enabled = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED, CUSTOM_ADV)),
                    afterUpdateOption = { option, newOption ->
                        addToOptionMap(newOption, optionsMap, option.preferenceKey)
                    }
                )
            )
            // Uses the same two-box condition as CUSTOM_ADV_MODE, so it does not depend on the
            // mode switch itself.
            add(
                createEditTextOption(
                    option = CUSTOM_VAST,
                    titleRes = R.string.developer_mode_custom_vast_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED, CUSTOM_ADV)),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            // Needs all three boxes checked. Example: ENABLED true, CUSTOM_ADV true,
            // CUSTOM_ADV_MODE true gives all() true and the row is enabled. If any of the three is
            // false, or missing from the map, the row is disabled.
            add(
                createEditTextOption(
                    option = FORCE_ID,
                    titleRes = R.string.developer_mode_force_id_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED, CUSTOM_ADV, CUSTOM_ADV_MODE)),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            // The Pair list picks the overload that compares each box with a required value. Here
            // CUSTOM_ADV_MODE must be unchecked. With ENABLED and CUSTOM_ADV checked, mode false
            // enables this row and disables FORCE_ID, and mode true does the reverse. Both rows
            // can never be enabled at once.
            add(
                createEditTextOption(
                    option = ADR_ORDER_ID,
                    titleRes = R.string.developer_mode_adr_order_id_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED to true, CUSTOM_ADV to true, CUSTOM_ADV_MODE to false)),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )

            // From here to the end of the function, the categories and buttons have no enable
            // lambda, and two editable rows pass enabled = null. These rows keep their default or
            // editable isEnabled whatever ENABLED holds, like the Send Logs button above.
            add(
                createCategoryOption(
                    titleRes = R.string.developer_mode_anr_title,
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            //ANR TEST
            add(
                createButtonState(
                    option = DeveloperOption.ANR_TEST,
                    titleRes = R.string.developer_mode_anr_test_title,
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            //DISABLE_SHORT_ANR_HANDLER
            add(
                createCheckBoxState(
                    option = DeveloperOption.DISABLE_SHORT_ANR_HANDLER,
                    titleRes = R.string.developer_mode_disable_short_anr_handler,
                    enabled = null,
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )

            //IMAGE LOADER CACHE STATS
            add(
                createCategoryOption(
                    titleRes = R.string.image_loader_cache_stats_title,
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            add(
                createButtonState(
                    option = DeveloperOption.IMAGE_CACHE_STATS,
                    titleRes = R.string.show_image_loader_cache_stats_title,
                    stringResourceWrapper = stringResourceWrapper
                )
            )

            add(
                createCategoryOption(
                    titleRes = R.string.developer_mode_assert_test_title,
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            // Like the ANR and image-cache buttons above, this button has no enable lambda, so
            // unchecking ENABLED does not disable it.
            add(
                createButtonState(
                    option = CREATE_ASSERT_BUTTON,
                    titleRes = R.string.developer_mode_create_assert_title,
                    stringResourceWrapper = stringResourceWrapper
                )
            )

            // COPPERFIELD
            add(
                createCategoryOption(
                    titleRes = R.string.developer_mode_copperfield_title,
                    stringResourceWrapper = stringResourceWrapper
                )
            )
            // Editable with enabled = null, so isEnabled stays true from isEditable and is not
            // tied to ENABLED. The value is loaded as a string with an empty default, and nothing
            // here checks that it is numeric.
            add(
                createEditTextOption(
                    option = COPPERFIELD_DEBOUNCE_DELAY,
                    titleRes = R.string.developer_mode_copperfield_debounce_delay,
                    enabled = null,
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
        }
    }

    /**
     * Appends mobile-only rows to the receiver list. None of its check boxes pass
     * afterUpdateOption, so it only reads optionsMap and never writes to it. Its rows find ENABLED
     * only if that box was registered earlier, as createCommonOptions does. If it is missing, each
     * lambda-gated row here is built disabled.
     */
    fun MutableList<OptionState>.createMobileOptions(
        optionsMap: MutableMap<Int, OptionState>,
        stringResourceWrapper: StringResourceWrapper,
        preferencesManager: PreferencesManager
    ) {
        //PUSH NOTIFICATIONS
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_push_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        //Show push notification button
        add(
            createButtonState(
                option = SHOW_PUSH_NOTIFICATION_BUTTON,
                titleRes = R.string.developer_mode_show_push_notification_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )

        //DOWNLOADS
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_downloads_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        //Clear downloads button
        add(
            createButtonState(
                option = CLEAR_DOWNLOADS_BUTTON,
                titleRes = R.string.developer_mode_clear_downloads_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )

        //TOYS
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_toys_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        add(
            createCheckBoxState(
                option = DEVICE_SHOW_GRID,
                titleRes = R.string.developer_mode_device_show_grid_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        //Show Text size on long click
        add(
            createCheckBoxState(
                option = SHOW_TEXT_SIZE_ON_LONG_CLICK,
                titleRes = R.string.developer_mode_show_text_size_on_long_click,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        //Show traffic light
        add(
            createCheckBoxState(
                option = DEVICE_SHOW_TRAFFIC_LIGHT,
                titleRes = R.string.developer_mode_device_show_traffic_light_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        //Open rate app popup
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_rate_app,
                stringResourceWrapper = stringResourceWrapper
            )
        )
        // Both this button and its category header are built without an enable lambda, so they
        // stay as built even when ENABLED is unchecked. The same holds for the foreign-country and
        // kids-account buttons after it.
        add(
            createButtonState(
                option = DEVICE_SHOW_RATE_APP_POPUP,
                titleRes = R.string.developer_mode_device_show_rate_app_popup_title,
                stringResourceWrapper = stringResourceWrapper
            )
        )
        //Open foreign country screen
        add(
            createButtonState(
                option = SHOW_FOREIGN_COUNTRY_SCREEN,
                titleRes = R.string.developer_mode_show_foreign_country_screen_title,
                stringResourceWrapper = stringResourceWrapper
            )
        )
        //Show kids account flow
        add(
            createButtonState(
                option = SHOW_FLOW_KIDS_ACCOUNT,
                titleRes = R.string.developer_mode_flow_kids_account_title,
                stringResourceWrapper = stringResourceWrapper
            )
        )
        //VPN
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_vpn_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        // Gated only by ENABLED. It does not register itself, so the device-only variant below
        // does not depend on it: each of the two boxes can be checked or enabled on its own.
        add(
            createCheckBoxState(
                option = DISABLE_VPN_CHECK,
                titleRes = R.string.developer_mode_disable_vpn_check_title,
                summaryOnRes = R.string.developer_mode_summary_on,
                summaryOffRes = R.string.developer_mode_summary_off,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        add(
            createCheckBoxState(
                option = DISABLE_VPN_CHECK_ONLY_ON_DEVICE,
                titleRes = R.string.developer_mode_disable_vpn_check_only_on_device_title,
                summaryOnRes = R.string.developer_mode_summary_on,
                summaryOffRes = R.string.developer_mode_summary_off,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )

        // COMPOSE
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_compose_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        add(
            createCheckBoxState(
                option = ENABLE_COMPOSE_VERTICAL_SERIES,
                titleRes = R.string.developer_mode_compose_vertical_series_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
    }

    /**
     * Appends the remaining rows to the receiver list. showDeviceOptions is called once per build
     * to decide whether the device-override text fields are added. showVpnCheckSuggestion is
     * called while the DEVICE_OVERRIDE_ENABLE row is built, not only when the user taps it. Like
     * createMobileOptions, it expects ENABLED to be in optionsMap already.
     */
    fun MutableList<OptionState>.createOtherOptions(
        optionsMap: MutableMap<Int, OptionState>,
        stringResourceWrapper: StringResourceWrapper,
        preferencesManager: PreferencesManager,
        showDeviceOptions: () -> Boolean,
        showVpnCheckSuggestion: (CheckBoxOptionState) -> Unit
    ) {
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_logging_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        // Registers itself so LABELS_APPS_FLYER below can make its enablement depend on this box.
        // The build-props override box that follows does the same for LABELS_BUILD_PROPS.
        add(
            createCheckBoxState(
                option = LABELS_APPS_FLYER_OVERRIDE_ENABLE,
                titleRes = R.string.developer_mode_labels_apps_flyer_override_title,
                summaryOnRes = R.string.developer_mode_summary_on,
                summaryOffRes = R.string.developer_mode_summary_off,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager,
                afterUpdateOption = { option, newOption ->
                    addToOptionMap(newOption, optionsMap, option.preferenceKey)
                }
            )
        )
        add(
            createCheckBoxState(
                option = LABELS_BUILD_PROPS_OVERRIDE_ENABLE,
                titleRes = R.string.developer_mode_labels_build_props_override_title,
                summaryOnRes = R.string.developer_mode_summary_on,
                summaryOffRes = R.string.developer_mode_summary_off,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager,
                afterUpdateOption = { option, newOption ->
                    addToOptionMap(newOption, optionsMap, option.preferenceKey)
                }
            )
        )
        // getOption returns Prefs.APPS_FLYER_LABELS, so the text shown is that constant and the
        // value stored under this row's key is not read here. The row is enabled only when both
        // ENABLED and the override box above are checked.
        add(
            createEditTextOption(
                option = LABELS_APPS_FLYER,
                titleRes = R.string.developer_mode_labels_apps_flyer_title,
                getOption = { Prefs.APPS_FLYER_LABELS },
                enabled = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED, LABELS_APPS_FLYER_OVERRIDE_ENABLE)),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        // Same pattern as the previous row: the text comes from Prefs.BUILD_PROPS_LABELS, and the
        // row is gated by ENABLED and LABELS_BUILD_PROPS_OVERRIDE_ENABLE.
        add(
            createEditTextOption(
                option = LABELS_BUILD_PROPS,
                titleRes = R.string.developer_mode_labels_build_props_title,
                getOption = { Prefs.BUILD_PROPS_LABELS },
                enabled = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED, LABELS_BUILD_PROPS_OVERRIDE_ENABLE)),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )

        // Override device info
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_device_info_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        // afterUpdateOption first registers this state for the device fields below, then hands it
        // to showVpnCheckSuggestion. That runs on every build, before the enable lambda sets
        // isEnabled, so the callback gets the freshly loaded checked value with isEnabled not yet
        // set by the lambda.
        add(
            createCheckBoxState(
                option = DeveloperOption.DEVICE_OVERRIDE_ENABLE,
                titleRes = R.string.developer_mode_device_override_title,
                summaryOnRes = R.string.developer_mode_summary_on,
                summaryOffRes = R.string.developer_mode_summary_off,
                afterUpdateOption = { option, newOption ->
                    addToOptionMap(newOption, optionsMap, option.preferenceKey)
                    showVpnCheckSuggestion(newOption)
                },
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        // When showDeviceOptions returns false, none of the six device rows are added. The
        // override check box above is still added and still registered in the map.
        if (showDeviceOptions()) {
            // Real device values are shown when nothing is overridden
            val brand = Build.BRAND ?: "unknown"
            // setupOption runs after the stored text is loaded and before the enable lambda. It
            // fills the field only when the stored text is null or empty. Example: stored "" shows
            // Build.BRAND, or "unknown" if that is null. A stored non-empty value is shown as it
            // is.
            add(
                createEditTextOption(
                    option = DeveloperOption.DEVICE_BRAND,
                    titleRes = R.string.developer_mode_device_brand_title,
                    setupOption = { if (it.text.isNullOrEmpty()) it.text = brand },
                    enabled = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED, DeveloperOption.DEVICE_OVERRIDE_ENABLE)),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            // Same empty-fill rule as the brand row, using Build.MODEL. The product row below does
            // the same with Build.PRODUCT.
            val model = Build.MODEL ?: "unknown"
            add(
                createEditTextOption(
                    option = DeveloperOption.DEVICE_MODEL,
                    titleRes = R.string.developer_mode_device_model_title,
                    setupOption = { if (it.text.isNullOrEmpty()) it.text = model },
                    enabled = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED, DeveloperOption.DEVICE_OVERRIDE_ENABLE)),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            val product = Build.PRODUCT ?: "unknown"
            add(
                createEditTextOption(
                    option = DeveloperOption.DEVICE_PRODUCT,
                    titleRes = R.string.developer_mode_device_product_title,
                    setupOption = { if (it.text.isNullOrEmpty()) it.text = product },
                    enabled = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED, DeveloperOption.DEVICE_OVERRIDE_ENABLE)),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            val device = Build.DEVICE ?: "unknown"
            // Read-only, so createEditTextOption leaves isEnabled false and would not invoke an
            // enable lambda even if one were passed. The empty-fill from Build.DEVICE still
            // applies, because setupOption runs whether or not the row is editable.
            add(
                createEditTextOption(
                    option = DeveloperOption.DEVICE_DEV,
                    titleRes = R.string.developer_mode_device_dev_title,
                    isEditable = false,
                    setupOption = { if (it.text.isNullOrEmpty()) it.text = device },
                    enabled = null,
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            // Unlike the brand, model and product rows, the MAC address and manufacturer rows get
            // no setupOption. An empty stored value stays empty instead of being filled from the
            // device.
            add(
                createEditTextOption(
                    option = DeveloperOption.DEVICE_MAC_ADDRESS,
                    titleRes = R.string.developer_mode_device_mac_address_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED, DeveloperOption.DEVICE_OVERRIDE_ENABLE)),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
            add(
                createEditTextOption(
                    option = DeveloperOption.DEVICE_MANUFACTURER,
                    titleRes = R.string.developer_mode_device_manufacturer_title,
                    enabled = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED, DeveloperOption.DEVICE_OVERRIDE_ENABLE)),
                    stringResourceWrapper = stringResourceWrapper,
                    preferencesManager = preferencesManager
                )
            )
        }

        // CAST
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_cast_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        add(
            createEditTextOption(
                option = DeveloperOption.CUSTOM_CAST_RECEIVER_ID,
                titleRes = R.string.developer_mode_custom_cast_receiver_id_title,
                stringResourceWrapper = stringResourceWrapper,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                preferencesManager = preferencesManager
            )
        )

        //Log
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_log_settings_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        add(
            createCheckBoxState(
                option = ENABLE_LOGCAT,
                titleRes = R.string.developer_mode_enable_logcat_title,
                summaryOnRes = R.string.developer_mode_summary_on,
                summaryOffRes = R.string.developer_mode_summary_off,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        add(
            createCheckBoxState(
                option = ENABLE_MRAID_LOGGING,
                titleRes = R.string.developer_mode_enable_mraid_logging_title,
                summaryOnRes = R.string.developer_mode_summary_on,
                summaryOffRes = R.string.developer_mode_summary_off,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        add(
            createCheckBoxState(
                option = ENABLE_ROCKET_LOGGING,
                titleRes = R.string.developer_mode_enable_rocket_logging_title,
                summaryOnRes = R.string.developer_mode_summary_on,
                summaryOffRes = R.string.developer_mode_summary_off,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        add(
            createCheckBoxState(
                option = ENABLE_INFINITY_SAVE_SEEN_LOGGING,
                titleRes = R.string.developer_mode_enable_infinity_save_seen_logging_title,
                summaryOnRes = R.string.developer_mode_summary_on,
                summaryOffRes = R.string.developer_mode_summary_off,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )

        //Chromium
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_chromium_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        add(
            createCheckBoxState(
                option = CHROMIUM_DEBUG,
                titleRes = R.string.developer_mode_chromium_debug_title,
                summaryOnRes = R.string.developer_mode_summary_on,
                summaryOffRes = R.string.developer_mode_summary_off,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )

        // PLATFORM PARAMETER
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_platform_parameter_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        //Custom platform parameter
        add(
            createEditTextOption(
                option = CUSTOM_PLATFORM_PARAMETER,
                titleRes = R.string.developer_mode_custom_platform_parameter_title,
                isEditable = false,
                enabled = null,
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        //Select platform parameter
        add(
            createButtonState(
                option = SELECT_PLATFORM_PARAMETER,
                titleRes = R.string.developer_mode_select_platform_parameter_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        //Clear platform parameter
        add(
            createButtonState(
                option = CLEAR_PLATFORM_PARAMETER,
                titleRes = R.string.developer_mode_clear_platform_parameter_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )

        // BILLING
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_billing_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        add(
            createCheckBoxState(
                option = DISABLE_GOOGLE_PLAY_BILLING,
                titleRes = R.string.developer_mode_disable_google_play_billing_title,
                summaryOnRes = R.string.developer_mode_summary_on,
                summaryOffRes = R.string.developer_mode_summary_off,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )

        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_phoenix_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        // getOption supplies BuildConfig.DEBUG, so isChecked follows the build type. Both the
        // stored preference and defaultOption are ignored when this row is built.
        add(
            createCheckBoxState(
                option = RESTART_APP_ON_COMPOSE_ERROR,
                titleRes = R.string.developer_mode_restart_app_on_compose_error_title,
                getOption = { BuildConfig.DEBUG },
                stringResourceWrapper = stringResourceWrapper,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                preferencesManager = preferencesManager
            )
        )
        // RESTRICTIONS
        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_restrictions_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        // Not registered in optionsMap, so the three restriction buttons below are gated only by
        // ENABLED, not by whether this box is checked.
        add(
            createCheckBoxState(
                option = OVERRIDE_RESTRICTIONS,
                titleRes = R.string.developer_mode_override_restrictions_title,
                stringResourceWrapper = stringResourceWrapper,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                preferencesManager = preferencesManager
            )
        )
        //Enabled restrictions
        add(
            createButtonState(
                option = ENABLED_RESTRICTIONS,
                titleRes = R.string.developer_mode_enabled_restrictions_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        //Qualitative restrictions
        add(
            createButtonState(
                option = QUALITATIVE_RESTRICTIONS,
                titleRes = R.string.developer_mode_qualitative_restrictions_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        //Quantitative restrictions
        add(
            createButtonState(
                option = QUANTITATIVE_RESTRICTIONS,
                titleRes = R.string.developer_mode_quantitative_restrictions_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )

        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_player_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        add(
            createCheckBoxState(
                option = ALWAYS_SHOW_PLAYER_TIP_GUIDES,
                titleRes = R.string.developer_mode_always_show_player_tip_guides_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        add(
            createCheckBoxState(
                option = DISABLE_DRM_AVAILABILITY,
                titleRes = R.string.developer_mode_disable_drm_availability_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )

        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_infinity_sdk_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )

        add(
            createCheckBoxState(
                option = INFINITY_SHOW_CURRENT_VIDEO_DEBUG_INFO,
                titleRes = R.string.show_current_video_debug_info_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )

        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_leak_canary_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        add(
            createCheckBoxState(
                option = DeveloperOption.ENABLE_LEAK_CANARY,
                titleRes = R.string.developer_mode_enable_leak_canary_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )

        add(
            createCategoryOption(
                titleRes = R.string.developer_mode_category_cpu_usage_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        add(
            createCheckBoxState(
                option = DeveloperOption.ENABLE_FPS_BENCHMARKS,
                titleRes = R.string.developer_mode_enable_fps_benchmarks_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
        // Gated by ENABLED alone. ENABLE_FPS_BENCHMARKS above does not register itself, so this
        // button does not depend on that box.
        add(
            createButtonState(
                option = FPS_BENCHMARKS_BUTTON,
                titleRes = R.string.developer_mode_fps_benchmarks_button_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper
            )
        )
        add(
            createCheckBoxState(
                option = DeveloperOption.ENABLE_PIXEL_TO_PIXEL_OVERLAY,
                titleRes = R.string.developer_mode_enable_pixel_to_pixel_overlay_title,
                enabled = enableIfDeveloperModeChecked(optionsMap),
                stringResourceWrapper = stringResourceWrapper,
                preferencesManager = preferencesManager
            )
        )
    }

    /**
     * Headers get only a title and an optional enable lambda. No key is set and nothing is read
     * from preferences. With enabled = null, isEnabled keeps the CategoryOptionState default.
     */
    fun createCategoryOption(
        titleRes: Int,
        enabled: ((OptionState) -> Unit)? = null,
        stringResourceWrapper: StringResourceWrapper
    ): CategoryOptionState = CategoryOptionState().apply {
        title = stringResourceWrapper.getString(titleRes)
        // Invoked on the finished header, so the lambda's result overwrites any default isEnabled.
        enabled?.invoke(this)
    }

    /**
     * Builds a check box in a fixed order: key and texts, then the checked value, then the
     * registration callback, then the enable lambda. Keeping the callback before the lambda lets a
     * box register itself before its own enablement is worked out.
     */
    fun createCheckBoxState(
        option: DeveloperOption,
        @StringRes titleRes: Int,
        @StringRes summaryOnRes: Int? = null,
        @StringRes summaryOffRes: Int? = null,
        defaultOption: Boolean = false,
        getOption: (() -> Boolean)? = null,
        afterUpdateOption: ((DeveloperOption, CheckBoxOptionState) -> Unit)? = null,
        enabled: ((OptionState) -> Unit)?,
        stringResourceWrapper: StringResourceWrapper,
        preferencesManager: PreferencesManager
    ): CheckBoxOptionState = CheckBoxOptionState().apply {
        // The preferences key is the string resolved from option.preferenceKey. optionsMap uses
        // the raw Int resource id instead, so a map lookup and a preferences lookup for the same
        // option use different keys.
        key = stringResourceWrapper.getString(option.preferenceKey)
        title = stringResourceWrapper.getString(titleRes)
        summaryOnRes?.let { summaryOn = stringResourceWrapper.getString(it) }
        summaryOffRes?.let { summaryOff = stringResourceWrapper.getString(it) }
        // A supplied getter wins over storage. Otherwise the stored boolean is read, falling back
        // to defaultOption when nothing is stored. Example: ENABLED with no stored value gets
        // true, while a box that doesn't pass defaultOption gets false.
        isChecked = getOption?.invoke() ?: preferencesManager.get(key, defaultOption)
        // Runs after isChecked is set, so whatever the callback puts into the map or passes on
        // already carries the loaded checked value.
        afterUpdateOption?.invoke(option, this)
        // Applied last. When it is null, isEnabled is never set here and stays at the
        // CheckBoxOptionState default.
        enabled?.invoke(this)
    }

    /**
     * Builds a text row. A read-only row ends with isEnabled false. For an editable row, the
     * enable lambda decides, or isEnabled stays true when the lambda is null. setupOption always
     * runs after the text is loaded and before the lambda.
     */
    fun createEditTextOption(
        option: DeveloperOption,
        @StringRes titleRes: Int,
        isEditable: Boolean = true,
        @StringRes dialogMessageRes: Int? = null,
        getOption: (() -> String)? = null,
        setupOption: ((EditTextOptionState) -> Unit)? = null,
        enabled: ((OptionState) -> Unit)?,
        stringResourceWrapper: StringResourceWrapper,
        preferencesManager: PreferencesManager
    ): EditTextOptionState = EditTextOptionState().apply {
        key = stringResourceWrapper.getString(option.preferenceKey)
        title = stringResourceWrapper.getString(titleRes)
        // A supplied getter wins. Otherwise the stored string under the resolved key is read with
        // an empty-string default.
        text = getOption?.invoke() ?: preferencesManager.getString(key, "") as String
        dialogMessageRes?.let { dialogMessage = stringResourceWrapper.getString(it) }
        // Seeds isEnabled from isEditable. For editable rows the enable lambda below may overwrite
        // it; read-only rows keep false.
        isEnabled = isEditable
        // Can read and change the text loaded above, as the device rows do to fill empty values.
        // It runs before the enable lambda, so any isEnabled it sets on an editable row is
        // overwritten whenever a lambda is passed.
        setupOption?.invoke(this)
        // A read-only option never depends on other options
        if (isEditable) {
            enabled?.invoke(this)
        }
    }

    /**
     * Buttons read nothing from preferences. Only key, title and summary are set, and summary can
     * be null. With enabled left null, isEnabled keeps the ButtonOptionState default.
     */
    fun createButtonState(
        option: DeveloperOption,
        @StringRes titleRes: Int,
        optionSummary: String? = null,
        enabled: ((OptionState) -> Unit)? = null,
        stringResourceWrapper: StringResourceWrapper
    ): ButtonOptionState = ButtonOptionState().apply {
        key = stringResourceWrapper.getString(option.preferenceKey)
        title = stringResourceWrapper.getString(titleRes)
        summary = optionSummary
        enabled?.invoke(this)
    }

    /**
     * Shorthand for the array overload with just ENABLED, which is the condition most rows in this
     * file use.
     */
    fun enableIfDeveloperModeChecked(
        optionsMap: Map<Int, OptionState>?
    ): (OptionState) -> Unit = enableIfDeveloperModeChecked(optionsMap, arrayOf(ENABLED))

    /**
     * Returns a lambda that, when invoked, sets isEnabled to whether every listed option is in the
     * map as a CheckBoxOptionState with isChecked true. A missing entry, a non-check-box entry or
     * a null map counts as false, because null == true is false. An empty array gives true, since
     * all() on nothing holds. The result reflects the map only at the moment the lambda runs.
     */
    fun enableIfDeveloperModeChecked(
        optionsMap: Map<Int, OptionState>?,
        arrayOf: Array<DeveloperOption>
    ): (OptionState) -> Unit = { state ->
        state.isEnabled = arrayOf.all {
            (optionsMap?.get(it.preferenceKey) as? CheckBoxOptionState)?.isChecked == true
        }
    }

    /**
     * Like the overload above, but each option must match its own required value. A missing entry
     * fails even when false is required, because null == false is false. Example: (ENABLED to
     * true, CUSTOM_ADV_MODE to false) with mode unregistered gives isEnabled false.
     */
    fun enableIfDeveloperModeChecked(
        optionsMap: Map<Int, OptionState>?,
        arrayOf: Array<Pair<DeveloperOption, Boolean>>
    ): (OptionState) -> Unit = { state ->
        state.isEnabled = arrayOf.all { (option, checkOn) ->
            (optionsMap?.get(option.preferenceKey) as? CheckBoxOptionState)?.isChecked == checkOn
        }
    }

    /**
     * Stores the state object itself under the given Int key. Registering the same key again
     * replaces the earlier entry, so the last state built for an option is the one later
     * conditions read.
     */
    fun addToOptionMap(
        optionState: OptionState,
        optionsMap: MutableMap<Int, OptionState>?,
        key: Int
    ) {
        // With a null map nothing is stored, and conditions that name this option then find no
        // entry and evaluate false.
        optionsMap?.put(key, optionState)
    }
}
