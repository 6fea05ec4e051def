/*
 * Immutable pairing of a typography token with a title's maximum line count.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks.main

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
internal class TitleStyle1 (val typo: DsTypo, val maxLines: Int)
