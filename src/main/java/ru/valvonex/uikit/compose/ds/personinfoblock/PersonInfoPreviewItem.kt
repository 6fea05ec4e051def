/*
 * Describes one person info block preview: its block type, optional poster image and avatar, and
 * header title and subtitle.
 */
package ru.valvonex.uikit.compose.ds.personinfoblock

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsPersonInfoBlock

@Immutable
data class PersonInfoPreviewItem(
    val typeIn: DsPersonInfoBlock.Type.BaseType,
    val posterImageUrl: String? = null,
    val avatarSettings: PersonInfoAvatarSettings? = null,
    val headerTitle: String = "",
    val headerSubTitle: String = "",
)
