package ru.valvonex.uikit.generated.components

/**
 * ### gravityY
 *
 * Верттикальный гравитация подписи
 */
object VarSelectOverlayCaptionGravityY : (VarSelectOverlay.Composition) -> String {
    /**
     * @param composition
     * - avatar: Отображается как аватарка
     * - poster: Отображается как постер
     * - posterMultichoice: Отображается как постер с множественным выбором
     * @return  верттикальный гравитация подписи, string
     */
    override fun invoke(composition: VarSelectOverlay.Composition): String {
        // Every composition resolves to "end", so the caption's vertical gravity does not depend
        // on the composition.
        return when(composition) {
            VarSelectOverlay.Composition.posterMultichoice -> "end"
            else -> "end"
        }
    }
}
