/*
 * Drives the status bar through the accompanist system UI controller with two effects keyed on the
 * same controller. One effect sets the color to transparent. The other records the window's
 * current color and reapplies it when disposed.
 */
@file:JvmName("WindowHelperKt")

package ru.valvonex.utils.compose

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Делает статус-бар прозрачным, пока функция в композиции, и восстанавливает прежний цвет при уходе
 */
@Composable
internal fun SetTransparentStatusBar() {
    val systemUiController = rememberSystemUiController()
    // Requires an Activity context; any other context makes this cast throw.
    val window = (LocalContext.current as Activity).window

    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Transparent)
    }

    DisposableEffect(systemUiController) {
        // Captured once per controller key, this is the color that onDispose puts back.
        val statusBarColor = window.statusBarColor
        onDispose {
            systemUiController.setStatusBarColor(Color(statusBarColor))
        }
    }
}
