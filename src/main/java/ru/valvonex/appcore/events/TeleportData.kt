/*
 * Holds two optional teleport flags; both default to null, so either can be left unset.
 */
package ru.valvonex.appcore.events

data class TeleportData(@JvmField val isTeleportedBack: Boolean? = null, @JvmField val youShallNotPass: Boolean? = null)
