/*
 * Unchecked exception that WebRequestHandler catches so it can fall back to the HTTP handler.
 */
package com.dorsaren.core.webview

class UnprocessedRequestException(message: String) : RuntimeException(message)
