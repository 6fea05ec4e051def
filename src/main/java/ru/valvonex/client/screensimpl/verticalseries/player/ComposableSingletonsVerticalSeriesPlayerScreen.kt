/*
 * Holds four composable contents as singleton ComposableLambda instances, each created once with
 * its own fixed key and with tracking turned off, so callers can share them instead of building
 * new lambdas.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsVerticalSeriesPlayerScreenKt {
    /**
     * Lambda1 and lambda2 wrap empty row content that only skips its group.
     */
    internal val lambda1: ComposableLambda = composableLambdaInstance(684906289, false, ComposableSingletonsVerticalSeriesPlayerScreenLambda1)
    internal val lambda2: ComposableLambda = composableLambdaInstance(252739328, false, ComposableSingletonsVerticalSeriesPlayerScreenLambda2)
    /**
     * Wraps the full-size translucent background box.
     */
    internal val lambda3: ComposableLambda = composableLambdaInstance(-1607866347, false, ComposableSingletonsVerticalSeriesPlayerScreenLambda3)
    /**
     * Takes the painter to draw as its single argument.
     */
    internal val lambda4: ComposableLambda = composableLambdaInstance(-189408496, false, ComposableSingletonsVerticalSeriesPlayerScreenLambda4)
}
