/*
 * Captures every argument of SubscriptionsAndBalanceBlock_Is8YaOc so the block can be composed
 * again later with a new Composer and the same inputs. On invoke it forwards every field unchanged
 * except the change masks. The first mask has its lowest bit set before updateChangedFlags, the
 * second goes through updateChangedFlags as is, and default passes straight through. The Int given
 * to invoke is ignored.
 */
package ru.valvonex.client.screensimpl.profile

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

/**
 * The fields mirror the block's parameters in call order. The modifier, changed, changed1 and
 * default values come from the original call and are kept so the repeated call matches it.
 */
internal class SubscriptionsAndBalanceBlockWrapper(
    private val context: Context,
    private val gridType: UiKitGridType,
    private val spacingBetweenColumns: Float,
    private val systemBarsPadding: Float,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val contentOrientation: State<Orientation>,
    private val subscriptionsTileState: State<SubscriptionsTileState>,
    private val rootContainerHeight: State<Int>,
    private val balanceState: State<BalanceState>,
    private val turkDiziState: State<TurkDiziState>,
    private val loginButtonState: State<LoginButtonState>,
    private val subscriptionBlockVisible: MutableState<Boolean>,
    private val isShareSubs: Boolean,
    private val authDependentState: State<AuthDependentProfileState>,
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    /**
     * Because the State holders are captured rather than their values, the repeated call reads
     * whatever those states hold at that time.
     */
    override fun invoke(composer: Composer, int: Int) {
        ProfileComposeScreenKt.SubscriptionsAndBalanceBlock_Is8YaOc(
            context,
            gridType,
            spacingBetweenColumns,
            systemBarsPadding,
            fireEvent,
            contentOrientation,
            subscriptionsTileState,
            rootContainerHeight,
            balanceState,
            turkDiziState,
            loginButtonState,
            subscriptionBlockVisible,
            isShareSubs,
            authDependentState,
            userAccountInfoState,
            modifier,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changed or 0b0001),
            RecomposeScopeImplKt.updateChangedFlags(changed1),
            default,
        )
    }
}
