/*
 * Builds the scrolling content of the user devices screen as a function that fills a LazyListScope
 * with items. An intro block of title, subtitle and button comes first, but only when the
 * TurkDiziState flag is off. A spacer and a header follow, then either shimmer stubs or the device
 * rows, then a footer. Every row takes its width from the shared itemsWidthState, so one change to
 * it resizes all rows when they recompose. Tapping a device row other than the current one hands
 * an event to the screen.
 */
package ru.valvonex.client.screensimpl.userdevices

import ru.valvonex.client.R

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesButtonClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.UserDevice
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.UserDevicesState
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Implements the function type so an instance can be passed wherever a LazyListScope builder
 * lambda is expected.
 */
internal class UserDevicesLazyListBuilder(
    private val turkDiziState: State<TurkDiziState>,
    private val devicesState: State<UserDevicesState>,
    private val itemsWidthState: MutableState<Dp>,
    private val screen: UserDevicesScreen,
    private val screenWidth: Float,
) : (LazyListScope) -> Unit {

    /**
     * State values are read while the items are being added, so which items exist depends on the
     * states at the moment the content is built.
     */
    override fun invoke(scope: LazyListScope) {
        // The intro block is skipped when the flag is enabled, and the list then starts with the
        // spacer.
        if (!turkDiziState.value.enabled) {
            scope.item { MainBlockTitleItem(itemsWidthState) }
            scope.item { MainBlockSubtitleItem(itemsWidthState) }
            scope.item { MainBlockButtonItem(screen, itemsWidthState) }
        }
        // The spacer and the header that follows are added in every state.
        scope.item(content = itemSpacer)
        scope.item {
            DsKitTextView(
                typo = DsTypo.kleodora,
                color = DsColor.dublin.color,
                modifier = Modifier
                    .width(itemsWidthState.value)
                    .padding(bottom = 16.dp),
                text = stringResource(R.string.user_devices_list_header)
            )
        }
        // Placeholder stubs while the device list is not loaded or empty
        if (devicesState.value.devices.isNullOrEmpty()) {
            // The range 0..2 is inclusive, so three stub rows are added.
            for (i in 0..2) {
                scope.item {
                    DsKitStub(
                        "",
                        modifier = Modifier
                            .width(itemsWidthState.value)
                            .height(56.dp)
                            .padding(bottom = 2.dp),
                        style = DsStub.Style.Rodi,
                        roundingMode = DsStub.RoundingMode.Ardal,
                        hasShimmer = true
                    )
                }
            }
        }
        // takeIf turns an empty list into null, so this branch and the stub branch never both run:
        // a null or empty list gives stubs, and any other list gives device rows.
        val devicesList = devicesState.value.devices?.takeIf { it.isNotEmpty() }
        if (devicesList != null) {
            scope.item {
                // find returns the first device marked current, and if none is marked, the plank
                // still appears, with an empty title.
                val currentDevice = devicesList.find { it.current }
                // The width argument is capped at 440: a screenWidth of 600 passes 440, while 360
                // passes 360 unchanged.
                DsKitPlank(
                    size = DsPlank.Size.Frank,
                    modifier = Modifier
                        .width(itemsWidthState.value)
                        .padding(bottom = 2.dp),
                    titlePrimary = currentDevice?.title.orEmpty(),
                    testTag = "",
                    extraText = stringResource(R.string.current_device),
                    isDisabled = false,
                    appearance = DsPlank.Style.Sultan,
                    sidenoteStyle = DsPlank.SidenoteStyle.Kivi,
                    width = screenWidth.dp.coerceAtMost(440.dp).value,
                    avatarTextVariation = TextVariation.TitleOnTop,
                    rightVariation = RightVariation.None
                )
            }
            // The current device is filtered out because it already has its own plank above.
            // deviceId serves as the item key, so it must be unique among these rows.
            scope.items(
                items = devicesList.filter { !it.current },
                key = { it.deviceId }
            ) { device ->
                DsKitPlank(
                    size = DsPlank.Size.Frank,
                    modifier = Modifier
                        .width(itemsWidthState.value)
                        .padding(bottom = 2.dp),
                    titlePrimary = device.title,
                    testTag = "",
                    isDisabled = false,
                    width = screenWidth.dp.coerceAtMost(440.dp).value,
                    appearance = DsPlank.Style.Sultan,
                    sidenoteStyle = DsPlank.SidenoteStyle.Kivi,
                    avatarTextVariation = TextVariation.TitleOnly,
                    rightVariation = RightVariation.AuxIcon,
                    auxIcon = SoleaItem(SoleaTypedItem.roundRemove_20),
                    onClick = { screen.fireEvent(UserDevicesButtonClickEvent(device)) }
                )
            }
        }
        // The footer is added last in every state.
        scope.item { MainBlockFooterItem(itemsWidthState) }
    }
}
