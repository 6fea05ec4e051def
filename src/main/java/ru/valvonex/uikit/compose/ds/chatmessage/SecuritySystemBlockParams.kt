package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Contains the icons for the SecuritySystemBlock block.
 *
 * @param mastercardLogo Logo of mastercard.
 * @param visaLogo Logo of visa.
 * @param mirLogo Logo of mir.
 */
@Immutable
data class SecuritySystemBlockParams(
    val mastercardLogo: SoleaItem,
    val mirLogo: SoleaItem,
    val visaLogo: SoleaItem,
)
