/*
 * Shows payment method details either as a full-size popup on wide screens or as a modal bottom
 * sheet otherwise, turning remove, subscription and close actions into fired events. ScreenContent
 * collects the two state flows and hands them to Screen. The sheet state starts hidden and is
 * raised after a short delay; once it is hidden again after having been shown, the screen fires
 * the event that goes back to payments.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod

import ru.valvonex.client.R

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import javax.inject.Inject

import kotlinx.coroutines.delay

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenpaymentmethod.blocks.BottomSheet
import ru.valvonex.client.screensimpl.screenpaymentmethod.blocks.Popup
import ru.valvonex.client.screensimpl.screenpaymentmethod.event.BackToPaymentsEvent
import ru.valvonex.client.screensimpl.screenpaymentmethod.event.GoToSubscriptionEvent
import ru.valvonex.client.screensimpl.screenpaymentmethod.event.RemoveCardEvent
import ru.valvonex.models.screen.state.PaymentMethodState
import ru.valvonex.models.screen.state.RemoveCardState
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.isWideScreen

/**
 * Hands its presenter class to the base screen; the class adds only the composable content.
 */
class PaymentMethodScreen @Inject constructor(
) : BaseComposeScreen(
    presenterClass = PaymentMethodScreenPresenter::class.java,
) {

    @Composable
    fun Screen(
        paymentMethodState: State<PaymentMethodState>,
        removeCardState: State<RemoveCardState>,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // With half-expanded skipped, the sheet moves only between Hidden and Expanded, so the
        // hide check below needs no third state.
        val skipHalfExpanded = true
        // The spring's visibility threshold evaluates to 0.15 * 1000 = 150.
        val animationSpecs = SpringSpec<Float>(stiffness = 300f, visibilityThreshold = 0.15f * 1000)
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = animationSpecs,
            skipHalfExpanded = skipHalfExpanded,
        )
        // Stays false only for the first run of the hide check, so the initial Hidden value does
        // not count as a dismissal.
        val isShown = remember { mutableStateOf(false) }


        // Both branches take the same remove and subscription handlers; only the popup gets an
        // explicit close handler.
        if(isWideScreen()) {
            Popup(
                paymentMethodState = paymentMethodState,
                onRemoveClick = { fireEvent(RemoveCardEvent()) },
                onGoToSubscription = { fireEvent(GoToSubscriptionEvent()) },
                onClose = { fireEvent(BackToPaymentsEvent()) },
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Color.Transparent,
                        shape = RectangleShape,
                    ),
            )
        } else {
            BottomSheet(
                sheetState = sheetState,
                paymentMethodState = paymentMethodState,
                onRemoveClick = { fireEvent(RemoveCardEvent()) },
                onGoToSubscription = { fireEvent(GoToSubscriptionEvent()) },
            )
        }

        // Keyed on Unit, so it runs once when Screen enters composition, waits 150 ms and then
        // expands the sheet.
        LaunchedEffect(Unit) {
            launchSafe(coroutineScope) {
                delay(150)
                sheetState.show()
            }
        }

        // Leaves the screen once the sheet gets hidden after having been shown
        LaunchedEffect(sheetState.currentValue) {
            // Trace: the first run sees Hidden with isShown false and sets it true; after show()
            // the value becomes Expanded and the flag stays true; a later Hidden then fires the
            // back event.
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden && isShown.value) {
                fireEvent(BackToPaymentsEvent())
            } else {
                isShown.value = true
            }
        }
    }

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Until each flow emits, collectAsState supplies a default-constructed state as the
        // initial value.
        val paymentMethodState = flowProvider.ofType(PaymentMethodState::class.java).collectAsState(PaymentMethodState())
        val removeCardState = flowProvider.ofType(RemoveCardState::class.java).collectAsState(RemoveCardState())
        Screen(paymentMethodState, removeCardState)
    }
}
