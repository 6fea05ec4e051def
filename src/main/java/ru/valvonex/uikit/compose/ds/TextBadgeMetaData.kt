/*
 * Wraps text badge data so it can travel as a MetaData variant.
 */
package ru.valvonex.uikit.compose.ds

class TextBadgeMetaData(
    val textBadgeData: TextBadgeData,
) : MetaData()
