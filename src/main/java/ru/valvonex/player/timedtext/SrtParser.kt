/*
 * Turns the lines of an SRT subtitle file into a TimedTextImpl with a four-state machine. An
 * integer line starts a cue and a timing line follows it. Text lines are then joined with <br>
 * until a blank line closes the cue. The joined text of each cue goes through Html.fromHtml.
 * Problems go to the optional mErrorHandler instead of being thrown, and number failures in
 * parseTime are logged and become null.
 */
package ru.valvonex.player.timedtext

import android.text.Html

import ru.valvonex.logging.L

/**
 * Parser for 'srt' subtitles.
 */
class SrtParser : BaseTimedTextParser() {
    /**
     * Receives parse problems, and parsing carries on after each report.
     */
    interface SrtParserErrorHandler {
        fun onParserError(type: ErrorType, message: String)
    }

    enum class ErrorType {
        DATE_TIME, GENERAL
    }

    /**
     * Converts a cue's collected text, including its <br> separators, into displayable styled
     * text.
     */
    interface HtmlFormatter {
        fun fromHtml(source: String): CharSequence
    }

    private val mHtmlFormatter = object : HtmlFormatter {
        override fun fromHtml(source: String): CharSequence = Html.fromHtml(source)
    }
    /**
     * Stays null unless a caller sets it, and every report goes through ?. so that with no handler
     * problems are silent.
     */
    var mErrorHandler: SrtParserErrorHandler? = null
    /**
     * Returns null only for an empty list. Otherwise it returns a TimedTextImpl, which may hold no
     * entries if no index, time and text sequence is found.
     */
    override fun parse(lines: ArrayList<String>): TimedTextImpl? {
        if (!lines.isEmpty()) {
            val result: MutableList<TimedTextEntry> = ArrayList(lines.size)
            var state = STATE_WAITING
            var textBuilder: StringBuilder? = null
            var startTime: Long = -1
            var endTime: Long = -1
            for (line in lines) {
                // Trims spaces and every control character up to ' ', so a trailing CR is removed
                // and whitespace-only lines become empty.
                val trigged = line.trim { it <= ' ' }
                when (state) {
                    STATE_WAITING -> {
                        // Any integer line starts a cue, and its value is not used. Lines that are
                        // not integers are skipped while waiting.
                        val index = trigged.toIntOrNull()
                        if (index != null) {
                            state = STATE_INDEX
                        }
                    }
                    STATE_INDEX -> {
                        // The start is read from offset 0 and the end from offset 17, just after "
                        // --> ". For example "00:01:02,500 --> 00:01:05,000" gives 62500 and
                        // 65000.
                        val time = parseTime(0, trigged)
                        // A line that does not parse as a time keeps the state at STATE_INDEX, so
                        // the next line is tried as the timing line.
                        if (time != null) {
                            val endTimeTemp = parseTime(17, trigged)
                            startTime = time
                            // If the end part fails to parse, endTime is set to the start time.
                            endTime = endTimeTemp ?: time
                            state = STATE_TIME
                        }
                    }
                    STATE_TIME -> {
                        val trimLen = trigged.length
                        if (trimLen > 0) {
                            state = STATE_TEXT
                            // The first text line creates the builder, and later lines are
                            // appended in STATE_TEXT.
                            textBuilder = StringBuilder(trigged)
                        } else {
                            // an empty line instead of text drops the current entry
                            state = STATE_WAITING
                            textBuilder = null
                            startTime = -1
                            endTime = -1
                        }
                    }
                    STATE_TEXT -> {
                        if (textBuilder == null) {
                            // STATE_TEXT is only entered after the builder is set, so this is a
                            // consistency check, and parsing continues after the report.
                            mErrorHandler?.onParserError(ErrorType.GENERAL, "TextBuilder must be ready at this line.\nLine: $line")
                        }
                        val trimLen = trigged.length
                        if (trimLen > 0) {
                            textBuilder?.let {
                                // Text spread over several lines is joined with <br> so that
                                // fromHtml renders a line break.
                                it.append("<br>")
                                it.append(trigged)
                            }
                        } else {
                            // A blank line closes the cue, so it is added and all pending state is
                            // reset for the next index.
                            if (startTime < 0) {
                                mErrorHandler?.onParserError(ErrorType.DATE_TIME, "StartTime must be ready at this line.\nLine: $line")
                            }
                            result.add(TimedTextEntry(startTime, endTime, mHtmlFormatter.fromHtml(textBuilder.toString())))
                            state = STATE_WAITING
                            textBuilder = null
                            startTime = -1
                            endTime = -1
                        }
                    }
                }
            }
            // Adds a last cue that has no blank line after it, using the text still pending once
            // the loop ends.
            if (startTime > 0 && textBuilder != null && textBuilder.isNotEmpty()) {
                var text = textBuilder.toString()
                val length = text.length
                // Text of a single character is added without filtering.
                if (length > 1) {
                    // drop surrogate pairs from the last entry
                    val filtered = StringBuilder()
                    val lastIndex = length - 1
                    var pos = 0
                    while (pos < length) {
                        // A valid surrogate pair is skipped as two chars, so emoji in the final
                        // cue are removed, while a lone surrogate is kept.
                        if (pos < lastIndex && Character.isSurrogatePair(text[pos], text[pos + 1])) {
                            pos += 2
                            continue
                        }
                        filtered.append(text[pos])
                        pos++
                    }
                    text = filtered.toString()
                }
                result.add(TimedTextEntry(startTime, endTime, mHtmlFormatter.fromHtml(text)))
            }
            return TimedTextImpl(result)
        }
        mErrorHandler?.onParserError(ErrorType.GENERAL, "There is no text to parse.")
        return null
    }

    /**
     * Reads HH:MM:SS,mmm at offset i by fixed positions and returns milliseconds. The separators
     * at i+2, i+5 and i+8 are never checked. Blank text or a non-numeric field gives null.
     */
    fun parseTime(i: Int, text: String): Long? {
        val time: Long
        if (text.isBlank()) {
            return null
        }
        // 12 is the length of one HH:MM:SS,mmm stamp. A failed check is only reported, and if the
        // text is too short substring throws and the catch returns null.
        if (i < 0 || i > text.length - 12) {
            mErrorHandler?.onParserError(ErrorType.DATE_TIME, "Position not in range: $i 0..${text.length - 12}\nText: $text")
        }
        try {
            // For example "01:00:00,001" gives 1*3600000 + 0 + 0 + 1 = 3600001.
            time = Integer.parseInt(text.substring(i, i + 2)) * 3600000L +
                    Integer.parseInt(text.substring(i + 3, i + 5)) * 60000L +
                    Integer.parseInt(text.substring(i + 6, i + 8)) * 1000L +
                    Integer.parseInt(text.substring(i + 9, i + 12)).toLong()
            return time
        } catch (ex: Throwable) {
            L.ee(ex)
        }
        return null
    }

    companion object {
        /**
         * States of state machine SRT-parser.
         */
        private const val STATE_WAITING = 0
        private const val STATE_INDEX = 1
        private const val STATE_TIME = 2
        private const val STATE_TEXT = 3
    }
}
