/*
 * Calls the MainBlock composable again with a captured dpad controller, state objects, key lookup,
 * key string and modifier, taking a Composer and an Int.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ru.valvonex.models.screen.ContentRocketItem
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState
import ru.valvonex.uikit.compose.DpadFocusController

/**
 * The captured changed and defaults flags come from the original call. The key string and modifier
 * are passed on as they are.
 */
@Suppress("ParameterNaming", "FunctionNaming", "VariableNaming", "UNUSED_EXPRESSION", "RedundantSuppression")
internal class ContentCardScreenKtMainBlock2(
    private val dpad: DpadFocusController,
    private val mainBlock: State<MainBlockState>,
    private val buttonsRowBlock: State<ButtonsRowBlockState>,
    private val trailerPlayerState: State<TrailerPlayerState>,
    private val trailerBlockState: State<TrailerBlockState>,
    private val keyToRocketItem: () -> HashMap<Any, ContentRocketItem?>?,
    private val key: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int
    ) {
        // The composer comes from p0. changed has its lowest bit set before updateChangedFlags,
        // while defaults goes through unaltered, so MainBlock uses the same defaulted parameters
        // as in the captured call.
        MainBlock(
            dpad,
            mainBlock,
            buttonsRowBlock,
            trailerPlayerState,
            trailerBlockState,
            keyToRocketItem,
            key,
            modifier,
            p0,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
