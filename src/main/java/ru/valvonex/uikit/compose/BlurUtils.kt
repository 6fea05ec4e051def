/*
 * Blur modifiers built around one shared BlurState: bgBlurBelow applies haze and bgBlurAbove
 * applies hazeChild, each reading state.hazeState and style.hazeStyle. Both hand conditional the
 * COMPOSE_BLUR restriction flag, the Haze call and a lambda returning the receiver.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dev.chrisbanes.haze.haze
import dev.chrisbanes.haze.hazeChild
import ru.valvonex.constants.AppConfiguration

fun Modifier.bgBlurAbove(state: BlurState, style: BlurStyle): Modifier =
    conditional(
        AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.COMPOSE_BLUR.isOn,
        { hazeChild(state.hazeState, style.hazeStyle) },
        { this }
    )

/**
 * Declared on Modifier.Companion, so callers write Modifier.bgBlurBelow(...), and the lambda that
 * returns the receiver yields the empty companion Modifier.
 */
fun Modifier.Companion.bgBlurBelow(state: BlurState, style: BlurStyle = BlurStyle()): Modifier =
    conditional(
        AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.COMPOSE_BLUR.isOn,
        { haze(state.hazeState, style.hazeStyle) },
        { this }
    )

/**
 * remember keeps one BlurState across recompositions, so both modifiers can share its hazeState.
 */
@Composable
fun rememberBlurState(): BlurState = remember { BlurState() }
