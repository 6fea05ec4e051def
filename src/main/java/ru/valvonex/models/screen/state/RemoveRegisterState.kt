package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.models.version.VersionData
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class RemoveRegisterState() : ScreenState() {
    @Value
    @JvmField
    var needToShowRemoveRegister: Boolean = false

    /**
     * Runs the no-argument constructor first, then replaces the default false value.
     */
    constructor(needToShowRemoveRegister: Boolean) : this() {
        this.needToShowRemoveRegister = needToShowRemoveRegister
    }

    companion object {
        /**
         * Shown when the version parameters ask for the delete account button or name a GDPR
         * region; missing parameters count as asking for the button.
         */
        @JvmStatic
        fun createContentState(versionData: VersionData): RemoveRegisterState {
            val parameters = versionData.second.parameters
            val withDeleteAccountButton = parameters?.with_delete_account_button ?: true
            val isGdpr = parameters?.is_gdpr ?: false
            return RemoveRegisterState(withDeleteAccountButton || isGdpr)
        }
    }
}
