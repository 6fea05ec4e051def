package ru.valvoro.tvis.views

import android.graphics.Bitmap
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/**
 * Web chrome client used to overwrite some WebView client functionality
 */
class VPaidViewChromeClient() : WebChromeClient() {

    /**
     * This poster is displayed while the video is not loaded
     */
    override fun getDefaultVideoPoster() = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

    /**
     * Swallows console messages from the web content
     * @return always true, marking the message as handled
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage) = true
}
