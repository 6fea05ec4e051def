/*
 * Three states keyed by stateName; unlike the other enums here, it does not implement
 * TokenizedEnum.
 */
package ru.valvonex.models

enum class SuperVpkZeroTrafficState(val stateName: String) {
    ACTIVE("active"),
    DISABLE("disable"),
    REBILLING("rebilling")
}
