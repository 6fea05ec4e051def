package ru.valvonex.constants

/**
 * What a pincode check guards on the subscription screens.
 */
enum class PincodeType {
    ENABLE_SUBSCRIPTION,
    DISABLE_SUBSCRIPTION,
}
