/*
 * Holds a DsTypo and an end padding together in a private @Immutable class.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
private class ProfileNameStyle1(
    val typo: DsTypo,
    val paddingEnd: Dp,
)
