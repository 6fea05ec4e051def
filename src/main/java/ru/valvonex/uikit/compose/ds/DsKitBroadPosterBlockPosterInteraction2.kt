/*
 * Exposes the handler's onInteraction as a () -> Unit callback.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.tools.accessibility.DescribedInteractionHandler

@Suppress("FunctionName")
private fun DsKitBroadPosterBlockPosterInteraction2(
    describedInteractionHandler: DescribedInteractionHandler,
): () -> Unit {
    // The reference is bound to the handler passed in, so that handler is captured by the
    // callback.
    return describedInteractionHandler::onInteraction
}
