/*
 * Returns Color.Black on every call, as a no-argument function object.
 */
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

private object LocalContentColorDefault : () -> Color {

    override fun invoke(): Color {
        return Color.Black
    }

}
