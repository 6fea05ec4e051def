/*
 * Internal callback pair that announces a newly started Program and signals onTvisUrlChanged;
 * Empty ignores both calls.
 */
package ru.welsavia.channelone.tv1player.epg

import ru.welsavia.channelone.tv1player.epg.model.Program

interface InternalEpgListener {
    object Empty : InternalEpgListener {
        override fun newProgramStarted(program: Program) = Unit
        override fun onTvisUrlChanged() = Unit
    }

    fun newProgramStarted(program: Program)
    fun onTvisUrlChanged()
}
