package com.dorsaren.core.webview

/**
 * JavaScript communication root class
 *
 * @property requestId JavaScript correlation id
 */
internal sealed class RawJsMessage(
    val requestId: String,
)
