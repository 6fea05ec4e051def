package ru.valvonex.uikit.compose

/**
 * Возвращает последний индекс X для строки: переопределённый для этой строки
 * или значение по умолчанию
 *
 * @param page страница, из которой берутся переопределения
 */
internal class DpadPageLastIndexX(private val page: DpadPage) : (Int) -> Int {
    /**
     * A per-row override wins. Otherwise defaultLastIndexX is read at call time, so reassigning it
     * later still takes effect.
     */
    override fun invoke(rowIndex: Int): Int {
        return page.overrideLastIndexXRegistry.getOrDefault(rowIndex, page.defaultLastIndexX).invoke(rowIndex)
    }
}
