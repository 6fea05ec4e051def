package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable

import ru.valvonex.dskt.generated.organism.DsPlainControlButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
sealed class LayoutStartMode {

    // Режим иконки, который получает кнопка в начале верстки
    abstract val iconModeIn: DsPlainControlButton.IconMode.BaseIconMode

    /**
     * Вариант, при котором под иконку всегда резервируется место.
     */
    data object TakeSpace : LayoutStartMode() {
        /**
         * Narrowed to Icon, so code holding TakeSpace gets Icon without a cast.
         */
        override val iconModeIn: DsPlainControlButton.IconMode.Icon =
            DsPlainControlButton.IconMode.Icon
    }

    /**
     * Вариант, когда в кнопку всегда принудительно вставляется [icon]
     */
    data class ForceIcon(val icon: SoleaTypedItem) : LayoutStartMode() {
        /**
         * Always Icon, whatever item is passed in icon.
         */
        override val iconModeIn: DsPlainControlButton.IconMode.Icon =
            DsPlainControlButton.IconMode.Icon
    }

    /**
     * The only variant that passes the given icon mode through unchanged.
     */
    data class FromIconMode(override val iconModeIn: DsPlainControlButton.IconMode.BaseIconMode) :
        LayoutStartMode()
}
