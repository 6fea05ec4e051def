/*
 * Shows a payment-method popup as a rounded card centred over its container, with a transparent
 * layer behind it that calls onClose when tapped. The card holds a header close button, the card
 * details when the state has a card, and the action buttons. All content is read from
 * paymentMethodState.value, so the popup recomposes whenever that state changes. The caller keeps
 * ownership of the state and of every action.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.PaymentMethodState
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Any modifier passed in applies only to the outer box, so the caller decides how much area both
 * the outside-tap layer and the card cover.
 */
@Composable
fun Popup(
    paymentMethodState: State<PaymentMethodState>,
    onRemoveClick: () -> Unit,
    onGoToSubscription: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Declaration order decides stacking: the tap-catching layer comes first and sits behind the
    // card, which is also lifted with zIndex 2.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Transparent full-size layer that closes the popup on an outside click
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent, RectangleShape)
                .combinedClickable(onClick = onClose)
        )
        // The width is capped at 512dp and the height at the screen height divided by 1.1, so an
        // 800dp screen gives about 727dp. The shadow comes before the clip so that it is drawn
        // outside the rounded corners rather than clipped away. The disabled clickable with an
        // empty handler means taps on the card run no action of their own.
        Box(
            modifier = Modifier
                .widthIn(min = 0.dp, max = 512.dp)
                .heightIn(min = 0.dp, max = (screenHeightDp() / 1.1f))
                .shadow(elevation = 5.dp, shape = RoundedCornerShape(16.dp), clip = false)
                .clip(RoundedCornerShape(16.dp))
                .background(color = DsColor.metz.color)
                .align(Alignment.Center)
                .zIndex(2f)
                .clickable(enabled = false, onClick = {}),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A fixed 52dp header row that places the close button at its end edge, inset 6dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1F)
                        .height(52.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {

                    // Calls the same onClose as the outside layer, so both ways of dismissing
                    // behave alike.
                    DsKitSimpleControlButton(
                        onClick = onClose,
                        testTag = "Close-Button",
                        modifier = Modifier.padding(end = 6.dp),
                        styleIn = DsSimpleControlButton.Style.Flir,
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        icon = SoleaItem(SoleaTypedItem.closeCircle_28, SoleaColors.whiteIbizaBana),
                    )
                }
                Column(
                    Modifier
                        .fillMaxWidth(1F)
                        .padding(start = 24.dp, end = 24.dp, bottom = 32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Inside let, `it` is the card state while `this` is still the
                    // PaymentMethodState, which is where the title and description come from.
                    with(paymentMethodState.value) {
                        cardState?.let {
                            // A null title or description is passed as an empty string. A null
                            // psType gives a null token. When cardState is null this block is
                            // skipped, but the spacer and buttons still show.
                            CardInfoBlock(
                                title = this.title ?: "",
                                description = this.description ?: "",
                                isWideScreen = true,
                                bankKey = it.bank,
                                psType = it.psType?.token,
                                modifier = Modifier.fillMaxWidth(1F)
                            )
                        }
                    }
                    Spacer(Modifier.height(24.dp))
                    // The flags passed here decide which of the two actions Buttons offers.
                    Buttons(
                        isSubscriptionManagementButtonAvailable = paymentMethodState.value.isSubscriptionManagementButtonAvailable,
                        isRemoveButtonAvailable = paymentMethodState.value.isRemoveButtonAvailable,
                        onRemoveClick = onRemoveClick,
                        onGoToSubscription = onGoToSubscription
                    )
                }
            }
        }
    }
}
