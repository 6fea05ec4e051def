/*
 * Chooses a superscript's typography by Size: kisa uses maira, sheicu uses kleodora, and fuka or
 * any other size uses petraea.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.atom.DsTypo

object VarSuperscriptTextTypo : (VarSuperscript.Size) -> DsTypo {
    override fun invoke(v: VarSuperscript.Size): DsTypo {
        return if (VarSuperscript.Size.kisa == v) DsTypo.maira
        else if (VarSuperscript.Size.sheicu == v) DsTypo.kleodora
        else if (VarSuperscript.Size.fuka == v) DsTypo.petraea
        else DsTypo.petraea
    }
}
