/*
 * Wraps one avatar upright block variant as an immutable preview entry.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsAvatarUprightBlock

@Immutable
data class PreviewItem(
    val variant: DsAvatarUprightBlock.Variant.BaseVariant,
)
