/*
 * Immutable key pairing an integer with a name; equality compares both fields.
 */
package ru.valvonex.client.screensimpl.profile

internal data class FocusKey(@JvmField val value: Int, @JvmField val name: String)
