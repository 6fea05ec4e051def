/*
 * Tests how TeleportApi.execute fetches a segment over HTTP from a local server that plays four
 * CDN behaviours: one that honours the Range header, one that ignores it, one that sends no
 * length, and one that fails. Each test builds its request through get, which targets the server's
 * port with no extra headers, and then checks the reported content length and the bytes read. A
 * last test feeds a config message to ConfigHandler and checks that it marks the web view ready.
 */
package com.dorsaren.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.dorsaren.core.webview.JsonValue;
import com.dorsaren.core.webview.WebReadyState;
import com.dorsaren.core.webview.handlers.ConfigHandler;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.LongRange;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The delivery core serves a segment request: while its web view is not ready, TeleportApi.execute
 * takes the segment from the CDN over HTTP, by the range that the player asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeleportApiTest {

    /**
     * Shared by all tests and refilled in setUp so that byte i holds (byte) i. Values wrap past
     * 127, so index 300 holds 44, and any slice can be checked against its offset.
     */
    private static final byte[] SEGMENT = new byte[1000];

    private HttpServer cdn;
    private TeleportApi api;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < SEGMENT.length; i++) {
            SEGMENT[i] = (byte) i;
        }
        cdn = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Expects a Range header of the form bytes=from-to with both ends given and inclusive. For
        // example, bytes=100-149 returns 50 bytes with status 206 and Content-Range bytes
        // 100-149/1000.
        cdn.createContext("/ranged/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            String[] bounds = range.substring("bytes=".length()).split("-");
            int from = Integer.parseInt(bounds[0]);
            int to = Integer.parseInt(bounds[1]);
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + SEGMENT.length);
            send(exchange, 206, Arrays.copyOfRange(SEGMENT, from, to + 1));
        });
        // Ignores any Range and returns all 1000 bytes with status 200 and a Content-Length.
        cdn.createContext("/whole/", exchange -> send(exchange, 200, SEGMENT));
        cdn.createContext("/unsized/", exchange -> {
            // no Content-Length: the body goes chunked
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(SEGMENT);
            }
        });
        // A 404 with no body, because send turns an empty array into length -1.
        cdn.createContext("/missing/", exchange -> send(exchange, 404, new byte[0]));
        cdn.start();
        api = new TeleportApi(RuntimeEnvironment.getApplication(),
                new TeleportConfiguration.Builder("key").build());
    }

    @After
    public void tearDown() {
        cdn.stop(0);
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int code, byte[] body)
            throws java.io.IOException {
        // For HttpServer, -1 means no body is sent and a positive length fixes Content-Length; 0,
        // as /unsized/ uses it, would mean a chunked body.
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private TeleportResponse get(String path, LongRange range) {
        Uri uri = Uri.parse("http://127.0.0.1:" + cdn.getAddress().getPort() + path);
        Map<String, String> headers = Collections.emptyMap();
        return api.execute(new TeleportRequest(uri, TeleportRequest.HttpMethod.Get.INSTANCE, headers, range));
    }

    @Test
    public void segmentComesFromTheCdnByTheRequestedRange() throws Exception {
        // the range's last is a byte count: 50 bytes from 100
        TeleportResponse response = get("/ranged/seg1.ts", new LongRange(100, 50));

        // The server returned exactly the 50 bytes 100 through 149, and the reported length
        // matches that span.
        assertEquals(50, response.getContentLength());
        assertArrayEquals(Arrays.copyOfRange(SEGMENT, 100, 150), response.getStream().readAllBytes());
    }

    @Test
    public void aServerThatIgnoresTheRangeIsReadFromTheRangeStart() throws Exception {
        // A last of -1 leaves the range open to the end. The server answers 200 with all 1000
        // bytes, and the assertions expect the api to skip the first 900 and report 1000 - 900 =
        // 100.
        TeleportResponse response = get("/whole/seg2.ts", new LongRange(900, -1));

        assertEquals(100, response.getContentLength());
        assertArrayEquals(Arrays.copyOfRange(SEGMENT, 900, 1000), response.getStream().readAllBytes());
    }

    @Test
    public void aWholeBodyOfUnknownLengthKeepsItsLengthUnknown() throws Exception {
        TeleportResponse response = get("/unsized/seg4.ts", new LongRange(900, -1));

        // With no Content-Length the length stays -1 and is not derived, while the bytes are still
        // taken from offset 900.
        assertEquals(-1, response.getContentLength());
        assertArrayEquals(Arrays.copyOfRange(SEGMENT, 900, 1000), response.getStream().readAllBytes());
    }

    @Test
    public void aFailedSegmentRequestThrows() {
        // A null range is accepted here; the 404 alone leads to the exception.
        assertThrows(TeleportRequestException.class, () -> get("/missing/seg3.ts", null));
    }

    @Test
    public void thePagesConfigMakesTheWebViewReadyWithPrintLogOn() throws Exception {
        WebReadyState readyState = new WebReadyState();
        ConfigHandler handler = new ConfigHandler(readyState, new Moshi.Builder().build());

        // key 98 is the print-log switch
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.collect(handler.invoke(new JsonValue("[[98,1]]")), continuation));

        assertTrue(readyState.getOnReady());
    }
}
