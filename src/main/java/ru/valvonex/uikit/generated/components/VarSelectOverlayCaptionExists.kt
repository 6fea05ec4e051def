package ru.valvonex.uikit.generated.components

/**
 * ### exists
 *
 * Управление наличием содержимого подписи
 */
object VarSelectOverlayCaptionExists : (VarSelectOverlay.Composition) -> Boolean {
    /**
     * @param composition
     * - avatar: Отображается как аватарка
     * - poster: Отображается как постер
     * - posterMultichoice: Отображается как постер с множественным выбором
     * @return признак наличия содержимого подписи, bool
     */
    override fun invoke(composition: VarSelectOverlay.Composition): Boolean {
        // Every composition, including posterMultichoice, yields false, so caption content is
        // reported absent whatever the composition.
        return when(composition) {
            VarSelectOverlay.Composition.posterMultichoice -> false
            else -> false
        }
    }
}
