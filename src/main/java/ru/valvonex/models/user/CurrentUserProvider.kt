/*
 * Gives the active profile's id and whether that profile is a child.
 */
package ru.valvonex.models.user

interface CurrentUserProvider {
    val activeProfileId: Long
    val isActiveProfileChild: Boolean
}
