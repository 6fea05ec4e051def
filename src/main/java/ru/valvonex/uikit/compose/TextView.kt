/*
 * Hosts a styled UiKitTextView in Compose via AndroidView: a remembered factory sets style,
 * colour, optional one-line truncation and starting text, and a remembered lambda applies the
 * caller's update block to the view.
 */
package ru.valvonex.uikit.compose

import android.content.Context
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import ru.valvonex.uikit.UiKitTextView

@Composable
fun TextView(
    modifier: Modifier = Modifier,
    @StyleRes styleRes: Int,
    @ColorRes textColorRes: Int,
    initialText: String? = null,
    singleLine: Boolean = false,
    update: UiKitTextView.() -> Unit = {},
) {
    RecomposableAndroidView {
        // Rebuilt only when one of these keys changes, so unchanged inputs keep handing
        // AndroidView the same factory instance.
        val factory = remember(styleRes, singleLine, textColorRes, initialText) {
            { context: Context ->
                UiKitTextView(context, styleRes).also { tv ->
                    if (singleLine) {
                        // Single-line mode limits the view to one line and ellipsizes overflow at
                        // the end.
                        tv.maxLines = 1
                        tv.ellipsize = TextUtils.TruncateAt.END
                    }
                    tv.setTextColor(ContextCompat.getColor(context, textColorRes))
                    tv.setText(initialText)
                }
            }
        }

        val updateView = remember(update) {
            { view: UiKitTextView -> view.update() }
        }

        AndroidView(factory, modifier, updateView)
    }
}
