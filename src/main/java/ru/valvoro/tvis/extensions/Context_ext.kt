/*
 * Converts dp and pixels via display density and reads a raw resource as text.
 */
package ru.valvoro.tvis.extensions

import android.content.Context
import java.io.IOException

fun Context.dp2Px(dp: Int): Float =
    dp * resources.displayMetrics.density

fun Context.px2Dp(px: Int): Float =
    px / resources.displayMetrics.density

@Throws(IOException::class)
internal fun Context.readRaw(resourceId: Int): String {
    // use closes the reader even when reading throws.
    return resources.openRawResource(resourceId).bufferedReader().use { bufferedReader ->
        bufferedReader.readText()
    }
}
