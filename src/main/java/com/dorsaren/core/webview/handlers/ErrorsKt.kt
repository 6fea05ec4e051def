package com.dorsaren.core.webview.handlers

/**
 * Any failure without a code of its own (1001, as MessagesDispatcher answers for such failures).
 */
internal fun unknownError(message: String): JsHandlerError = JsHandlerError(code = 1001, reason = message)

/**
 * A message names a segment no request is waiting for.
 */
internal fun unknownSegmentIdRequest(segmentId: String, place: String): JsHandlerError =
    JsHandlerError(code = 1002, reason = "Unknown segmentId:$segmentId in $place")
