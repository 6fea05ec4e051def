/*
 * Tags each ReadResult with the step that produced it: system-property reads,
 * pre_install.appsflyer file reads, and their developer-option overrides.
 */
package ru.valvonex.tools.buildprop

/**
 * Где был получен результат чтения ([ReadResult]).
 */
enum class Context {
    SYSTEM_PROPS_READER_INITIALIZATION,
    SYSTEM_PROPS_READ_PARTNER_ID,
    SYSTEM_PROPS_READ_APPSFLYER_PREINSTALL_PATH,
    SYSTEM_PROPS_READ_APPSFLYER_PREINSTALL_PACKAGE_NAME,
    APPSFLYER_PREINSTALL_READER_INITIALIZATION,
    APPSFLYER_PREINSTALL_READ_LABEL,
    DEV_MODE_SYSTEM_PROPS_READ_PARTNER_ID,
    DEV_MODE_APPSFLYER_PREINSTALL_READ_LABEL
}
