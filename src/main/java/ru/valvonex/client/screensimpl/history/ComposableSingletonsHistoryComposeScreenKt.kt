/*
 * Holds two ComposableLambdaImpl wrappers, built once with the object, around the history screen's
 * empty lambda and its clear-list lambda.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsHistoryComposeScreenKt {
    public val lambda1 = ComposableLambdaImpl(1236141827, false, HistoryComposeScreenLambda1)

    public val lambda2 = ComposableLambdaImpl(692157876, false, HistoryComposeScreenLambda2)
}
