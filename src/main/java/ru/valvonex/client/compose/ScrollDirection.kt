package ru.valvonex.client.compose

/**
 * Private, so only code in this file can use it.
 */
private enum class ScrollDirection { UP, DOWN, NONE }
