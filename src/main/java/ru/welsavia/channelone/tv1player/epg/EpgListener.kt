/*
 * Callback for announcing a newly started program as a ClientProgram; Empty ignores every call.
 */
package ru.welsavia.channelone.tv1player.epg

import ru.welsavia.channelone.tv1player.epg.model.ClientProgram

interface EpgListener {
    object Empty : EpgListener {
        override fun newProgramStarted(program: ClientProgram) = Unit
    }

    fun newProgramStarted(program: ClientProgram)
}
