/*
 * Hands out one cached subtitle parser per format, creating it on first request while holding the
 * lock on the shared static map.
 */
package ru.valvonex.player.timedtext;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.models.format.Subtitles;

public class TimedTextParserFactory {
    private static final Map<Subtitles, TimedTextParser> PARSERS = new HashMap<>();

    public static TimedTextParser getParser(Subtitles subtitlesFormat) {
        synchronized (PARSERS) {
            TimedTextParser parser = PARSERS.get(subtitlesFormat);
            if (parser == null) {
                // Only SRT gets a parser. Any other format, or null, returns null and caches
                // nothing, so that lookup repeats on every call.
                if (subtitlesFormat == Subtitles.SRT) {
                    parser = new SrtParser();
                }
                if (parser != null) {
                    PARSERS.put(subtitlesFormat, parser);
                }
            }
            return parser;
        }
    }
}
