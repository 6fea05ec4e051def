/*
 * Preference keys under which the UI-test handler saves deeplink parameters. The handler's init
 * block reads several of these by literal strings equal to these values, so changing a value here
 * without changing those literals stops the setting from being restored.
 */
@file:JvmName("UITestsParametersHandlerKt")

package ru.valvonex.modelutils

/**
 * Holds the `sDisableFillColorRunner` flag, despite the trailer wording in its value.
 */
internal const val PREF_UI_DISABLE_FILL_COLOR_RUNNER: String = "ui_test_disable_trailer_auto_play"

internal const val PREF_UI_DISABLE_AUTO_PLAY: String = "ui_test_disable_content_auto_play"

internal const val PREF_UI_PLAYER_CONTROLS_HIDE_DELAY: String = "ui_test_player_controls_hide_delay"

internal const val PREF_UI_PLAYER_MARATHON_ACTIVE: String = "ui_test_player_marathon_active"

internal const val PREF_UI_IS_UI_TEST: String = "ui_test_is_ui_test"

internal const val PREF_UI_PROTOBUF_TO_JSON: String = "ui_test_protobuf_to_json"

internal const val PREF_UI_MAIN_PAGE_COLLECTION_PREVIEW: String = "ui_test_main_page_collection_preview"

internal const val PREF_UI_LEAK_CANARY_DUMP_DIR: String = "ui_test_leak_canary_dump_dir"

/**
 * The k8s location is only written when the deeplink supplies one.
 */
internal const val PREF_K8S_LOCATION: String = "PREF_K8S_LOCATION"

internal const val PREF_K8S_NAME: String = "PREF_K8S_NAME"
