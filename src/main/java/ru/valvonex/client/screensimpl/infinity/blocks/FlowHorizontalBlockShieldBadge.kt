package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.uikit.compose.ds.DsKitTextBadge

// Badge driven per post by its ContentShield: short_name (or name) is the text,
// ds_style selects the DsTextBadge.Style variant (Dor when missing or unknown).

internal class FlowHorizontalBlockShieldBadge(
    private val infinityPostWrapper: InfinityPostWrapper,
) {
    @Composable
    operator fun invoke() {
        // No badge is composed when the post has no shield.
        val shield = infinityPostWrapper.contentShield() ?: return
        // short_name takes precedence; if neither name is present, no badge is composed.
        val text = (shield.short_name ?: shield.name) ?: return
        DsKitTextBadge(
            text,
            DsTextBadge.Size.Dadom,
            shield.ds_style?.let { DsTextBadge.Style.valueOf(it) } ?: DsTextBadge.Style.Dor,
            "",
            modifier = Modifier.padding(8.dp),
        )
    }
}
