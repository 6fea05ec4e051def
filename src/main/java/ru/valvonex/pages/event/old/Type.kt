/*
 * Three kinds of click target that a BroadcastClickEvent can carry.
 */
package ru.valvonex.pages.event.old

enum class Type { PROMO, PROMO_BUTTON, THUMB }
