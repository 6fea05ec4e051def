package ru.valvoro.ctc_android_adsdk.network

import android.net.Uri
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.io.readText
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object NetworkManagerImpl : NetworkManager {
    override suspend fun getData(urlStr: String, forceHttps: Boolean): String {
        val url = if (forceHttps) {
            urlStr.toHttpsScheme()
        } else {
            urlStr
        }
        val urlConn: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
        try {
            // Reading inputStream sends the request, and an error status makes it throw, which
            // passes through finally to the caller.
            val `in`: InputStream = urlConn.inputStream
            return `in`.bufferedReader().readText()
        } finally {
            urlConn.disconnect()
        }
    }

    override fun touch(uri: Uri, forceHttps: Boolean) {
        // An empty Uri is skipped without starting a coroutine.
        if(Uri.EMPTY != uri) {
            GlobalScope.launch {
                try {
                    val url = if (forceHttps) {
                        uri.toString().toHttpsScheme()
                    } else {
                        uri.toString()
                    }
                    val urlConn: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
                    try {
                        urlConn.connect()
                        val `is` = urlConn.inputStream
                        val br = BufferedReader(InputStreamReader(`is`))
                        br.use {
                            // drain the response body
                            while (br.readLine() != null) {
                                continue
                            }
                        }
                        `is`.close()
                    } finally {
                        urlConn.disconnect()
                    }
                } catch (e: Exception) {
                    // Any failure, including a malformed URL, ends the coroutine silently.
                    return@launch
                }
            }
        }
    }
}
