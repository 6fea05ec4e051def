/*
 * Holds every argument of one PaymentScreen.Template call so that Compose can run that call again
 * with the same inputs. When invoked, it passes the Composer it receives together with the
 * captured screen, BoxScope, state holders and focus requesters back into Template. The
 * MutableState and MutableIntState holders are passed as objects, so a re-run reads their current
 * values.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.functions.Function2
import ru.valvonex.models.screen.state.payment.PayByNewBankCardState
import ru.valvonex.uikit.compose.DpadFocusRequester

// Restart lambda that re-invokes PaymentScreen.Template on recomposition.
internal class PaymentScreenTemplate7(
    private val screen: PaymentScreen,
    private val scope: BoxScope,
    private val state: State<PayByNewBankCardState>,
    private val psMenuItemFocusRequesters: List<DpadFocusRequester>,
    private val psMenuSelectedIndex: MutableIntState,
    private val templateFocusRequester: FocusRequester,
    private val isNewBankCardLoading: MutableState<Boolean>,
    private val isTemplateReady: MutableState<Boolean>,
    private val templateState: MutableIntState,
    private val footerLinkFocusRequester: DpadFocusRequester,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The value argument is ignored, and the stored changed mask is used instead.
     */
    override fun invoke(composer: Composer, value: Int) {
        // Bit 0 is set on the stored mask before it goes through updateChangedFlags, so a stored
        // 0x6 is passed on as updateChangedFlags(0x7).
        screen.Template(
            scope = scope,
            state = state,
            psMenuItemFocusRequesters = psMenuItemFocusRequesters,
            psMenuSelectedIndex = psMenuSelectedIndex,
            templateFocusRequester = templateFocusRequester,
            isNewBankCardLoading = isNewBankCardLoading,
            isTemplateReady = isTemplateReady,
            templateState = templateState,
            footerLinkFocusRequester = footerLinkFocusRequester,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1),
        )
    }
}
