/*
 * Draws a screen header as a row with an optional avatar on the left and a text column to its
 * right. The column holds a single-line title and, when given, a subtitle below it. All avatar
 * settings come in one BaseHeaderAvatarParams object. Passing null for it leaves out both the
 * avatar and its 12 dp end gap. The test tags are passed as the texts' content descriptions and to
 * the avatar.
 */
package ru.valvonex.reusablecomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.uikit.compose.ds.DsKitAvatar
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Компонент заголовка экрана
 *
 * Состоит из следующих элементов:
 * - опциональный аватар
 * - основной заголовок
 * - опциональный подзаголовок
 *
 * Аватар (если присутствует) находится слева относительно основного текста.
 * Основной текст состоит из заголовка и подзаголовка:
 * - текст заголовка
 * - текст подзаголовка.
 *
 * Между блоком основного текста и аватаром есть фиксированный отступ.
 */
@Composable
fun BaseHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    avatarParams: BaseHeaderAvatarParams? = null,
    topPadding: Dp = 27.dp,
    titleTestTag: String = "Title",
    subtitleTestTag: String = "Subtitle",
    avatarTestTag: String = "Avatar",
) {
    // Top padding is chained after the caller's modifier, so it lies inside any padding or size
    // the caller set. With the default, content starts 27 dp below the row's top.
    Row(modifier = modifier.padding(top = topPadding), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Null params skip the avatar entirely, so the text column starts at the row's left edge.
        avatarParams?.let { avatarParams ->
            val screenWidth = screenWidthDp()
            // Avatar style follows screen width: 600 dp or more picks wide, while 599 dp picks
            // narrow.
            DsKitAvatar(
                screenWidth,
                avatarParams.parameters,
                avatarTestTag,
                Modifier
                    .padding(end = 12.dp)
                    .clip(RoundedCornerShape(avatarParams.rounding)),
                avatarParams.avatarSize,
                inStyle = if (screenWidth >= 600.dp) DsAvatar.wide else DsAvatar.narrow
            )
        }
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The title is always drawn and kept to a single line.
            DsKitTextView(
                typo = DsTypo.menippe,
                color = DsColor.sofia.color,
                contentDescription = titleTestTag,
                modifier = Modifier,
                text = title,
                singleLine = true
            )
            // A null, empty or whitespace-only subtitle is skipped along with its 8 dp top gap.
            if (!subtitle.isNullOrBlank()) {
                DsKitTextView(
                    typo = DsTypo.metioche,
                    color = DsColor.axum.color,
                    contentDescription = subtitleTestTag,
                    modifier = Modifier.padding(top = 8.dp),
                    text = subtitle
                )
            }
        }
    }
}
