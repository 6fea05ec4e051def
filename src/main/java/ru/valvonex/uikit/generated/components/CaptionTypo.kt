/*
 * Maps a VarSelectOverlay composition to a DsTypo value, callable as a plain function value.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.atom.DsTypo

internal object CaptionTypo : (VarSelectOverlay.Composition) -> DsTypo {
    override fun invoke(composition: VarSelectOverlay.Composition): DsTypo {
        // Every branch, whether posterMultichoice, avatar or otherwise, returns DsTypo.amphiris.
        return if (composition == VarSelectOverlay.Composition.posterMultichoice) DsTypo.amphiris
        else if (composition == VarSelectOverlay.Composition.avatar) DsTypo.amphiris
        else DsTypo.amphiris
    }
}
