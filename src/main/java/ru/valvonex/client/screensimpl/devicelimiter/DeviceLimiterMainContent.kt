/*
 * Composable lazy-list item that draws the main block of the device limiter screen: a translucent
 * rounded card holding an image, a title, a subtitle with the number of available devices, and a
 * button to log out unused devices. Fixed numbers come from state, while the button title and
 * subtitle are read from limiterState, so changes there recompose this item. Spacing depends on
 * isWideScreen(), the button font on scrWidth, and every text and the button get a test tag from
 * screen.formatTestTag.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.R

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Основная верстка экрана с красивой картинкой и текстами
 */
@Composable
internal fun LazyItemScope.DeviceLimiterMainContent(
    shape: RoundedCornerShape,
    width: Dp,
    screen: DeviceLimiterScreen,
    state: DeviceLimiterState,
    limiterState: State<DeviceLimiterState>,
    scrWidth: Float
) {
    // The background is DsColor.varna with an alpha factor of 0.64, drawn behind the whole column
    // in the given shape.
    val bgColor = alpha(0.64f, DsColor.varna.color)
    // Wide screens get 24dp of bottom padding, others 16dp.
    val bottomMargin = if (isWideScreen()) 24.dp else 16.dp
        // Background is applied before width and padding, so the tinted shape also covers the
        // padded area; the top padding adds the status bar height to 40dp on wide screens or 24dp
        // otherwise, so a 24dp status bar gives 64dp or 48dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = bgColor, shape = shape)
                .width(width)
                .padding(
                    top = statusBarHeightDp().dp + if (isWideScreen()) 40.dp else 24.dp,
                    bottom = bottomMargin
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The picture is capped at 400dp wide, keeps a 4:3 ratio (1.3333334) and is scaled
            // with Fit so it is never cropped.
            Image(
                modifier = Modifier
                    .widthIn(max = 400.dp)
                    .withAspectRatio(1.3333334f)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = R.drawable.bs_members_picture_crown),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
            // The title is centred within the same width passed to the column.
            DsKitTextView(
                text = stringResource(R.string.bs_members_enough_title),
                textStyle = DsTypo.crephusa,
                color = DsColor.sofia.color,
                modifier = Modifier.width(width),
                testTag = screen.formatTestTag("HeaderTitleText"),
                textAlign = TextAlign.Center
            )
            // availableDevices is used twice, as the format argument and as the plural quantity,
            // so for 5 the plural form for 5 is chosen and both values are substituted into the
            // subtitle string.
            val exceededSubtitle = stringResource(
                R.string.bs_members_enough_subtitle,
                state.availableDevices,
                pluralStringResource(
                    R.plurals.bs_members_enough_device_amount,
                    state.availableDevices
                )
            )
            // The 12dp top and 24dp bottom padding separate the subtitle from the title above and
            // the button below.
            DsKitTextView(
                text = exceededSubtitle,
                textStyle = DsTypo.metioche,
                color = DsColor.tbilisi.color,
                modifier = Modifier
                    .width(width)
                    .padding(top = 12.dp, bottom = 24.dp),
                testTag = screen.formatTestTag("HeaderSubtitleText"),
                textAlign = TextAlign.Center
            )
            //Выйти на неактивных
            DsKitButton(
                onClick = remember(screen, limiterState, state) {
                    // remember is keyed on screen, limiterState and state, so a new handler is
                    // built only when one of them changes. The button shows the current title and
                    // subtitle from limiterState and unusedCount as its counter; when scrWidth is
                    // below 392 the primary text uses DsTypo.maira, otherwise the button's default
                    // typography.
                    DeviceLimiterLogoutUnused(screen, limiterState, state)
                },
                text = AnnotatedString(limiterState.value.buttonTitle),
                testTag = screen.formatTestTag("TurnOffUnusedButton"),
                modifier = Modifier
                    .wrapContentHeight()
                    .width(width)
                    .align(Alignment.CenterHorizontally),
                subtitle = limiterState.value.buttonSubtitle,
                counter = state.unusedCount.toString(),
                size = DsButton.Size.Motaro,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center,
                primaryTextTypoOverride = if (scrWidth < 392) DsTypo.maira else null
            )
        }
}
