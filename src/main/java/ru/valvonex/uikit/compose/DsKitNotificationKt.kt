/*
 * Wraps the design-system notification card in a public composable and adds three previews of it.
 * The wrapper turns its nullable inputs into the form the ds composable expects: a null title or
 * testTag becomes the empty string, only the caption's plain text goes on as the button title, and
 * the card is always highlighted. A long-click handler, when given, is called with a new
 * ComposeViewProperties each time. No state is kept here. Each preview puts the wrapper in a Box
 * with 12 dp padding and the same style, size, poster type and image, and changes only the caption
 * and title.
 */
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
    // The ds notification draws the card and its button (the caption is the button's title; a
    // null caption draws no button). The poster's side follows leftToRight.
    ru.valvonex.uikit.compose.ds.DsKitNotification(
        style = styleIn,
        size = sizeIn,
        type = posterTypeIn,
        title = title.orEmpty(),
        extraText = extra,
        seen = isSeen,
        image = imageUrl,
        isHighlighted = true,
        testTag = testTag.orEmpty(),
        modifier = modifier,
        buttonTitle = caption?.text,
        flowIsImageReverse = leftToRight,
        screenWidth = screenWidth,
        focusRequester = focusRequester,
        onClick = onClick,
        onLongClick = onLongClick?.let { longClick -> { longClick(ComposeViewProperties()) } },
    )
}

/**
 * Shows the full case: a title, extra text and a caption, so the button is drawn. leftToRight is
 * false, so flowIsImageReverse also gets false.
 */
@Preview
@Composable
private fun NotificationPreview() {
    // fillMaxWidth on the card then takes the Box width left inside the 12 dp padding.
    Box(modifier = Modifier.padding(12.dp)) {
        // The caption is held in remember, so the same AnnotatedString is reused on recomposition.
        // Only its text reaches the button, because the wrapper passes caption?.text.
        DsKitNotification(
            styleIn = DsNotification.Style.Marwine,
            sizeIn = DsNotification.Size.Bubba.Narrow,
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

/**
 * Same content as the first preview, but with a null caption, so buttonTitle is null and no button
 * is drawn.
 */
@Preview
@Composable
private fun NotificationWithoutButtonPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        DsKitNotification(
            styleIn = DsNotification.Style.Marwine,
            sizeIn = DsNotification.Size.Bubba.Narrow,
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

/**
 * Passes an empty title, which reaches the ds composable unchanged. A null title would give the
 * same value through orEmpty.
 */
@Preview
@Composable
private fun NotificationWithoutTitlePreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // testTag is the empty string here. A null testTag would also become the empty string
        // inside the wrapper.
        DsKitNotification(
            styleIn = DsNotification.Style.Marwine,
            sizeIn = DsNotification.Size.Bubba.Narrow,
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
