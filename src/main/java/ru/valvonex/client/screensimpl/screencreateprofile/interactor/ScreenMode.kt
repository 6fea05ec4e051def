/*
 * Enumerates five fixed modes for the create-profile screen, in declaration order.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.interactor

enum class ScreenMode {
    CHILD_ONLY,
    ADULT_ONLY,
    CAN_CREATE_ANY_PROFILE_TYPE,
    CAN_CREATE_CHILD_ONLY,
    CAN_CREATE_ADULT_ONLY,
}
