/*
 * Top-level lambda that ignores all state and always returns false.
 */
package ru.valvonex.client.screensimpl.profile

val isChildCreationVisible: () -> Boolean = {
    false
}
