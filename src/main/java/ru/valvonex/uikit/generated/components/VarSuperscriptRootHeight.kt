/*
 * Gives the root height for a superscript by Size: kisa is 12dp, and sheicu, fuka and any other
 * size are 16dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object VarSuperscriptRootHeight : (VarSuperscript.Size) -> Dp {
    override fun invoke(v: VarSuperscript.Size): Dp {
        return if (VarSuperscript.Size.kisa == v) 12.0.dp
        else if (VarSuperscript.Size.sheicu == v) 16.0.dp
        else if (VarSuperscript.Size.fuka == v) 16.0.dp
        else 16.0.dp
    }
}
