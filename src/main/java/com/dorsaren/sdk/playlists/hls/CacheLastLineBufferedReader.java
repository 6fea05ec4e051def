/*
 * Buffered reader that records each line it returns, so a parser can rebuild the text it read.
 */
package com.dorsaren.sdk.playlists.hls;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class CacheLastLineBufferedReader extends BufferedReader {

    public final StringBuilder lineCache;
    /**
     * Callers may overwrite lastLine before the next read; the replacement, not the line actually
     * read, then goes into lineCache.
     */
    public String lastLine;

    public CacheLastLineBufferedReader(InputStreamReader reader) {
        super(reader);
        this.lineCache = new StringBuilder();
    }

    @Override
    public final String readLine() throws IOException {
        if (lastLine != null) {
            // put last line to cache in case of replacing lastLine
            lineCache.append(lastLine).append("\n");
        }
        lastLine = super.readLine();
        return lastLine;
    }
}
