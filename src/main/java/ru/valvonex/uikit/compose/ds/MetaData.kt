/*
 * Sealed metadata base; its subclasses, like TextBadgeMetaData, stay in this package and module.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable

@Immutable
sealed class MetaData
