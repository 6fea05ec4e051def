/*
 * Shows the device list as a LazyColumn. Its items come from a UserDevicesLazyListBuilder built
 * from the screen, the device and TurkDizi states, the shared item width and the screen width. As
 * a composable lambda over PaddingValues, it can fill a padded content slot, and the insets it
 * receives become the list's content padding.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.UserDevicesState

internal class MainBlockLazyColumnContent(
    private val listState: LazyListState,
    private val horizontalPadding: Float,
    private val turkDiziState: State<TurkDiziState>,
    private val itemsWidth: MutableState<Dp>,
    private val screen: UserDevicesScreen,
    private val devicesState: State<UserDevicesState>,
    private val screenWidth: Float,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(values: PaddingValues) {
        val listState = listState
        // Users can scroll only when the list can move in either direction, so a list that fits on
        // screen stays still. The horizontal padding goes on the modifier, and the received values
        // pad the content inside the scroll area.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = horizontalPadding.dp)
                .fillMaxSize(),
            state = listState,
            contentPadding = values,
            userScrollEnabled = listState.canScrollForward || listState.canScrollBackward,
            content = remember(
                turkDiziState,
                itemsWidth,
                screen,
                devicesState,
                screenWidth
            ) {
                // The builder is kept across recompositions and is rebuilt only when a remember
                // key changes. listState and horizontalPadding are not keys because the builder
                // never reads them.
                UserDevicesLazyListBuilder(
                    turkDiziState = turkDiziState,
                    devicesState = devicesState,
                    itemsWidthState = itemsWidth,
                    screen = screen,
                    screenWidth = screenWidth,
                )
            }
        )
    }

}
