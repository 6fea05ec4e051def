/*
 * Declares the internal NewSeasons composable, which takes season and episode block states,
 * lazy-list settings, an optional ChangeEpisodeDetailsContainer, a screen width and actions.
 * Because modifier has a default but the trailing contentPaddingValues does not, a caller that
 * omits modifier must pass contentPaddingValues by name.
 */
package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState

@Composable
internal fun NewSeasons(
    seasonsBlockState: SeasonsBlockState,
    episodesBlockState: EpisodesBlockState,
    settings: NewSeasonsSettings,
    argsForChangeEpisodeDetails: ChangeEpisodeDetailsContainer?,
    screenWidth: Dp,
    actions: NewSeasonsActions,
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues
) {
}
