package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.bricktile.BackgroundImage
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTile
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTileParameters
import ru.valvonex.uikit.compose.ds.bricktile.ShelfElement
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Profile tile for sharing a subscription. It shows a placeholder while loading, then a donor or
 * subscriber variant with badges, title and subtitle.
 */
@Composable
fun ShareSubscriptionTile(
    statusState: State<UserAccountInfoState>,
    sizeTile: DsBrickTile.Size.BaseSize,
    styleTile: DsBrickTile.Style.BaseStyle?,
    onceClickButton: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The stub takes the tile's size, so the placeholder fills the same area as the finished tile.
    if (statusState.value.isLoading) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            screenWidthDp()
            // Заглушка пока не будет информации о статусе
            BlinkingStub(size = sizeTile)
        }
    } else {
        val alliDonorBadge = stringResource(2131954226)
        // Only an explicit true counts as a donor. A null canBeDonor takes the subscription-badge
        // branch, the same as false.
        val shelfElement = if (statusState.value.canBeDonor == true) {
            remember {
                ShelfElement.TextBadge(
                    text = alliDonorBadge,
                    size = DsTextBadge.Size.Dadom,
                    style = DsTextBadge.Style.Alli
                )
            }
        } else {
            // A null badge list falls back to one Erwin/Ivi badge. An empty list yields an empty
            // array, so no badge is shown.
            remember {
                // A null style or brand is passed to valueOf as an empty string. A null result
                // then falls back to Erwin or Ivi.
                val subscriptionBadges = statusState.value.badges?.map { badge ->
                    ShelfElement.SubscriptionBadge(
                        style = DsSubscriptionBadge.Style.valueOf(badge.style ?: "")
                            ?: DsSubscriptionBadge.Style.Erwin,
                        brand = DsSubscriptionBadge.Brand.valueOf(badge.brand ?: "")
                            ?: DsSubscriptionBadge.Brand.Ivi,
                        size = DsSubscriptionBadge.Size.Rasro,
                    )
                }?.toTypedArray()
                        ?: arrayOf(
                            ShelfElement.SubscriptionBadge(
                                style = DsSubscriptionBadge.Style.Erwin,
                                brand = DsSubscriptionBadge.Brand.Ivi,
                                size = DsSubscriptionBadge.Size.Rasro,
                            )
                        )
                ShelfElement.SubscriptionBadges(subscriptionBadges)
            }
        }
        val backgroundImage = BackgroundImage.ByResId(R.drawable.tablet_tile_share_subscription_nullui)
        // A missing share caption leaves the title empty rather than hiding the tile.
        val title = statusState.value.shareAction?.caption ?: ""
        // Если пользователь является донором отображаем информацию о количестве свободных слотов
        val description = if (statusState.value.canBeDonor == true) {
            // A null slot count is shown as zero. The count picks the plural form and is also the
            // format argument, so 3 selects the form for 3 and prints "3".
            val freeSlots = statusState.value.numOfFreeSlots ?: 0
            pluralStringResource(
                id = R.plurals.free_slots,
                count = freeSlots,
                freeSlots
            )
        } else {
            stringResource(R.string.settings_share_subscription_description)
        }
        DsKitBrickTile(
            params = DsKitBrickTileParameters(
                title = title,
                subTitle = description,
                true,
                elements = shelfElement,
                backgroundImage = backgroundImage,
            ),
            size = sizeTile,
            style = styleTile,
            screenWidthInDp = screenWidthDp(),
            screenName = LocalScreen.current.format("ShareSubscriptionTile"),
            modifier = modifier,
            false,
            onceClickTile = onceClickButton,
        )
    }
}

/**
 * Full-width button with a fixed white change icon. Its size defaults to Sybre.
 */
@Composable
fun SwitchAccountTile(
    modifier: Modifier = Modifier,
    sizeButton: DsButton.Size.BaseSize = DsButton.Size.Sybre,
    onceClickButton: () -> Unit,
) {
    DsKitButton(
        onceClick = onceClickButton,
        screenName = "ProfileCompose-SwitchAccountTile",
        modifier = modifier,
        text = AnnotatedString(stringResource(R.string.multiprofiles_select_account_title)),
        style = DsButton.Style.Makoto,
        iconMode = DsButton.IconMode.WithIcon,
        size = sizeButton,
        item = SoleaItem(
            key = SoleaTypedItem.change_16,
            color = SoleaColors.white,
        ),
        isFillMaxWidth = true,
    )
}

/**
 * The language's displayKey is shown as the label text as it stands, next to the icon from
 * soleaIconKey.
 */
@Composable
fun SwitchLanguageButton(
    language: Language,
    modifier: Modifier = Modifier,
    onceClickButton: () -> Unit,
) {
    DsKitButton(
        onceClick = onceClickButton,
        screenName = "ProfileCompose-SwitchLanguageButton",
        modifier = modifier,
        text = AnnotatedString(language.displayKey),
        style = DsButton.Style.Makoto,
        iconMode = DsButton.IconMode.WithIcon,
        size = DsButton.Size.Sybre,
        item = SoleaItem.iconOf(language.soleaIconKey),
    )
}
