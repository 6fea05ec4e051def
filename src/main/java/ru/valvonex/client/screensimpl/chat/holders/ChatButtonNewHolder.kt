/*
 * Renders one chat item as a single design-system button inside a ComposeView, built from the
 * fields of ChatButtonNewState. Each bind replaces the Compose content. The button's width comes
 * from the shared grid, and string keys in the state pick its icon mode, size, style and text
 * alignment. A click goes through fireButtonClickEvent, which hides the keyboard and turns the
 * state's action into a chat event on the bus. The holder gives no focus view and no snapped
 * value.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.arch.screen.AutoSubscriptionBus
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatButtonNewState
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.utils.ViewUtils

class ChatButtonNewHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatButtonNewState>(layoutBinding, chatRecyclerItemAnimator) {

    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatButtonNewState) {
        val layout = binding as ChatComposeViewLayoutBinding
        val vb = state as ChatButtonNewState

        layout.composeView.setContent {
            val context = LocalContext.current
            val density = LocalDensity.current
            val screenWidthDp = screenWidthDp()
            // The grid item width comes back in pixels and is turned into dp with the current
            // density. It is cached until the density or the screen width changes, and .value
            // unwraps it into the plain float that Modifier.width rebuilds with .dp.
            val maxWidth = remember(density, screenWidthDp) {
                with(density) { (
                    GridHelper.getItemWidth(
                        context,
                        UiKitGridType.EVEN.value,
                        2,
                    )
                ).toDp() }
            }.value

            Box(contentAlignment = Alignment.Center) {
                DsKitButton(
                    onClick = {
                        fireButtonClickEvent(layout.composeView, vb.action, bus, adapterPosition)
                    },
                    aTestTag = "",
                    modifier = Modifier.width(maxWidth.dp),
                    text = vb.action?.let {
                        if (!it.titleText.isNullOrBlank()) AnnotatedString(it.titleText ?: "")
                        else AnnotatedString(stringResource(it.title))
                    },
                    secondaryText = vb.secondaryText,
                    icon = vb.soleaItem,
                    isEnabled = vb.isEnabled,
                    iconMode = DsButton.IconMode.all[vb.iconModeKey.lowercase()] ?: DsButton.IconMode.NoIcon,
                    size = DsButton.Size.all[vb.sizeKey.lowercase()] ?: DsButton.Size.Shinnok,
                    style = DsButton.Style.valueOf(vb.styleKey) ?: DsButton.Style.Makoto,
                    textAlign = DsButton.TextAlign.all[vb.textAlignKey.lowercase()] ?: DsButton.TextAlign.Center,
                )
            }
        }
        // Flushes pending binding changes now, so the item is up to date within this bind call.
        layout.executePendingBindings()
    }

    override fun recycleViews(binding: ChatComposeViewLayoutBinding) {
        val layout = binding as ChatComposeViewLayoutBinding
    }

    override fun isSnapped(): Boolean? {
        return null
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    companion object {
        /**
         * The keyboard is hidden before any event is sent, even for a null action or one that
         * sends nothing. Only DELETE and CANCEL carry the adapter position. Each event that is
         * sent needs a non-null bus.
         */
        fun fireButtonClickEvent(view: ComposeView, action: ChatButtonNewState.ButtonNewAction?, bus: AutoSubscriptionBus?, position: Int) {
            ViewUtils.hideSoftKeyboard(view)
            when (action) {
                ChatButtonNewState.ButtonNewAction.DELETE -> bus!!.fireEvent(ChatEvents.DeleteButtonClickEvent(position))
                ChatButtonNewState.ButtonNewAction.CANCEL -> bus!!.fireEvent(ChatEvents.CancelButtonClickEvent(position))
                ChatButtonNewState.ButtonNewAction.GO_TO_NOTIFICATIONS_SETTINGS ->
                    bus!!.fireEvent(ChatEvents.OpenNotificationsSettingsEvent())

                ChatButtonNewState.ButtonNewAction.NOT_NOW -> bus!!.fireEvent(ChatEvents.NotNowEvent())

                ChatButtonNewState.ButtonNewAction.UPSALE_SUBSCRIPTION_FROM_TRIAL_OTHER_BUTTON ->
                    bus!!.fireEvent(ChatEvents.UpsaleTrialIziToIviOtherButtonClickEvent())

                ChatButtonNewState.ButtonNewAction.UPSALE_SUBSCRIPTION_FROM_TRIAL_PRIMARY_BUTTON ->
                    bus!!.fireEvent(ChatEvents.UpsaleTrialIziToIviPrimaryButtonClickEvent())

                else -> {}
            }
        }
    }
}
