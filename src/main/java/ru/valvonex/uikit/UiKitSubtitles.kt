/*
 * Wraps the Compose DsKitSubtitles component in a classic FrameLayout by adding one ComposeView.
 * Each public property is backed by Compose state, so setting it from view code recomposes the
 * subtitles without rebuilding the view.
 */
package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import ru.valvonex.uikit.compose.ds.DsKitSubtitles
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesSize
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesStyle

class UiKitSubtitles @JvmOverloads constructor(context : Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0, defStyleRes : Int = 0) : FrameLayout(context, attrs, defStyleAttr ){
    /**
     * Reads of these states inside setContent are tracked, so writing to them through the
     * properties triggers recomposition.
     */
    private val textState = mutableStateOf<CharSequence?>(null)
    private val styleState = mutableStateOf(DsKitSubtitlesStyle.WITH_BG)
    private val sizeState = mutableStateOf(DsKitSubtitlesSize.SMALL)
    private val maxLinesState = mutableStateOf<Int?>(null)

    var text: CharSequence?
        get() = textState.value
        set(value) {
            textState.value = value
        }

    var style: DsKitSubtitlesStyle
        get() = styleState.value
        set(value) {
            styleState.value = value
        }

    var size: DsKitSubtitlesSize
        get() = sizeState.value
        set(value) {
            sizeState.value = value
        }

    var maxLines: Int?
        get() = maxLinesState.value
        set(value) {
            maxLinesState.value = value
        }

    init {
        // The content lambda reads the properties again on each recomposition, so values set after
        // init are shown.
        val composeView = ComposeView(context).apply {
            setContent {
                DsKitSubtitles(
                    text?.toString(),
                    "",
                    subtitlesStyle = style,
                    subtitlesSize = size,
                    maxLines = maxLines ?: 4,
                )
            }
        }

        addView(composeView)
    }

}
