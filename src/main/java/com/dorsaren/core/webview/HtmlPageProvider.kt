package com.dorsaren.core.webview

import com.dorsaren.core.TeleportConfiguration

/**
 * Holds the configuration it is given and has no other members.
 */
class HtmlPageProvider(val configuration: TeleportConfiguration) {
    /**
     * The page the web view loads: it only pulls in the configured script.
     */
    val html: String
        get() = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><script src=\"${configuration.scriptUri}\"></script></head><body></body></html>"
}
