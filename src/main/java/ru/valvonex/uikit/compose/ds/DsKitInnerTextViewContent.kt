/*
 * Stores every argument of DsKitInnerTextView and renders it on invoke, so text with a separately
 * styled inner part can be supplied where a @Composable () -> Unit is expected.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * The two typography and two colour fields let text and innerText be styled apart, while maxLines
 * and withEllipsis are passed on as given with no checks here.
 */
internal class DsKitInnerTextViewContent(
    private val text: AnnotatedString,
    private val innerText: String,
    private val textTypo: DsTypo,
    private val innerTextTypo: DsTypo,
    private val textColor: Color,
    private val innerTextColor: Color,
    private val testTag: String,
    private val modifier: Modifier,
    private val maxLines: Int,
    private val withEllipsis: Boolean,
    private val textAlign: TextAlign,
    private val onTextLayout: (TextLayoutResult) -> Unit,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // onTextLayout is forwarded as is, and DsKitInnerTextViewEmptyTextLayout fits this type
        // when no layout result is needed.
        DsKitInnerTextView(
            text = text,
            innerText = innerText,
            textTypo = textTypo,
            innerTextTypo = innerTextTypo,
            textColor = textColor,
            innerTextColor = innerTextColor,
            testTag = testTag,
            modifier = modifier,
            maxLines = maxLines,
            withEllipsis = withEllipsis,
            textAlign = textAlign,
            onTextLayout = onTextLayout,
        )
    }
}
