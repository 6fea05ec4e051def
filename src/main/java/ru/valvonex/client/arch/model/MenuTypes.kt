/*
 * Kinds of menu entries; MenuScreenState separates PROFILE and NOTIFICATIONS.
 */
package ru.valvonex.client.arch.model

enum class MenuTypes {
    SEARCH,
    MY_IVI,
    CATALOG,
    PROFILE,
    TV_PLUS,
    NOTIFICATIONS,
    SUBSCRIPTIONS,
    FLOW
}
