package ru.valvonex.uikit.compose.custom

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import ru.valvonex.uikit.UiKitHtmlTextView
import ru.valvonex.uikit.compose.R

/**
 * Аналог для [UiKitHtmlTextView], совместимый с Jetpack Compose.
 * Позволяет применять стили к данному компоненту посредством ресурсов из
 * атрибута `style`, а также позволяет задавать текст посредством строки разметки HTML.
 *
 * Механизм работы целиком почерпнут из того же самого [UiKitHtmlTextView], поэтому более
 * подробно ознакомиться с принципом функционирования получится посмотрев исходный код.
 *
 * @param styleRes ресурс стиля.
 * @param textColorRes ресурс цвета текста.
 * @param text разметка с текстом HTML.
 * @param modifier модификатор для [AndroidView], обрамляющего [UiKitHtmlTextView].
 * @param imageBaseUrl базовый URL для изображений. Необязательный параметр.
 * @param testTag тэг для тестирования.
 **/
@Composable
fun HtmlText(
    @StyleRes styleRes: Int,
    @ColorRes textColorRes: Int,
    text: String,
    modifier: Modifier = Modifier,
    imageBaseUrl: String? = null,
    testTag: String = "",
) {
    // The factory runs only once per view, so the style and text colour are fixed when the view is
    // created. Later changes to styleRes or textColorRes do not reach a view that already exists.
    // The update block runs again on recomposition, so it must carry every value that is meant to
    // follow state.
    AndroidView(
        factory = { context ->
            UiKitHtmlTextView(context).apply {
                setStyle(styleRes)
                // The colour is set after the style, so textColorRes overrides any text colour the
                // style sets.
                setTextColor(ContextCompat.getColor(context, textColorRes))
            }
        },
        modifier = modifier.testTag(testTag),
        update = { textView ->
            textView.setText(
                text,
                TextView.BufferType.NORMAL
            )
            if (imageBaseUrl != null) {
                // When imageBaseUrl turns null, the view keeps the base URL it was given last.
                textView.setImageBaseUrl(imageBaseUrl)
            }
        },
        // При освобождении view очищаются загруженные изображения.
        onRelease = { textView ->
            textView.clearAndRecycleBitmaps()
        }
    )
}

@Preview
@Composable
fun HtmlTextPreview() {
    HtmlText(
        styleRes = 2132018891,
        textColorRes = R.color.html_text_text_color,
        text =
            "На главной странице приложения Вы можете найти раздел «Продолжить просмотр».\n" +
                    "В данном разделе находится лента фильмов, просмотр которых не закончен.\n" +
                    "Над названием фильма находится индикатор, с помощью которого Вы можете определить " +
                    "какая часть фильма просмотрена.\n" +
                    "Промотайте ленту вправо или влево до интересующего фильма и нажмите на него для продолжения просмотра."
    )
}
