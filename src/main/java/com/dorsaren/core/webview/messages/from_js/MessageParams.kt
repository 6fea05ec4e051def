package com.dorsaren.core.webview.messages.from_js

/**
 * Parsed params of a message from JS (see MessageParamsFactory).
 */
interface MessageParams
