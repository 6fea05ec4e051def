/*
 * Shows an optional info-block button and keeps its D-pad focus requester's focusability matched
 * to whether the button is shown.
 */
package ru.valvonex.client.screensimpl.screensubscription.block

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitButton

@Composable
fun SubscriptionInfoBlockButton(
	isNeedToShow: Boolean,
	text: AnnotatedString,
	focusRequester: DpadFocusRequester,
	testTag: String,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	textAlign: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Left
) {
	if (isNeedToShow) {
		val subscriptionInfoBlockButtonSize = DsButton.Size.Sindel
		val subscriptionInfoBlockButtonStyle = DsButton.Style.Makoto
		// Runs on every composition where the button is shown, before DsKitButton is emitted.
		focusRequester.setCanFocus(true)
		DsKitButton(
			onClick = onClick,
			testTag = testTag,
			modifier = modifier,
			text = text,
			size = subscriptionInfoBlockButtonSize,
			style = subscriptionInfoBlockButtonStyle,
			textAlign = textAlign,
			focusRequester = remember(focusRequester) { { focusRequester } }
		)
	} else {
		// When hidden, nothing is drawn and the requester is marked as unable to take focus.
		focusRequester.setCanFocus(false)
	}
}
