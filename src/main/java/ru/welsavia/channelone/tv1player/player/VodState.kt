/*
 * Closed set of Vod states; only SelectedProgramChanged carries data, the chosen Program.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.epg.model.Program

sealed interface VodState {
    object VodListClosed : VodState
    object ReturnToLive : VodState
    data class SelectedProgramChanged(val program: Program) : VodState
    object Empty : VodState
}
