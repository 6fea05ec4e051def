/*
 * Renders a Tabs row from NavbarContent.Tabs, attaching a visibility callback and semantics tags
 * only when they are provided.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.onVisibilityChanged

@Composable
private fun TabsContent(
    content: NavbarContent.Tabs,
    testTag: String?,
) {
    // The remembered value is a factory lambda, not a requester: each call builds a new
    // DpadFocusRequester, while remember keeps the same lambda across recompositions.
    val focus = remember { { DpadFocusRequester() } }
    Tabs(
        modifier = Modifier
            .then(
                if (content.onVisible != null)
                    Modifier.onVisibilityChanged { isVisible -> content.onVisible?.invoke(isVisible) }
                else
                    Modifier
            )
            .then(
                if (testTag != null)
                    Modifier.semantics {
                        // The same tag is exposed as both the content description and the test
                        // tag.
                        contentDescription = testTag
                        this.testTag = testTag
                    }
                else
                    Modifier
            ),
        state = content.state,
        getUnseenMark = content.getUnseenMark,
        exactScroll = content.exactScroll,
        // every tab shares the same focus requester provider
        focus = { focus }
    )
}
