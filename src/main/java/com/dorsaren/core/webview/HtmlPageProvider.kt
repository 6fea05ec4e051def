package com.dorsaren.core.webview

import com.dorsaren.core.TeleportConfiguration

/**
 * Holds the configuration it is given and has no other members.
 */
class HtmlPageProvider(val configuration: TeleportConfiguration)
