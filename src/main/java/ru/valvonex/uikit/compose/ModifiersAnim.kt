package ru.valvonex.uikit.compose

/**
 * Has no members, so it carries no state or behaviour.
 */
internal object ModifiersAnim
