/*
 * Shows a chat list item made of two stacked, full-width buttons, drawn with Compose inside a
 * recycler view holder. Each bindState call replaces the compose view's content with a centered
 * column whose width comes from the grid helper. Each button reads its own action and test tag
 * from the state, and both share the state's enabled flag. A click passes that button's action,
 * the holder's bus and its current adapter position to ChatButtonNewHolder.fireButtonClickEvent.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatDeleteAccountButtonsState
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * The opt-in is needed for testTagsAsResourceId, which is used in the semantics block below.
 */
@OptIn(ExperimentalComposeUiApi::class)
class ChatDeleteAccountButtonsHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatDeleteAccountButtonsState>(layoutBinding, chatRecyclerItemAnimator) {

    /**
     * This item gives no snapping preference, has no view to focus and holds nothing to release on
     * recycle.
     */
    override fun isSnapped(): Boolean? = null
    override fun provideViewForFocus(): View? = null
    override fun recycleViews(layouts: ChatComposeViewLayoutBinding) {}

    /**
     * The content lambda reads holderState and layouts, so a rebind with new state redraws the
     * whole item.
     */
    override fun bindState(layouts: ChatComposeViewLayoutBinding, holderState: ChatDeleteAccountButtonsState) {
        layouts.composeView.setContent {
            val context = LocalContext.current
            val density = LocalDensity.current

            // Keyed on density and screen width, so the width is worked out again after a density
            // or screen-width change. Otherwise it is kept across recompositions. The helper
            // returns pixels, which are turned into dp here.
            val itemWidth = remember(density, screenWidthDp()) {
                val widthPx = GridHelper.getItemWidth(context, UiKitGridType.EVEN.value, 2)
                with(density) { widthPx.toDp() }
            }

            // Merging descendants and exposing test tags as resource ids lets UI tests find each
            // button by its testTag.
            Box(
                modifier = Modifier.semantics(mergeDescendants = true) { testTagsAsResourceId = true },
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.width(itemWidth),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When an action is null, its button gets no text, and the null is still
                    // passed to fireButtonClickEvent on click.
                    val action1 = holderState.firstAction

                    // The first button uses the Sybre size and Kioshi style, while the second uses
                    // Kabal and Makoto. Both have 12dp of bottom padding.
                    DsKitButton(
                        onClick = { ChatButtonNewHolder.fireButtonClickEvent(layouts.composeView, action1, bus, adapterPosition) },
                        text = action1?.let { AnnotatedString(stringResource(it.title)) },
                        iconMode = DsButton.IconMode.NoIcon,
                        size = DsButton.Size.Sybre,
                        enabled = holderState.isEnabled,
                        style = DsButton.Style.Kioshi,
                        textAlign = DsButton.TextAlign.Center,
                        testTag = holderState.firstButtonTestTag,
                        modifier = Modifier.padding(bottom = 12.dp).fillMaxWidth()
                    )

                    val action2 = holderState.secondAction
                    DsKitButton(
                        onClick = { ChatButtonNewHolder.fireButtonClickEvent(layouts.composeView, action2, bus, adapterPosition) },
                        text = action2?.let { AnnotatedString(stringResource(it.title)) },
                        iconMode = DsButton.IconMode.NoIcon,
                        size = DsButton.Size.Kabal,
                        enabled = holderState.isEnabled,
                        style = DsButton.Style.Makoto,
                        textAlign = DsButton.TextAlign.Center,
                        testTag = holderState.secondButtonTestTag,
                        modifier = Modifier.padding(bottom = 12.dp).fillMaxWidth()
                    )
                }
            }
        }
        // Runs any pending data-binding work right away, so the binding is current when bindState
        // returns.
        layouts.executePendingBindings()
    }
}
