/*
 * Meta entry with caption text and an optional, nullable caption color.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color

class CaptionMetaData(
    val caption: String,
    val captionColor: Color? = null,
) : MetaData()
