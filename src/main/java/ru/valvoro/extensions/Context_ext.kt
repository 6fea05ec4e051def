/*
 * Converts between dp and pixels using the display density (10 dp at density 2.0 gives 20f) and
 * reads a whole raw resource as text.
 */
package ru.valvoro.extensions

import android.content.Context
import androidx.annotation.RawRes
import java.io.BufferedReader

fun Context.dp2Px(dp: Int): Float = dp * resources.displayMetrics.density

fun Context.px2Dp(px: Int): Float = px / resources.displayMetrics.density

fun Context.readRaw(@RawRes resourceId: Int): String =
    resources.openRawResource(resourceId).bufferedReader().use(BufferedReader::readText)
