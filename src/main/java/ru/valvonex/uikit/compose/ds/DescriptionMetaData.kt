/*
 * Meta entry that holds a single description string.
 */
package ru.valvonex.uikit.compose.ds

class DescriptionMetaData(
    val description: String,
) : MetaData()
