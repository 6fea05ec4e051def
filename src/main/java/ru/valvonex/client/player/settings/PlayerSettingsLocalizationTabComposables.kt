/*
 * Supplies lazy-list item content that is only a vertical spacer, giving fixed gaps for the
 * localization sections: 8 dp on the main tab, and 24 dp and 16 dp on the tracks tab.
 */
package ru.valvonex.client.player.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.compose.SimpleSpacer

internal object PlayerSettingsLocalizationTabComposables {
    val PlayerMainTabLocalizationLabelItem: @Composable LazyItemScope.() -> Unit = {
        SimpleSpacer(height = 8.dp)
    }

    val PlayerTracksTabLocalizationLabelItem: @Composable LazyItemScope.() -> Unit = {
        SimpleSpacer(height = 24.dp)
    }

    /**
     * The footer gap is shorter than the 24 dp tracks label gap.
     */
    val PlayerTracksTabLocalizationTrackFooterItem: @Composable LazyItemScope.() -> Unit = {
        SimpleSpacer(height = 16.dp)
    }
}
