/*
 * Default base key: ignores the position and returns the row key unchanged.
 */
package ru.valvonex.uikit.compose

internal val GridItemsBaseKey: (Int, String) -> Any = { _, key -> key }
