/*
 * Reads a subtitle stream into a list of strings and passes it to the subclass's line-based parse,
 * which builds the timed text.
 */
package ru.valvonex.player.timedtext

import java.io.IOException
import java.io.InputStream
import java.util.ArrayList

import ru.valvonex.logging.L
import ru.valvonex.utils.IoUtils

abstract class BaseTimedTextParser : TimedTextParser {
  abstract fun parse(lines: ArrayList<String>): TimedTextImpl?

  fun parse(subtitlesStream: InputStream): TimedText? {
    try {
      return parse(IoUtils.readStrings(subtitlesStream))
    } catch (e: IOException) {
      // A read failure is logged, and the method then returns null.
      L.e(e)
    }
    return null
  }

}
