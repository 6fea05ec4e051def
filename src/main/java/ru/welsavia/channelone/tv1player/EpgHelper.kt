/*
 * Holds the current program, which starts empty, and returns program lists and stream URLs
 * unchanged.
 */
package ru.welsavia.channelone.tv1player

import ru.welsavia.channelone.tv1player.epg.model.Program

object EpgHelper {
    var currentProgram: Program = Program.emptyProgram()

    fun preparePrograms(programs: List<Program>): List<Program> = programs

    fun prepareStreamUrl(url: String): String = url
}
