package ru.valvonex.uikit.compose

/**
 * Compares two numbers by their int values.
 */
internal val IntEqualityFunction = { old: Number, new: Number -> old.toInt() == new.toInt() }
