/*
 * Checks that a wall post made after sign-in carries the token from the sign-in redirect and the
 * comment typed in the dialog. A local HTTP server records the query of each wall.post call and
 * answers with a post id. The test drives the sign-in dialog's web view by hand, types and sends
 * the comment, idles the main looper until the closing dialog shows, confirms it, and then
 * compares the recorded calls.
 */
package com.dalvotix.socials

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.valvonex.client.R
import ru.valvonex.client.data.BaseContent

/** Social sharing: after the sign-in page redirects with a token, the typed comment is posted to the wall (here on this machine). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VKontakteShareTest {

    companion object {
        /**
         * Port 0 lets the system pick a free port, read back later through server.address; a
         * backlog of 0 takes the system default.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        private val posts = mutableListOf<Map<String, String>>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Each call adds one map: the raw query is split on '&', empty pieces are dropped, and
            // each piece is cut at its first '='. Only the value is URL-decoded, so
            // "message=Watching+great" records "Watching great", and a piece with no '=' records
            // itself as both key and value.
            server.createContext("/method/wall.post") { exchange ->
                posts += exchange.requestURI.rawQuery.split('&').filter { it.isNotEmpty() }
                    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                // The post id is the count of recorded calls, so the first call gets 1; the body
                // is ASCII, so its character count equals its byte count.
                val body = """{"response":{"post_id":${posts.size}}}"""
                exchange.sendResponseHeaders(200, body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            server.start()
            // Set after start so the bound port is known; the base ends in /method/, so appending
            // a method name such as wall.post reaches the context above.
            System.setProperty("vk.api.url", "http://127.0.0.1:${server.address.port}/method/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop(0)
        }
    }

    @Test
    fun aSignedInUserPostsTheTypedCommentWithTheMessage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vk = VKontakte(activity, null)
        var completed = false
        vk.authorize(object : IOAuthCallback {
            override fun onAuthComplite() {
                val query = Bundle()
                query.putString("message", "Watching")
                query.putString("attachment", "https://example.test/watch/7")
                vk.execute("wall.post", query, BaseContent(7, "Film"), object : BaseSocial.IExecuteListener {
                    override fun onExecuteComplite() {
                        completed = true
                    }
                })
            }
            override fun onAuthCancel() {}
            override fun onAuthError() {}
        })
        val dialog = ShadowDialog.getLatestDialog()
        val webView = dialog.findViewById<WebView>(R.id.web_view_web)
        // Plays the sign-in page's redirect with the token tok1 in the URL fragment; the assertion
        // below expects that token as the post's access_token.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://api.vkontakte.ru/blank.html#access_token=tok1&expires_in=86400")

        dialog.findViewById<EditText>(R.id.web_view_comment_text).setText("great")
        dialog.findViewById<android.view.View>(R.id.web_view_comment_send).performClick()
        // Allows up to 10 seconds. The loop idles the main looper every 20 ms so queued callbacks
        // can run, and it stops early once the latest dialog is a plain AlertDialog.
        val deadline = System.currentTimeMillis() + 10_000
        // the spinner (a ProgressDialog) is an AlertDialog too: wait for the done dialog
        while (ShadowDialog.getLatestDialog().let { it !is AlertDialog || it is ProgressDialog } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one call is expected, and its message is the query's "Watching" joined by a
        // space to the typed "great".
        assertEquals(listOf(mapOf("access_token" to "tok1", "message" to "Watching great", "attachment" to "https://example.test/watch/7")), posts)
        assertTrue(completed)
    }
}
