/*
 * Defines a fixed set of distinct enum keys, one for each profile-editing action.
 */
package ru.valvonex.client.screensimpl.editprofile

enum class UniqueKey {
    NAME,
    CHANGE_AGE,
    SET_AVATAR,
    REMOVE_PROFILE
}
