/*
 * Shows the subscription page title as one single-line heading in menippe typography and sofia
 * color.
 */
package ru.valvonex.client.screensimpl.screensubscription.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun ScreenTitle(
	title: String,
	modifier: Modifier = Modifier,
	formatTestTag: (String) -> String
) {
	// The tag is built by passing the fixed key SubscriptionPageTitle through the caller's
	// formatTestTag.
	DsKitTextView(
		style = DsTypo.menippe,
		color = DsColor.sofia.color,
		testTag = formatTestTag("SubscriptionPageTitle"),
		modifier = modifier,
		isHeading = true,
		text = title,
		singleLine = true,
	)
}
