package ru.valvonex.client.screensimpl.screencreateprofile

/**
 * Each value names one screen row for D-pad navigation.
 */
internal enum class DpadRow {
    PROFILE_CONFIG,
    KEYBOARD, //ряд с клавиатурой
}
