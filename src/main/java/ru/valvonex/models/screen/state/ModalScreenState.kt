/*
 * Subclasses must supply a title and say through isContentEmpty() whether they have content.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Состояние, представляющее модальное окно.
 */
@StabilityInferred(parameters = 0)
abstract class ModalScreenState: ScreenState() {
    abstract fun isContentEmpty(): Boolean

    abstract val title: String
}
