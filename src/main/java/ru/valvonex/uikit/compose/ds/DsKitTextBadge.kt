/*
 * Draws a small badge: a row with an optional icon followed by a text label, sized by a size
 * preset and colored by a style preset. The function first reduces each group of alias parameters
 * to one value, then builds the row's modifier chain from the chosen size and style, then emits
 * the icon and the text. The screen width decides whether the text must fit on a single line. The
 * row's test tag is reused, with a suffix, for the text.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Лейбл (маленький цветной бейдж) с короткой текстовой меткой
 */

@Composable internal fun DsKitTextBadge(
    badgeText: String? = null,
    badgeSizeIn: DsTextBadge.Size.BaseSize? = null,
    badgeStyleIn: DsTextBadge.Style.BaseStyle? = null,
    testTag: String? = null,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
    isShadowEnable: Boolean? = null,
    soleaItem: SoleaItem? = null,
    // если задан, заменяет цвет текста из стиля
    textColor: Color? = null,
    // The names below are the ones callers give the parameters above; each, when given, stands
    // for the parameter of its group (the first given wins).
    text: String? = null,
    title: String? = null,
    badge: String? = null,
    size: DsTextBadge.Size.BaseSize? = null,
    sizeData: DsTextBadge.Size.BaseSize? = null,
    dsSizeData: DsTextBadge.Size.BaseSize? = null,
    badgeSizeData: DsTextBadge.Size.BaseSize? = null,
    baseSize: DsTextBadge.Size.BaseSize? = null,
    style: DsTextBadge.Style.BaseStyle? = null,
    styleData: DsTextBadge.Style.BaseStyle? = null,
    dsStyleData: DsTextBadge.Style.BaseStyle? = null,
    badgeStyleData: DsTextBadge.Style.BaseStyle? = null,
    baseStyle: DsTextBadge.Style.BaseStyle? = null,
    tag: String? = null,
    aTestTag: String? = null,
    id: String? = null,
    testId: String? = null,
    format: String? = null,
    partition: String? = null,
    registrationCode: String? = null,
    icon: SoleaItem? = null,
    iconSolea: SoleaItem? = null,
    soleaIcon: SoleaItem? = null,
    trailingIcon: SoleaItem? = null,
    iconShp: SoleaItem? = null,
    iconBeforeText: SoleaItem? = null,
    iconOfSolea: SoleaItem? = null,
    solea: SoleaItem? = null,
    solitem: SoleaItem? = null,
    isShadowEnabled: Boolean? = null,
    hasShadow: Boolean? = null,
    color: Color? = null,
    contentDescription: String? = null,
) {
    // The order of the elvis chain sets priority, so text="A" with title="B" gives "A". When all
    // four are null the label is an empty string.
    val badgeText = badgeText ?: text ?: title ?: badge ?: ""
    // The size falls back to Klemud only when none of the six size parameters is given.
    val badgeSizeIn = badgeSizeIn ?: size ?: sizeData ?: dsSizeData ?: badgeSizeData ?: baseSize
        ?: DsTextBadge.Size.Klemud
    // The style falls back to Dor in the same way.
    val badgeStyleIn = badgeStyleIn ?: style ?: styleData ?: dsStyleData ?: badgeStyleData ?: baseStyle
        ?: DsTextBadge.Style.Dor
    // When none of the eight tag aliases is given the tag is empty, and the text below then gets
    // no tag of its own either.
    val testTag = testTag ?: tag ?: aTestTag ?: id ?: testId ?: format ?: partition ?: registrationCode ?: ""
    // The first non-null flag wins even when it is false, so isShadowEnable=false with
    // hasShadow=true gives false.
    val isShadowEnable = isShadowEnable ?: isShadowEnabled ?: hasShadow ?: false
    // This can stay null, and then no icon is drawn.
    val soleaItem = soleaItem ?: icon ?: iconSolea ?: soleaIcon ?: trailingIcon ?: iconShp ?: iconBeforeText
        ?: iconOfSolea ?: solea ?: solitem
    // When this stays null, the text uses the style's own text color.
    val textColor = textColor ?: color
    // A semantics description is added only when one is given. Otherwise the caller's modifier is
    // used unchanged.
    val modifier = if (contentDescription != null) {
        modifier.semantics { this.contentDescription = contentDescription }
    } else modifier

    // на узких экранах используются параметры narrow, на широких — wide
    val textLineCount = (if (screenWidth < 600.dp) DsTextBadge.narrow else DsTextBadge.wide).textLineCount
    // A size whose textTypo is null borrows Klemud's typography.
    val textTypo = badgeSizeIn.textTypo ?: DsTextBadge.Size.Klemud.textTypo
    // Order matters here. The shadow comes before clip, so the rounded clip does not cut it. The
    // gradient and fill come after clip, so they take the rounded shape. Padding comes after the
    // fill, so the padding area is filled too. IntrinsicSize.Max makes the row as wide as its
    // content.
    val rowModifier = modifier
        .height(badgeSizeIn.height)
        .width(IntrinsicSize.Max)
        .coloredShadow(color = badgeStyleIn.shadow.color,
            blurRadius = badgeStyleIn.shadow.blurRadius,
            offsetX = badgeStyleIn.shadow.offsetX,
            offsetY = badgeStyleIn.shadow.offsetY,
            spread = isShadowEnable)
        .clip(RoundedCornerShape(
            topStart = badgeSizeIn.roundingTopLeft,
            topEnd = badgeSizeIn.roundingTopRight,
            bottomEnd = badgeSizeIn.roundingBottomRight,
            bottomStart = badgeSizeIn.roundingBottomLeft))
        .withGradient(badgeStyleIn.fillGradient)
        .background(badgeStyleIn.fillColor, RectangleShape)
        .padding(horizontal = badgeSizeIn.padX, vertical = badgeSizeIn.padY)
        .testTag(testTag)

    // The row aligns children to the top, but the icon overrides this and centers itself
    // vertically.
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start, modifier = rowModifier) {

        // солея
        if (null != soleaItem) {
            // The icon is tinted with the style's iconColorKey. It has no content description, so
            // accessibility services skip it. The 6.dp end padding is the gap before the text.
            Image(
                painter = rememberSoleaPainter(soleaItem = soleaItem.withColor(badgeStyleIn.iconColorKey), 1f),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .align(Alignment.CenterVertically))
        }

        // The text tag is the row tag plus "Text", for example "promo" gives "promoText".
        // isSingleLine is true only when the line count chosen for the screen width is exactly 1,
        // for example narrow's count on a 400.dp screen.
        DsKitTextView(
            text = badgeText,
            style = textTypo,
            color = textColor ?: badgeStyleIn.textColor,
            testTag = if (testTag.isNotEmpty()) "${testTag}Text" else "",
            modifier = Modifier,
            isSingleLine = textLineCount == 1,
        )
    }
}
