/*
 * Mirrors LinearLayout's two orientation constants in an annotation that is kept at runtime.
 */
package ru.valvonex.uikit.compose.compat

import android.widget.LinearLayout

@Retention(AnnotationRetention.RUNTIME)
internal annotation class LinearOrientation {
    companion object {
        const val HORIZONTAL = LinearLayout.HORIZONTAL
        const val VERTICAL = LinearLayout.VERTICAL
    }
}
