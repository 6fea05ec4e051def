package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.atomic.AtomicInteger
import ru.valvonex.tools.IntToIntMap
import ru.valvonex.utils.Tracer

/**
 * Состояние dpad-навигации страницы
 */
class DpadPage(
    focusManager: DpadFocusManager.DpadFocusManagerLocal,
    shareXPosition: Boolean = false,
    focusedGridPosition: DpadFocusedPosition.Grid = DpadFocusedPosition.Grid(0, 0),
    private val name: String = "" // тег для отладочных сообщений
) {

    /**
     * Провайдеры фокус реквестеров по позиции, создаются при первом запросе позиции
     */
    val focusRequesterByAnyPosition = hashMapOf<DpadFocusedPosition, () -> DpadFocusRequester>()
    /**
     * Caches one provider per position, so repeated requests get the same requester. The tag is
     * used only on the first request for a position.
     */
    val focusRequestProviderByAny: (DpadFocusedPosition, String) -> (() -> DpadFocusRequester) = { position: DpadFocusedPosition, tag: String ->
        focusRequesterByAnyPosition.getOrPut(position) {
            val fullDebugTag = "DpadPage [$name] for position $position"
            val requester = DpadFocusRequester(
                focusManager,
                position,
                tag,
                fullDebugTag
            )
            // The provider returns the single requester created here on every call.
            val frProvider = { requester }
            frProvider
        }
    }

    var lazyStateY: LazyListState? = null
    /**
     * Shadows the constructor parameter. The starting focusedPosition is this same grid position.
     */
    var focusedGridPosition = focusedGridPosition

    /**
     * Текущий сфокусированный элемент
     */
    var focusedPosition: DpadFocusedPosition = focusedGridPosition


    /**
     * Запомненная позиция X в строках сетки
     * @see gridLazyStateXMap
     */
    val focusedGridPosX = IntToIntMap(
        shareXPosition
    )

    /**
     * Запомненная позиция X при переходе вверх
     */
    val focusedUpGridPosX = IntToIntMap(false)

    /**
     * Стейты горизонтального скроллинга строк сетки
     */
    internal val gridLazyStateXMap = linkedMapOf<Any, LazyListState?>()


    /**
     * Величина прокрутки для каждой строки
     */
    val scrollByForRowMap = linkedMapOf<Any, Float>()

    /**
     * Строки, фокус на которые нельзя переместить
     */
    val notFocusableRows = HashMap<Any, Boolean>()

    /**
     * Переопределения последнего индекса X для отдельных строк
     */
    internal val overrideLastIndexXRegistry = linkedMapOf<Int, (Int) -> Int>()
    /**
     * Until this is replaced, it logs the call stack and returns 0, so every row acts as if it
     * holds one item.
     */
    internal var defaultLastIndexX: (Int) -> Int = { _: Int ->
        Tracer.logCallStack("lastIndexX not initialized")
        0
    }

    internal val gridLastIndexYRef = AtomicInteger(0)
    val lastIndices = ArrayList<Int>()

    /** Last column index of a row: the row's override, else [defaultLastIndexX]. */
    val lastIndexX: (Int) -> Int = DpadPageLastIndexX(this)
}
