/*
 * Renders one navbar content item by choosing the composable that matches its subtype and passing
 * the test tag along.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable

internal class NavbarContentBlock(
    private val content: NavbarContent,
    private val testTag: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // CustomContent is the only branch that does not receive testTag, so it must handle its
        // own tagging.
        when (content) {
            is NavbarContent.Header -> HeaderContent(content, testTag)
            is NavbarContent.PersonInfo -> PersonInfoContent(content, testTag)
            is NavbarContent.Progress -> ProgressContent(content, testTag)
            is NavbarContent.Tabs -> TabsContent(content, testTag)
            is NavbarContent.SimpleTileBlock -> SimpleTileContent(content, testTag)
            is NavbarContent.CustomContent -> CustomContent(content)
        }
    }
}
