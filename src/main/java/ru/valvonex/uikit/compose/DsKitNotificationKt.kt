@file:JvmName("DsKitNotificationKt")

package ru.valvonex.uikit.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsNotification
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.uikit.compose.ds.DsKitButton

/**
 * DS Kit Notification.
 *
 * @param caption Текст кнопки. Если null, кнопка не рисуется.
 *
 * @param imageUrl URL для загрузки изображения постера.
 *
 * @param modifier Параметр, принимающий модификатор для компонента.
 *
 * @param testTag Идентификатор элемента, необходимый для тестирования.
 *
 * **/
@Composable
fun DsKitNotification(
    styleIn: DsNotification.Style.BaseStyle,
    sizeIn: DsNotification.Size.BaseSize,
    posterTypeIn: DsPoster.Type.BaseType,
    title: String?,
    extra: String?,
    caption: AnnotatedString?,
    isSeen: Boolean,
    imageUrl: String?,
    testTag: String?,
    modifier: Modifier = Modifier,
    leftToRight: Boolean = true,
    renderTitleIfNullOrEmpty: Boolean = false,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
) {
    // Arguments are positional, so their order must match the ds overload's signature. The first
    // lambda draws nothing, and the second fills the button slot.
    ru.valvonex.uikit.compose.ds.DsKitNotification(
        styleIn,
        sizeIn,
        posterTypeIn,
        title,
        extra,
        isSeen,
        imageUrl,
        true,
        testTag,
        modifier,
        leftToRight,
        renderTitleIfNullOrEmpty,
        screenWidth,
        focusRequester,
        onClick,
        onLongClick,
        { _, _, _, _ -> },
        { narrow, _, _, state ->
            // Кнопка всегда берёт стиль и размер из Marwine/Bubba
            val alignment = gravityToAlignment("start", sizeIn.buttonGravityY)
            // The slot takes buttonWidthPercentage of the available width, so 40 gives
            // fillMaxWidth(0.4f). The button is pinned to the start edge, and its vertical
            // position comes from sizeIn.buttonGravityY.
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(narrow.buttonWidthPercentage / 100f),
                contentAlignment = alignment,
            ) {
                // With a null caption the Box is still laid out, so the slot keeps its size but
                // stays empty.
                if (caption != null) {
                    // The size and style are fixed to Bubba and Marwine seen-button data whatever
                    // sizeIn, styleIn and isSeen are passed. Only icon mode, text alignment and
                    // top offset follow narrow. A tap on the button calls the same onClick as the
                    // card.
                    DsKitButton(
                        onClick,
                        "",
                        Modifier
                            .fillMaxWidth()
                            .padding(top = narrow.buttonOffsetTop),
                        caption,
                        isLoading = false,
                        counter = null,
                        isEnabled = true,
                        iconModeIn = narrow.buttonIconModeData,
                        sizeIn = DsNotification.Size.Bubba.buttonSizeData,
                        styleIn = DsNotification.Style.Marwine.seenButtonStyleData,
                        textAlignIn = narrow.buttonTextAlignData,
                        focusedState = state,
                        isSelected = false,
                    )
                }
            }
        },
    )
}

/**
 * Default card with a caption, so the button is drawn.
 */
@Preview
@Composable
private fun NotificationPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        DsKitNotification(
            styleIn = DsNotification.Style.Marwine,
            sizeIn = DsNotification.Size.Bubba,
            posterTypeIn = DsPoster.Type.Poster,
            title = "Премьера в Кинотеке",
            extra = "«13 Клиническая»: главная премьера года только в Кинотеке — смотри все серии сразу",
            caption = remember { AnnotatedString("Смотреть") },
            isSeen = false,
            imageUrl = "https://cdn.example/pages/nebula/posters/the_zookeepers_wife.jpg",
            testTag = "",
            modifier = Modifier.fillMaxWidth(),
            leftToRight = false,
            renderTitleIfNullOrEmpty = false,
        )
    }
}

@Preview
@Composable
private fun NotificationWithoutButtonPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // A null caption shows the card with an empty button slot.
        DsKitNotification(
            styleIn = DsNotification.Style.Marwine,
            sizeIn = DsNotification.Size.Bubba,
            posterTypeIn = DsPoster.Type.Poster,
            title = "Премьера в Кинотеке один",
            extra = "«13 Клиническая»: главная премьера года только в Кинотеке — смотри все серии сразу",
            caption = null,
            isSeen = false,
            imageUrl = "https://cdn.example/pages/nebula/posters/the_zookeepers_wife.jpg",
            testTag = "",
            modifier = Modifier.fillMaxWidth(),
            leftToRight = false,
            renderTitleIfNullOrEmpty = true,
        )
    }
}

@Preview
@Composable
private fun NotificationWithoutTitlePreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // An empty title with renderTitleIfNullOrEmpty set to true shows how the title area
        // behaves when it has no text.
        DsKitNotification(
            styleIn = DsNotification.Style.Marwine,
            sizeIn = DsNotification.Size.Bubba,
            posterTypeIn = DsPoster.Type.Poster,
            title = "",
            extra = "«13 Клиническая»: главная премьера года только в Кинотеке — смотри все серии сразу",
            caption = remember { AnnotatedString("Добавить") },
            isSeen = false,
            imageUrl = "https://cdn.example/pages/nebula/posters/the_zookeepers_wife.jpg",
            testTag = "",
            modifier = Modifier.fillMaxWidth(),
            leftToRight = false,
            renderTitleIfNullOrEmpty = true,
        )
    }
}
