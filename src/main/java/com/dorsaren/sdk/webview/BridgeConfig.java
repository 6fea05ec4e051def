/*
 * Holds the flags the JavaScript core reads through getConfig and writes them out as a small JSON
 * object.
 */
package com.dorsaren.sdk.webview;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

public final class BridgeConfig
{
    /**
     * Checked once, when the instance is built.
     */
    public final boolean hasCharset = Charset.isSupported("windows-1252");

    public final String toJson() throws IOException
    {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        writer.name("isDebug").value(false);
        writer.name("hasCharset").value(hasCharset);
        writer.endObject();

        writer.flush();
        writer.close();
        // Yields e.g. {"isDebug":false,"hasCharset":true}.
        return out.getBuffer().toString();
    }
}
