/*
 * When invoked, it shows the program's title on the live stream panel and sends the program,
 * converted to its client form, to the EPG listener.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.epg.model.Program

internal class ValvoroTVPlayerFragmentProgramStartedAction(
        private val fragment: ValvoroTVPlayerFragment,
        private val program: Program
) : Function0<Unit> {
    override fun invoke() {
        fragment.liveStreamVideoPanel.setProgramTitle(program.title)
        fragment.epgListener.newProgramStarted(program.toClientProgram())
    }
}
