/*
 * Draws a modal bottom sheet that shows the current payment method's card details and one action
 * button, with an empty background layer. The caller owns the sheet state that opens and closes
 * it. All data is read from a single PaymentMethodState holder during composition, so a new state
 * value redraws the card block and the button. Button clicks go straight to the two callbacks
 * passed in, and the choice of button is left to Buttons.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.PaymentMethodState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.screenHeightDp

/**
 * Only renders. Removal and navigation are done by whoever supplies onRemoveClick and
 * onGoToSubscription.
 */
@Composable
fun BottomSheet(
    sheetState: ModalBottomSheetState,
    paymentMethodState: State<PaymentMethodState>,
    onRemoveClick: () -> Unit,
    onGoToSubscription: () -> Unit,
    modifier: Modifier = Modifier,
) {
  // The sheet background is transparent, so the colored rounded Box is the visible body and the
  // drag handle shows above it rather than inside it. The body height is capped at the screen
  // height minus 48dp, so on an 800dp screen it stops at 752dp.
  ModalBottomSheetLayout(
    sheetContent = {
      // Drag handle above the sheet body
      Box(
        modifier = Modifier
          .padding(bottom = 8.dp)
          .width(32.dp)
          .height(4.dp)
          .clip(RoundedCornerShape(4.dp))
          .background(DsColor.sofia.color.alpha(0.48f))
          .align(alignment = Alignment.CenterHorizontally)
      )
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .heightIn(max = screenHeightDp() - 48.dp)
          .clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
          .background(DsColor.metz.color),
        contentAlignment = Alignment.TopStart,
      ) {
        Column(
          modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 24.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // The card block appears only when cardState is not null. A missing title or description
          // becomes an empty string, and a null psType passes a null token.
          paymentMethodState.value.cardState?.let {
            CardInfoBlock(
              paymentMethodState.value.title.orEmpty(),
              paymentMethodState.value.description.orEmpty(),
              false,
              it.bank,
              it.psType?.token
            )
          }
          // The spacer is drawn even when no card block is shown, so the button then starts 24dp
          // below the top padding.
          Spacer(modifier = Modifier.height(24.dp))
          // Passes both availability flags on; Buttons shows at most one of them.
          Buttons(
            paymentMethodState.value.isSubscriptionManagementButtonAvailable,
            paymentMethodState.value.isRemoveButtonAvailable,
            onRemoveClick,
            onGoToSubscription
          )
        }
      }
    },
    modifier = modifier,
    sheetState = sheetState,
    sheetShape = RoundedCornerShape(
      topStart = 16.dp,
      topEnd = 16.dp,
      bottomStart = 0.dp,
      bottomEnd = 0.dp,
    ),
    sheetElevation = 1.dp,
    sheetBackgroundColor = Color.Transparent,
    content = { },
  )
}
