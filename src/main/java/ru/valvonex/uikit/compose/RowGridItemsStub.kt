/*
 * Three-argument composable-shaped lambda that opens a replace group on the given Composer and
 * then always throws an Error.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class RowGridItemsStub : Lambda<Unit>(3), Function3<Int, Composer, Int, Unit> {
    override fun invoke(p1: Int, composer: Composer, p3: Int) {
        composer.startReplaceGroup(-1412472351)
        throw Error("stub lazylist provider")
    }
}
