/*
 * Renders the app-icon section of settings: a header, then a gallery with one avatar pillar per
 * entry in ApplicationIconsState.icons. A local selection, seeded from the state's
 * selectedIconIndex, marks one pillar as primary. A click updates that selection at once and
 * reports a ChangeIconClickEvent to the caller.
 */
package ru.valvonex.client.screensimpl.settings.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.group.DsAvatarPillarGallery
import ru.valvonex.client.screensimpl.settings.events.ChangeIconClickEvent
import ru.valvonex.models.screen.state.ApplicationIconsState
import ru.valvonex.uikit.compose.rememberFocusRequesterLambdaInt
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarBlock
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarPillarState
import ru.valvonex.uikit.compose.ds.avatarpillar.DsKitAvatarPillarParameters
import ru.valvonex.uikit.compose.ds.avatarpillargallery.DsKitAvatarPillarGallery
import ru.valvonex.uikit.compose.ds.avatarpillargallery.DsKitAvatarPillarGalleryParameters

/**
 * Emits the header and gallery with no wrapping layout, so the caller's container decides how they
 * stack.
 */
@Composable
internal fun IconsSection(
    itemsWidth: Dp,
    iconsState: State<ApplicationIconsState>,
    onChangeIconClick: (ChangeIconClickEvent) -> Unit,
) {

    SectionHeader(
        text = stringResource(2131954519),
        testTag = "IconsSectionHeader"
    )

    // Local selection, reset whenever the state's selected index changes
    val selectedIcon = remember(iconsState.value.selectedIconIndex) { mutableStateOf(iconsState.value.selectedIconIndex) }
    // Built from the same icons list as the pillars, so a gallery position indexes both in the
    // same order: with icons [A, B, C], a click at position 2 sends C's iconType. The click
    // handler sends the event before it moves the local highlight.
    val iconTypes = iconsState.value.icons.map { it.iconType }
    // Only the pillar whose index equals selectedIcon is PRIMARY. With three icons and a selection
    // of 1, the states are SECONDARY, PRIMARY, SECONDARY. A selection outside 0 until the icon
    // count, such as -1, leaves every pillar SECONDARY.
    DsKitAvatarPillarGallery(
        params = DsKitAvatarPillarGalleryParameters(
            avatarPillarParams = ImmutableArray(iconsState.value.icons.mapIndexed { index, icon ->
                DsKitAvatarPillarParameters(
                    componentState = if (index == selectedIcon.value) AvatarPillarState.PRIMARY else AvatarPillarState.SECONDARY,
                    title = icon.title,
                    hasTextBlock = true,
                    isEnabled = true,
                    avatarBlock = AvatarBlock.Avatar(null, null, icon.icon, false),
                )
            }.toTypedArray())
        ),
        sizeIn = DsAvatarPillarGallery.Size.Relri,
        styleIn = DsAvatarPillarGallery.Style.Jel,
        testTag = "",
        modifier = Modifier
            .width(itemsWidth)
            .padding(top = 16.dp),
        focusGetter = rememberFocusRequesterLambdaInt(),
        onClick = { position ->
            onChangeIconClick.invoke(
                ChangeIconClickEvent(
                    iconType = iconTypes[position],
                    position = position
                )
            )
            selectedIcon.value = position
        }
    )

}
