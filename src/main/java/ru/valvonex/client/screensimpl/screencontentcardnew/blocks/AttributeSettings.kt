/*
 * Holds a typography style paired with a text colour.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.generated.atom.DsTypo

data class AttributeSettings(
    val typo: DsTypo,
    val color: Color
)
