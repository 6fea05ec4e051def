/*
 * Keeps two shared composable lambdas, each drawing TitleImagePlaceHolder with no arguments.
 */
package ru.valvonex.client.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsContentCardMetaKt {
    val lambda1: @Composable () -> Unit = { TitleImagePlaceHolder() }
    val lambda2: @Composable () -> Unit = { TitleImagePlaceHolder() }
}
