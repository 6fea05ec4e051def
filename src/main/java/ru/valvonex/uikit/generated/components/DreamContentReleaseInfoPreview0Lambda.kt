/*
 * Previews the component with sample title and subtitle strings and the default screen width.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
private fun DreamContentReleaseInfoPreview0() {
	DreamContentReleaseInfo(
		titleStr = "скоро",
		subtitleStr = "на Витрине",
		testTag = "testTag",
	)
}
