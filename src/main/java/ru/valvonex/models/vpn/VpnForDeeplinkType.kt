/*
 * Enum of deeplink screen types; each constant's token is its typeName, so for_deeplink maps to
 * FOR_DEEPLINK.
 */
package ru.valvonex.models.vpn

import ru.valvonex.mapping.value.TokenizedEnum

/**
 * Class for deeplink view screen type
 *
 * - for_deeplink
 */
enum class VpnForDeeplinkType(val typeName: String) : TokenizedEnum<VpnForDeeplinkType> {
    FOR_DEEPLINK("for_deeplink");

    override val token: String get() {
        return typeName
    }

    /**
     * Null here, so no constant is named as the default.
     */
    override val default: VpnForDeeplinkType? get() {
        return null
    }
}
