package ru.valvonex.client.compose

/**
 * Direction of the last scroll, as collectScrollDirection reports it.
 */
internal enum class ScrollDirection { UP, DOWN, NONE }
