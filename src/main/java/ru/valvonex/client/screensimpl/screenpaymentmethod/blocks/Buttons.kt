/*
 * Shows at most one full-width action button for the payment method sheet, picked from two
 * availability flags. Subscription management wins over removal, and when neither flag is set
 * nothing is drawn.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.ds.DsKitButton

@Composable
fun Buttons(
  isSubscriptionManagementButtonAvailable: Boolean,
  isRemoveButtonAvailable: Boolean,
  onRemoveClick: () -> Unit,
  onGoToSubscription: () -> Unit,
) {
  // The when branch stops at the first true flag. If both are true, only the details button
  // appears and onRemoveClick cannot be reached from here.
  when {
    isSubscriptionManagementButtonAvailable -> {
      // The testTag strings let UI tests find each button, so renaming them affects those tests.
      DsKitButton(
        onGoToSubscription,
        text = AnnotatedString(stringResource(R.string.details)),
        style = DsButton.Style.Makoto,
        size = DsButton.Size.Shinnok,
        modifier = Modifier
          .fillMaxWidth(),
        testTag = "SubscriptionManagement-Button"
      )
    }
    isRemoveButtonAvailable -> {
      DsKitButton(
        onRemoveClick,
        text = AnnotatedString(stringResource(R.string.payment_method__remove_payment_method)),
        style = DsButton.Style.Makoto,
        size = DsButton.Size.Shinnok,
        modifier = Modifier
          .fillMaxWidth(),
        testTag = "Remove-Button"
      )
    }
  }
}
