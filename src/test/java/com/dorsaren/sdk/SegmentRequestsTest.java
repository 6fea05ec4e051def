/*
 * Checks two SDK helpers that prepare a segment request: removing the tlprt query parameter from
 * its URI, and filtering the headers forwarded with it.
 */
package com.dorsaren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.net.Uri;

import com.dorsaren.sdk.playlists.ManifestsTracker;
import com.dorsaren.sdk.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The delivery SDK's handling of a segment request before it goes out: its URI and its headers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SegmentRequestsTest {

    @Test
    public void segmentUriLosesOnlyTheTlprtParameter() {
        Uri uri = Uri.parse("https://cdn.example/seg/1.ts?tlprt=abc&q=1&q=2&TLPRT=x&k=v");

        Uri cleared = ManifestsTracker.removeTlprtQueryParam(uri);

        // Both tlprt and TLPRT are removed, so the match ignores case; the other parameters keep
        // their order, repeats included.
        assertEquals("https://cdn.example/seg/1.ts?q=1&q=2&k=v", cleared.toString());
        Uri plain = Uri.parse("https://cdn.example/seg/2.ts?q=1");
        // When there is nothing to remove, the very same Uri instance comes back.
        assertSame(plain, ManifestsTracker.removeTlprtQueryParam(plain));
    }

    @Test
    public void forwardedHeadersDropHopAndClientOnesWhateverTheirCase() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Range", "bytes=0-99");
        headers.put("HOST", "127.0.0.1");
        headers.put("User-Agent", "player");
        headers.put("Connection", "keep-alive");

        Map<String, String> forwarded = HttpUtils.filterHeaders(headers);

        // HOST is dropped despite its case, and so are User-Agent and Connection; only Range is
        // forwarded.
        assertEquals(Map.of("Range", "bytes=0-99"), forwarded);
    }
}
