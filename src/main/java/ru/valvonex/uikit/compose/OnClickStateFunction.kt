/*
 * Adapts a DescribedInteractionHandler to a () -> Boolean function reference naming its
 * onInteraction method; invoke forwards to that method and returns its result.
 */
package ru.valvonex.uikit.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.valvonex.tools.accessibility.DescribedInteractionHandler

internal class OnClickStateFunction(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    getFunctionType(),
    "onInteraction",
    "onInteraction()Z",
    0,
),
    () -> Boolean {

    private companion object {
        fun getFunctionType(): Class<*> {
            return DescribedInteractionHandler::class.java
        }
    }

    /**
     * The receiver must be a DescribedInteractionHandler, or this cast throws ClassCastException.
     */
    override fun invoke(): Boolean {
        return (receiver as DescribedInteractionHandler).onInteraction()
    }
}
