/*
 * Lays out the edit-profile screen body: an outer column holds one weighted inner column with two
 * grid blocks, the action block first and the profile block second. Both blocks use the same grid
 * type, offsets and state holders. Scrolling of the inner column is switched on or off by the
 * shared isScrollable flag. That flag is read during composition, so changing it recomposes the
 * layout. Only the top inset of the supplied padding is applied.
 */
package ru.valvonex.client.screensimpl.editprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlin.Unit

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.AddPhoneButtonState
import ru.valvonex.models.screen.state.ConfirmEmailButtonState
import ru.valvonex.models.screen.state.editprofile.EditProfileState
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.column.DsKitGridColumnWithGaps
import ru.valvonex.uikit.compose.layout.arrangement.PlaceLastElementAtBottom

/**
 * Keeps everything the content needs as constructor fields, so invoke takes only the padding;
 * fireEvent is handed to both grid blocks.
 */
internal class ScreenContentLambda(
    private val isScrollable: MutableState<Boolean>,
    private val gridType: UiKitGridType,
    private val paddingStartEnd: Float,
    private val columnStart: Int,
    private val columnSpan: Int,
    private val editProfileState: State<EditProfileState>,
    private val fireEvent: Function1<ScreenEvent, Unit>,
    private val confirmEmailButtonState: State<ConfirmEmailButtonState>,
    private val addPhoneButtonState: State<AddPhoneButtonState>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Remembered so the scroll position survives recomposition, even while scrolling is
        // disabled.
        val scrolState = rememberScrollState()
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Remembered so one arrangement instance is reused across recompositions instead of
            // being rebuilt on each pass.
            val verticalArrangement = remember {
                PlaceLastElementAtBottom()
            }
            // When isScrollable is true, the column scrolls and gets weight 1 with fill. When it
            // is false, scrolling is disabled and gridContentWithScrollFallback receives the flag
            // instead. The weight and top padding after the conditional apply in both cases.
            Column(modifier = Modifier.verticalScroll(scrolState, enabled = isScrollable.value).conditional(
                condition = isScrollable.value,
                ifTrue = {
                    weight(1f, true)
                },
                ifFalse = {
                    gridContentWithScrollFallback(
                        isScrollable,
                    )
                }).weight(1f, true).padding(
                top = paddingValues.calculateTopPadding(),
            ),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = Alignment.Start) {
                DsKitGridColumnWithGaps("", Modifier.fillMaxWidth(), gridType)
                {
                    gridContentWithActions(
                        paddingStartEnd = paddingStartEnd,
                        columnStart = columnStart,
                        columnSpan = columnSpan,
                        editProfileState = editProfileState,
                        fireEvent = fireEvent,
                        confirmEmailButtonState = confirmEmailButtonState,
                        addPhoneButtonState = addPhoneButtonState
                    )
                }
                // Placed after the action block, so it is the last child positioned by the
                // arrangement.
                DsKitGridColumnWithGaps("", Modifier.fillMaxWidth(), gridType)
                {
                    gridContentWithProfile(
                        paddingStartEnd = paddingStartEnd,
                        columnStart = columnStart,
                        columnSpan = columnSpan,
                        editProfileState = editProfileState,
                        fireEvent = fireEvent
                    )
                }
            }
        }
    }
}
