/*
 * Selects the typography entry per Size, DsTypo.metioche for courier and DsTypo.kleodora for
 * watcher, and returns it as Any.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.generated.components.VarThreeReasons.Size

internal object VarThreeReasonsContentTypo : Function1<Size, Any> {

    override fun invoke(p1: Size): Any = when (p1) {
        Size.courier -> DsTypo.metioche

        Size.watcher -> DsTypo.kleodora

        else -> DsTypo.kleodora
    }

}
