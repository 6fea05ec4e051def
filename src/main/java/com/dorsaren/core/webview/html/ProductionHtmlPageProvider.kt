/*
 * An HtmlPageProvider with no body of its own beyond a public configuration.
 */
package com.dorsaren.core.webview.html

import com.dorsaren.core.TeleportConfiguration

internal class ProductionHtmlPageProvider(
    val configuration: TeleportConfiguration
) : HtmlPageProvider
