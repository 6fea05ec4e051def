package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.epg.model.Program

/**
 * уведомляет клиента о начале новой программы
 */
internal fun ValvoroTVPlayerViewModel.notifyProgramStarted(program: Program) {
    // The EPG listener receives a client-side model, never the internal Program.
    externalListeners.epgListener.newProgramStarted(program.toClientProgram())
}
