/*
 * Renders a chat item that offers payment methods as Compose content placed in the binding's
 * paymentMethods host, built as saved methods, then an optional divider, then methods to link.
 * Saved methods get positions from 0, and link methods continue from the count of saved methods,
 * so each plank's element key and click handler receive a distinct position. Three Compose state
 * fields on the holder drive every plank: isClickEnabled, isListExpanded and detachCounter.
 * processOnPlankClick lets only the first click through, and onViewDetachedFromWindow resets all
 * three fields so a reused view starts fresh.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import ru.valvonex.billing.utils.BankCardUtils
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.payment.ChatChoosePaymentMethodState
import ru.valvonex.dskt.DsUtils
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.screenchat.databinding.ChatChoosePaymentMethodLayoutBinding
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Holds no list data of its own; each bindState call renders straight from the state it is given,
 * while the fields below persist across binds until the view detaches.
 */
class ChatChoosePaymentMethodHolder(
    layoutBinding: ChatChoosePaymentMethodLayoutBinding,
    animator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatChoosePaymentMethodLayoutBinding, ChatChoosePaymentMethodState>(layoutBinding, animator) {

    /**
     * Read as isEnabled by every plank, so clearing it disables all of them at once; only this
     * class can change it, through processOnPlankClick and onViewDetachedFromWindow.
     */
    var isClickEnabled by mutableStateOf(true)
        private set

    /**
     * Set true by the show-more button and set back to false only in onViewDetachedFromWindow, so
     * an expanded list stays expanded for as long as the view is attached.
     */
    internal var isListExpanded by mutableStateOf(false)

    /**
     * Counts detaches of the view from the window.
     */
    internal var detachCounter by mutableIntStateOf(0)

    // Shows the first three existing methods, the rest are hidden behind the show-more button
    @Composable
    internal fun ExistingMethods(state: ChatChoosePaymentMethodState) {
        // take(3) returns fewer items when the list is shorter, so with two saved methods both are
        // shown and nothing else is drawn below them.
        val items = state.existingMethods.take(3)

        ExistingMethodsList(ImmutableArray(items.toTypedArray()), 0)

        // With five saved methods, positions 0 to 2 are always shown, and the crossfade holds
        // either the button with badge "2" or the planks at positions 3 and 4.
        if (state.existingMethods.size > 3) {
            // The fade takes 250 ms at a linear rate; because isListExpanded never flips back
            // while attached, it only ever runs from the button to the list.
            Crossfade(
                targetState = isListExpanded,
                animationSpec = tween(250, easing = LinearEasing),
                label = "CrossfadeList"
            ) { expanded ->
                if (expanded) {
                    // startIndex 3 keeps the positions of the hidden methods continuous with the
                    // first three, so the second hidden method gets position 4.
                    ExistingMethodsList(ImmutableArray(state.existingMethods.drop(3).toTypedArray()), 3)
                } else {
                    // Changing the holder field recomposes this Crossfade, which replaces the
                    // button with the remaining planks.
                    ShowMoreButton(state) { isListExpanded = true }
                }
            }
        }
    }

    @Composable
    fun ExistingMethodsList(methods: ImmutableArray<ChatPaymentMethodState>, startIndex: Int) {
        // The 8 dp spacer comes before each plank, so there is also a gap above the first one.
        methods.array.forEachIndexed { i, method ->
            Spacer(modifier = Modifier.height(8.dp))
            // REPEAT entries get the refresh-style plank, and every other type goes through
            // ExistingMethodPlank's own type switch.
            if (method.type != PaymentMethodType.REPEAT) {
                ExistingMethodPlank(state = method, index = i + startIndex)
            } else {
                RepeatPlank(state = method, index = i + startIndex)
            }
        }
    }

    @Composable
    fun ExistingMethodPlank(state: ChatPaymentMethodState, index: Int) {
        val context = LocalContext.current
        // Keyed on the context and on both the Compose and JVM default locales, so the wrapper is
        // rebuilt when any of them changes; it receives lambdas that read the context and its
        // resources when called.
        val resources = remember(context, Locale.current.platformLocale, java.util.Locale.getDefault()) {
            ResourcesWrapperImpl({ context }, { context.resources })
        }

        when (state.type) {
            // Uses a fixed payment icon with the title as the description; its click handler is
            // built from the holder and position only, so a new state at the same position reuses
            // the remembered handler.
            PaymentMethodType.IVI_ACCOUNT -> {
                DsKitAccountPlank(
                    size = DsAccountPlank.Size.Erica,
                    style = DsAccountPlank.Style.Anii,
                    elementKey = "ChatChoosePaymentMethod-Existing-${state.type}_${index}",
                    isEnabled = isClickEnabled,
                    isStrokeVisible = false,
                    graphicPlateComposition = DsGraphicPlate.Composition.Glo,
                    graphicPlateSize = DsGraphicPlate.Size.Pafros,
                    graphicPlateStyle = DsGraphicPlate.Style.Kairat,
                    graphicPlateIcon = SoleaItem(SoleaTypedItem.payment_20),
                    description = state.title,
                    onClick = remember(this, index) { ExistingMethodPlankIndexClickHandler(this, index) }
                )
            }
            // Unlike the account branch, the handler also receives the method state, and the state
            // is a remember key, so a changed state yields a new handler.
            PaymentMethodType.EXISTING_SBP -> {
                DsKitAccountPlank(
                    size = DsAccountPlank.Size.Erica,
                    style = DsAccountPlank.Style.Anii,
                    elementKey = "ChatChoosePaymentMethod-Existing-${state.type}_${index}",
                    isEnabled = isClickEnabled,
                    isStrokeVisible = false,
                    graphicPlateComposition = DsGraphicPlate.Composition.Sbp,
                    graphicPlateSize = DsGraphicPlate.Size.Oplia,
                    graphicPlateStyle = DsGraphicPlate.Style.Kairat,
                    graphicPlateIcon = SoleaItem(SoleaTypedItem.sbp),
                    description = state.title,
                    onClick = remember(this, index, state) { ExistingMethodPlankTypeHandler(this, state, index) }
                )
            }
            else -> {
                // Every type other than the two above, including REPEAT if it were passed here, is
                // drawn as a bank card looked up by bankKey.
                val bank = DsUtils.getBank(state.bankKey)
                // psType is nullable, so the card-system value passed to the plank is null when
                // the state has no payment system.
                val paymentSystem = state.psType?.name

                // The bank name is resolved through the remembered resources wrapper, and the
                // card-number tag is derived from the title with the TRIPLE_DOT variant.
                val bankName = BankCardUtils.getBankName(state.bankKey, resources)
                val tag = BankCardUtils.getHiddenCardNumber(state.title, BankCardUtils.HiddenCardVariant.TRIPLE_DOT)

                DsKitAccountPlank(
                    size = DsAccountPlank.Size.Erica,
                    style = DsAccountPlank.Style.Anii,
                    elementKey = "ChatChoosePaymentMethod-Existing-${state.type}_${index}",
                    isEnabled = isClickEnabled,
                    isStrokeVisible = false,
                    bank = bank,
                    bankCardCardSystem = paymentSystem,
                    description = bankName,
                    bankNumber = tag,
                    onClick = remember(state, this, index) { ExistingMethodPlankTypeHandler(this, state, index) }
                )
            }
        }

    }

    @Composable
    fun LinkMethodPlank(state: ChatPaymentMethodState, byError: Boolean, withSbpSubitems: Boolean, index: Int) {
        // Picks the plate look per link type; NEW_BANK_CARD and the else branch produce the same
        // triple, so GOOGLE_PLAY shares that look.
        val graphicPlate: Triple<DsGraphicPlate.Composition.BaseComposition, DsGraphicPlate.Size.BaseSize, DsGraphicPlate.Style.BaseStyle> =
            when (state.type) {
                PaymentMethodType.NEW_SBERPAY -> Triple(
                    DsGraphicPlate.Composition.SberPay,
                    DsGraphicPlate.Size.Ubrya,
                    DsGraphicPlate.Style.Burul
                )
                PaymentMethodType.NEW_SBP -> Triple(
                    DsGraphicPlate.Composition.Sbp,
                    DsGraphicPlate.Size.Oplia,
                    DsGraphicPlate.Style.Kairat
                )
                PaymentMethodType.NEW_BANK_CARD -> Triple(
                    DsGraphicPlate.Composition.Glo,
                    DsGraphicPlate.Size.Pafros,
                    DsGraphicPlate.Style.Kairat
                )
                else -> Triple(
                    DsGraphicPlate.Composition.Glo,
                    DsGraphicPlate.Size.Pafros,
                    DsGraphicPlate.Style.Kairat
                )
            }
        val (composition, graphicSize, graphicStyle) = graphicPlate

        // NEW_SBERPAY and any type not listed get no plate icon, only the plate composition chosen
        // above.
        val plateIcon = when (state.type) {
            PaymentMethodType.NEW_SBP -> SoleaItem(SoleaTypedItem.sbp)
            PaymentMethodType.NEW_BANK_CARD -> SoleaItem(SoleaTypedItem.cardAdd_20)
            PaymentMethodType.GOOGLE_PLAY -> SoleaItem(SoleaTypedItem.googleplayLogoColored)
            else -> null
        }

        // The expandable form is used only for an SBP link when the state asks for sub-items;
        // otherwise even NEW_SBP falls to the plain plank below.
        if (state.type == PaymentMethodType.NEW_SBP && withSbpSubitems) {
            // remember has no keys, so forceExpanded is read only on first composition; a later
            // change to it is ignored until detachCounter discards this subtree.
            val isExpanded = remember { mutableStateOf(state.forceExpanded) }

            // The arrow follows the local expanded flag, pointing up while the bank list is open.
            val icon = SoleaItem(
                if (isExpanded.value) SoleaTypedItem.arrowUp_16x6 else SoleaTypedItem.arrowDown_16x6,
                SoleaColors.white
            )

            // The click handler receives the isExpanded state holder itself rather than a copy of
            // its value.
            DsKitAccountPlank(
                size = DsAccountPlank.Size.Erica,
                style = DsAccountPlank.Style.Anii,
                elementKey = "ChatChoosePaymentMethod-Link-${state.type}_${index}",
                isEnabled = isClickEnabled,
                isStrokeVisible = false,
                graphicPlateComposition = composition,
                graphicPlateSize = graphicSize,
                graphicPlateStyle = graphicStyle,
                graphicPlateIcon = plateIcon,
                description = state.title,
                rightIcon = icon,
                onClick = remember(this, index) { LinkMethodPlankClick(this, index, isExpanded) }
            )

            // The bank planks under the SBP plank, each with its own position (innerIndex).
            val subitemsContent = remember(state, this, index, byError) {
                // Remembered on the state, holder, position and byError flag, so the sub-item
                // content is rebuilt only when one of these changes.
                LinkMethodPlankContent(state, this, index, byError)
            }
            // Opening and closing fade over 200 ms while the height grows or shrinks around the
            // vertical center over 250 ms, both with EaseOut.
            AnimatedVisibility(
                visible = isExpanded.value,
                enter = fadeIn(tween(durationMillis = 200, easing = EaseOut)) +
                        expandVertically(
                            animationSpec = tween(durationMillis = 250, easing = EaseOut),
                            expandFrom = Alignment.CenterVertically
                        ),
                exit = fadeOut(tween(durationMillis = 200, easing = EaseOut)) +
                        shrinkVertically(
                            animationSpec = tween(durationMillis = 250, easing = EaseOut),
                            shrinkTowards = Alignment.CenterVertically
                        )
            ) {
                // The content lambda is called with the AnimatedVisibilityScope as its argument.
                subitemsContent(this)
            }
        } else {
            // This key is built from the title rather than the type, and the position suffix keeps
            // two links with the same title apart.
            DsKitAccountPlank(
                size = DsAccountPlank.Size.Erica,
                style = DsAccountPlank.Style.Anii,
                elementKey = "ChatChoosePaymentMethod-Link-${state.title}_${index}",
                isEnabled = isClickEnabled,
                isStrokeVisible = false,
                graphicPlateComposition = composition,
                graphicPlateSize = graphicSize,
                graphicPlateStyle = graphicStyle,
                graphicPlateIcon = plateIcon,
                description = state.title,
                onClick = remember(state, this, byError, index) { LinkPlankClickAction(this, state, byError, index) }
            )
        }
    }

    @Composable
    internal fun LinkMethodsList(state: ChatChoosePaymentMethodState) {
        // Link positions start after all saved methods, counted whether or not they are shown:
        // with four saved methods the links are numbered 4, 5 and so on.
        val index = state.existingMethods.size
        // Here the 8 dp spacer follows each plank, unlike the saved-method list where it comes
        // before.
        state.linkMethods.forEachIndexed { i, method ->
            LinkMethodPlank(state = method, byError = state.byError, withSbpSubitems = state.withSbpSubitems, index = index + i)

            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    @Composable
    internal fun MethodsDivider(state: ChatChoosePaymentMethodState) {
        // The divider appears only when both groups are non-empty, since it would separate nothing
        // otherwise.
        if (state.linkMethods.isNotEmpty() && state.existingMethods.isNotEmpty()) {
            // Draws a full-width 1 dp line with 16 dp of space above and below, in the axum color
            // at 16 percent alpha.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(1.0f)
                    .height(1.dp)
                    .background(color = alpha(0.16f, DsColor.axum.color), shape = RectangleShape)
            )
        }
    }

    @Composable
    fun RepeatPlank(state: ChatPaymentMethodState, index: Int) {
        // The click handler gets only the holder and the position, not the method state.
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Erica,
            style = DsAccountPlank.Style.Anii,
            elementKey = "",
            isEnabled = isClickEnabled,
            isStrokeVisible = false,
            graphicPlateComposition = DsGraphicPlate.Composition.Glo,
            graphicPlateSize = DsGraphicPlate.Size.Pafros,
            graphicPlateStyle = DsGraphicPlate.Style.Kairat,
            graphicPlateIcon = SoleaItem(SoleaTypedItem.refresh_20),
            description = state.title,
            onClick = remember(this, index) { RepeatPlankClickAction(this, index) }
        )
    }

    @Composable
    internal fun ShowMoreButton(state: ChatChoosePaymentMethodState, onClick: () -> Unit) {
        DsKitButton(
            onClick = onClick,
            aTestTag = "ChatChoosePaymentMethod-ShowMoreButton",
            modifier = Modifier
                .fillMaxWidth(1.0f),
            text = AnnotatedString(stringResource(2131952310)),
            badgeValue = (state.existingMethods.size - 3).toString(),
            iconMode = DsButton.IconMode.NoIcon,
            size = DsButton.Size.Kabal,
            style = DsButton.Style.Makoto,
            textAlign = DsButton.TextAlign.Center,
        )
    }

    override fun bindState(binding: ChatChoosePaymentMethodLayoutBinding, state: ChatChoosePaymentMethodState) {
        // Each bind replaces the host's content, so the lambda always renders the latest state
        // passed in.
        binding.paymentMethods.setContent {
            // A new detachCounter value makes Compose drop everything inside this block, including
            // remembered handlers and each SBP plank's expanded flag, and compose it again.
            key(detachCounter) {
                Column {
                    ExistingMethods(state)
                    MethodsDivider(state)
                    LinkMethodsList(state)
                }
            }
        }
    }

    /**
     * No view-level callbacks are needed, because clicks are handled by the Compose planks.
     */
    override fun createClicksCallbacks(binding: ChatChoosePaymentMethodLayoutBinding) = Unit

    override fun isSnapped() = false

    override fun onViewDetachedFromWindow() {
        // Changing the counter forces a fresh tree on the next composition, and the two resets
        // re-enable clicks and collapse the list for the reused view.
        detachCounter += 1
        isClickEnabled = true
        isListExpanded = false
        unsubscribe()
    }

    override fun provideViewForFocus(): View? = null

    override fun recycleViews(binding: ChatChoosePaymentMethodLayoutBinding) = Unit

    /**
     * Acts as a one-shot gate: the first call disables every plank and runs onClick, and later
     * calls do nothing until onViewDetachedFromWindow sets isClickEnabled back to true.
     */
    internal fun processOnPlankClick(onClick: () -> Unit) {
        if (isClickEnabled) {
            isClickEnabled = false
            onClick()
        }
    }

    companion object
}
