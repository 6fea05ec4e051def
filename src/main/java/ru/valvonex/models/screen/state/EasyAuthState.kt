/*
 * Carries an easy-auth screen's code, title, loading title and loading flag, each defaulting to
 * empty or false.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class EasyAuthState(
    @JvmField
    @Value
    var code: String = "",
    @JvmField
    @Value
    var title: String = "",
    @JvmField
    @Value
    var loadingTitle: String = "",
    @JvmField
    @Value
    var isLoading: Boolean = false
) : ScreenState()
