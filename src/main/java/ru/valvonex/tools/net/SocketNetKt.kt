@file:JvmName("SocketNetKt")

package ru.valvonex.tools.net

import android.util.Log
import java.net.Socket

private const val TAG = "call http through socket"

/**
 * По заданной строке url - вернуть отдельно host (IP адрес), path и port полученной ссылки
 */
fun extractHostAndPath(
    defaultPort: Int,
    url: String,
): HostPathPort {
    val hostWithMaybePort = url
        .substringAfter("://", url) // отрезать begin часть (примерно, 'http://')
        .substringBefore("/") // взять только host+port часть
    // Any query string stays in path.
    val path = url.substringAfter(hostWithMaybePort, "") // взять всё после host части
        .removePrefix("/")
        .removeSuffix("/")
    // A missing or non-numeric port gives null, so defaultPort is used.
    val port = hostWithMaybePort.substringAfter(":", hostWithMaybePort).toIntOrNull()
    val result = HostPathPort(
        host = hostWithMaybePort.substringBefore(":"),
        path = path,
        port = port ?: defaultPort,
    )
    return result
}

/**
 * Распарсить ответ на http запрос, отделить http-код ответа от headers от тела итогового сообщения
 */
fun parseHttpResponse(responseText: String): SocketHttpAnswer {
    Log.d(TAG, "answer=`$responseText`")
    return try {
        // limit = 2 keeps a blank line inside the body intact; with no blank line at all the whole
        // text is treated as headers and body is empty.
        val subsections = responseText.split("\r\n\r\n", limit = 2) // отделить headers от body
        if (subsections.isEmpty()) {
            SocketHttpAnswer(-1, emptyList(), responseText)
        } else {
            val headers = subsections.first()
            val body = subsections.getOrNull(1)?.trim() ?: ""
            // Status line "HTTP/1.1 200 OK" gives 200; a missing or non-numeric code becomes -1.
            val httpCodeRaw = headers.lineSequence().first().split(" ").getOrNull(1)
                ?: ""
            val httpCode = httpCodeRaw.toIntOrNull() ?: -1
            val headersList = headers.split("\r\n")
                .drop(1)
                .mapNotNull {
                    // Values may themselves contain ": "; lines without it are dropped.
                    val headerSplit = it.split(": ", limit = 2)
                    if (headerSplit.size == 2) {
                        headerSplit[0] to headerSplit[1]
                    } else {
                        null
                    }
                }
            SocketHttpAnswer(
                code = httpCode,
                headers = headersList,
                body = body,
            )
        }
    } catch (e: Throwable) {
        // Any parse failure returns code -1 with the raw text as body.
        Log.e(TAG, "parseHttpResponse error: $e")
        e.printStackTrace()
        SocketHttpAnswer(-1, emptyList(), responseText)
    }
}

/**
 * Выполнить http запрос некодового ресурса (не тестового),
 * используя [java.net.Socket] напрямую, а не через [java.net.HttpURLConnection] и тому подобное
 */
fun socketRequestHttpGet(url: String): SocketHttpAnswer {
    // Plain HTTP only, port 80 unless the url names one; the Host header omits the port.
    val (host, path, port) = extractHostAndPath(80, url)

    // trimIndent drops the final blank line, so the two empty lines leave exactly one blank line
    // to end the headers once LF becomes CRLF.
    val request = """GET /$path HTTP/1.1
Host: $host
Connection: close


""".trimIndent().replace("\n", "\r\n")
    Log.d(TAG, "GET request, host=`$url`, port=`$port`, IP=`$host`, Path=`$path`, request=`$request`")

    return try {
        Socket(host, port).use { socket ->

            // Отправка HTTP запроса
            socket.getOutputStream().apply {
                write(request.toByteArray())
                flush()
            }

            // Чтение ответа
            val response = socket.getInputStream().bufferedReader().use {
                // readText returns only at end of stream, which relies on Connection: close in the
                // request.
                it.readText()
            }

            parseHttpResponse(response)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Connect or I/O errors give code -1 and an empty body, unlike parse errors, which keep
        // the text.
        SocketHttpAnswer(-1, emptyList(), "")
    }
}

/**
 * Выполнить http запрос некодового ресурса (не тестового),
 * используя [java.net.Socket] напрямую, а не через [java.net.HttpURLConnection] и тому подобное
 */
fun socketRequestHttpPost(
    url: String,
    bytes: ByteArray,
): SocketHttpAnswer {
    val (host, path, port) = extractHostAndPath(80, url)

    // Content-Length must equal bytes.size; the bytes are written as-is after the blank line.
    val request = """POST /$path HTTP/1.1
Host: $host
Connection: close
Content-Length: ${bytes.size}
Content-Type: application/x-www-form-urlencoded


""".trimIndent().replace("\n", "\r\n")

    Log.d(TAG, "POST request, host=`$url`, port=`$port`, IP=`$host`, Path=`$path`, request=`$request`")
    return try {
        Socket(host, port).use { socket ->
            // Отправка HTTP запроса
            socket.getOutputStream().apply {
                write(request.toByteArray())
                write(bytes)
                flush()
            }

            // Чтение ответа
            val response = socket.getInputStream().bufferedReader().use {
                it.readText()
            }

            parseHttpResponse(response)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        SocketHttpAnswer(-1, emptyList(), "")
    }
}
