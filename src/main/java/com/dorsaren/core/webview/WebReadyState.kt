/*
 * Two volatile flags, both false at first, visible across threads without locking.
 */
package com.dorsaren.core.webview

internal class WebReadyState {
    @Volatile
    var onReadyForManifest: Boolean = false

    @Volatile
    var onReady: Boolean = false
}
