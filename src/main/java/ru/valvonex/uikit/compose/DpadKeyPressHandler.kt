/*
 * Turns each Compose key event into D-pad focus moves between the Up position, the header grid
 * (UpGrid), the main grid (Grid) and the Down position, and also handles click, long click and
 * back. Key releases are handled first. A direction press becomes an x/y step, which
 * searchNewFocusableYPos resolves into a target row and the header-grid or grid lookups resolve
 * into a column. The new position is stored through focusedPositionsSetter only when a requester
 * exists for it, and one matching suspend callback is then launched in scope. Click state, the
 * last key code and the last move time live in the passed-in Ref and AtomicLong objects, so they
 * persist across events for one handler.
 */
package ru.valvonex.uikit.compose

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

import java.util.concurrent.atomic.AtomicLong

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.ext.safeCoerceIn
import ru.valvonex.nonsdkutils.launchSafe

/**
 * Выполняет поиск фокуса для перемещения по D-Pad.
 */
internal class DpadKeyPressHandler(
    private val focusedPosition: () -> DpadFocusedPosition,
    private val onBackPressed: () -> Unit,
    private val isLongClick: Ref.BooleanRef,
    private val onLongClickRelease: () -> Unit,
    private val actionDownCounter: Ref.IntRef,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val searchNewFocusableYPos: (Int) -> PositionSearchResult,
    private val focusedPosGridY: () -> Int,
    private val useUpAsUpGrid: () -> Boolean,
    private val lastIndexUpGridY: () -> Int,
    private val lastIndexGridY: () -> Int,
    private val lastIndexUpGridX: () -> (Int) -> Int,
    private val lastIndexGridX: (Int) -> Int,
    private val shareXPositionInUpGid: Boolean,
    private val focusedPosUpGridX: (Int) -> Int,
    private val findFocusableXUpGridPosition: (Int, Int) -> Int,
    private val focusedPosGridX: (Int) -> Int,
    private val findFocusableXGridPosition: (Int, Int) -> Int,
    private val onFocusDown: (suspend (DpadFocusedPosition) -> Unit)?,
    private val changePageIfNeed: (Int, DpadFocusedPosition) -> Unit,
    private val hasFocusForPosition: (DpadFocusedPosition) -> Boolean,
    private val focusedPositionsSetter: (DpadFocusedPosition) -> Unit,
    private val prevCode: Ref.IntRef,
    private val onFastScroll: ((Boolean) -> Unit)?,
    private val scope: CoroutineScope,
    private val tsStarted: AtomicLong,
    private val onFocusReturnToGrid: suspend () -> Unit,
    private val onFocusUpGrid: (suspend (DpadFocusedPosition) -> Unit),
    private val onFocusUp: (suspend (DpadFocusedPosition) -> Unit),
    private val onFocusMoved: (suspend (
            xDiff: Int,
            yDiff: Int,
            delta: Long,
            newFocusedPosition: DpadFocusedPosition.Grid
    ) -> Unit)
) : (ComposeKeyEvent) -> Boolean {

    // Returns true for direction presses and for the releases and Enter-type presses handled
    // early; any other event still runs the focus resolution with a zero step and returns false.
    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        // Read before anything changes, so every later comparison uses the position as it stood
        // when the key arrived.
        val oldPosition = focusedPosition()
        val code = event.keyCode
        var xDiff = 0
        var yDiff = 0
        when (event.action) {
            // Back-like, direction and Enter-type releases all return early, so focus moves only
            // on presses; other released keys fall through with a zero step.
            KeyEvent.ACTION_UP -> {
                when (code) {
                    KeyEvent.KEYCODE_BACK,
                    KeyEvent.KEYCODE_DEL,
                    KeyEvent.KEYCODE_ESCAPE,
                    KeyEvent.KEYCODE_FORWARD_DEL -> {
                        onBackPressed()
                        return true
                    }
                    KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN,
                    KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN,
                    KeyEvent.KEYCODE_PAGE_UP,
                    KeyEvent.KEYCODE_PAGE_DOWN,
                    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT,
                    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP,
                    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN,
                    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT,
                    KeyEvent.KEYCODE_TAB,
                    KeyEvent.KEYCODE_DPAD_LEFT,
                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_DPAD_UP,
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // Consumed without moving, because the move for these keys is made on
                        // ACTION_DOWN.
                        return true
                    }
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_SPACE,
                    KeyEvent.KEYCODE_NUMPAD_ENTER,
                    KeyEvent.KEYCODE_ENTER -> {
                        // Ends a long click that a repeated press started.
                        if (isLongClick.element) {
                            onLongClickRelease()
                            isLongClick.element = false
                        }
                        // A click fires only when exactly one press came before this release; a
                        // held, auto-repeated key leaves the counter at 2 or more, so it gives the
                        // long click alone.
                        if (actionDownCounter.element == 1) {
                            onClick()
                        }
                        // Reset so the next press starts a new click.
                        actionDownCounter.element = 0
                        return true
                    }
                }
            }
        }
        // Maps each press to a one-step direction; diagonal keys step on both axes, and TAB steps
        // up like PAGE_UP.
        val isActionDown = if (event.action == KeyEvent.ACTION_DOWN) {
            when (code) {

                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT,
                KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN -> {
                    xDiff--
                    true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT,
                KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN -> {
                    xDiff++
                    true
                }
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN,
                KeyEvent.KEYCODE_PAGE_DOWN -> {
                    yDiff++
                    true
                }
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP,
                KeyEvent.KEYCODE_PAGE_UP,
                KeyEvent.KEYCODE_TAB -> {
                    yDiff--
                    true
                }
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_SPACE,
                KeyEvent.KEYCODE_NUMPAD_ENTER,
                KeyEvent.KEYCODE_ENTER -> {
                    // The second press without a release marks a long click: the first down takes
                    // the counter from 0 to 1, the repeat from 1 to 2 fires onLongClick once, and
                    // later repeats fire nothing.
                    if (actionDownCounter.element == 1) {
                        isLongClick.element = true
                        onLongClick()
                    }
                    actionDownCounter.element++
                    return true
                }
                KeyEvent.KEYCODE_DPAD_UP_LEFT -> {
                    xDiff--
                    yDiff--
                    true
                }
                KeyEvent.KEYCODE_DPAD_DOWN_LEFT -> {
                    xDiff--
                    yDiff++
                    true
                }
                KeyEvent.KEYCODE_DPAD_UP_RIGHT -> {
                    xDiff++
                    yDiff--
                    true
                }
                KeyEvent.KEYCODE_DPAD_DOWN_RIGHT -> {
                    xDiff++
                    yDiff++
                    true
                }
                else -> false
            }
        } else {
            // Other actions do not consume the event.
            false
        }
        // The row search gets only the raw key step; a negative position is treated below as
        // leaving the grid upward.
        val yIndexPlaced = searchNewFocusableYPos(yDiff)
        var focusedGridPositionY = yIndexPlaced.position
        val isOldPositionUp = oldPosition is DpadFocusedPosition.Up
        // True when leaving the Up or header-grid side, or when pressing up on grid row 0; such
        // moves measure the step inside the header grid.
        val moveUpToEndFromHeader = isOldPositionUp ||
                oldPosition is DpadFocusedPosition.UpGrid ||
                (oldPosition is DpadFocusedPosition.Grid &&
                        oldPosition.y == 0 &&
                        yDiff < 0)
        var hasReachLastGridY = yIndexPlaced.isOutOfBounds
        // Pressing down from Up always lands on grid row 0, whatever the search returned.
        if (isOldPositionUp && yDiff > 0) {
            focusedGridPositionY = 0
            hasReachLastGridY = false
        }
        // NOTE: При переходе из грида хэдера учитываем расположение старого фокуса,
        // иначе берем текущую позицию фокуса в гриде.
        val useOldGridY = moveUpToEndFromHeader && oldPosition is DpadFocusedPosition.UpGrid
        // From UpGrid the step counts from that cell's own row; otherwise it counts from the last
        // focused grid row.
        val oldGridPositionY = if (useOldGridY) {
            (oldPosition as DpadFocusedPosition.UpGrid).y
        } else {
            focusedPosGridY()
        }
        val moveFocusToHeaderFromGridBottom = Ref.BooleanRef()
        // A negative target row means leaving the top of the grid.
        moveFocusToHeaderFromGridBottom.element = focusedGridPositionY < 0
        // The header grid counts as present only when a requester exists for its first cell.
        val upGridIsExist = useUpAsUpGrid()
        // Перекидываем фокус в грид хэдера.
        val focusUpCondition = upGridIsExist && (
                moveUpToEndFromHeader
                        && yDiff + oldGridPositionY <= lastIndexUpGridY()
                        && (yDiff + oldGridPositionY) >= 0
                        || moveFocusToHeaderFromGridBottom.element
                )
        // NOTE: Если упали на верхнюю часть (только что) то возвращаем фокус
        // в самый конец грида хэдера.
        val onEdgeUpPosition =
                oldPosition is DpadFocusedPosition.Grid &&
                        oldPosition.y == 0 && yDiff < 0
        // Order matters: up from grid row 0 jumps to the last header-grid row, a header-grid
        // target is clamped to that grid's rows, and an out-of-bounds grid target is clamped to
        // the grid's rows. Example: UpGrid row 1 with last header row 2 plus a down step gives row
        // 2 in the header grid.
        val newGridY: Int = when {
            onEdgeUpPosition -> lastIndexUpGridY()
            focusUpCondition -> // Жесткий переброс индекса в грид хэдера.
                (yDiff + oldGridPositionY).safeCoerceIn(lastIndexUpGridY())
            hasReachLastGridY -> // Если уперлись в самый нижний или верхний eitem.
                focusedGridPositionY.safeCoerceIn(lastIndexGridY())
            else -> focusedGridPositionY
        }
        // Если фокус уже в хэдере, то и мувать его не нужно.
        if (focusUpCondition) {
            moveFocusToHeaderFromGridBottom.element = false
        }

        // Last column index of the target row in the grid the focus will enter; a negative value
        // makes the column 0 and leaves the old column at 0.
        val newLastXPos = when (focusUpCondition) {
            true -> lastIndexUpGridX().invoke(newGridY) // X
            else -> lastIndexGridX(newGridY)
        }
        var oldGridPositionX = 0
        val focusedGridPositionX = if (newLastXPos >= 0) {
            if (focusUpCondition) {
                // With a shared x, the header-grid search starts from the old row; otherwise the
                // last column focused in the target row moves by xDiff. Example: column 2, xDiff
                // -1, last index 4 gives column 1.
                when (shareXPositionInUpGid) {
                    true -> {
                        oldGridPositionX = focusedPosUpGridX(oldGridPositionY)
                        findFocusableXUpGridPosition.invoke(
                                oldGridPositionY,
                                xDiff
                        ).safeCoerceIn(newLastXPos)
                    }
                    else -> {
                        oldGridPositionX = focusedPosUpGridX(newGridY)
                        (oldGridPositionX + xDiff).safeCoerceIn(newLastXPos)
                    }
                }
            } else {
                // A column found together with the row is used as is, without the clamp.
                val xySearchResult = yIndexPlaced.xySearchResult
                if (xySearchResult != null) {
                    oldGridPositionX = focusedPosGridX(oldGridPositionY)
                    xySearchResult.x
                } else {
                    // Otherwise the grid search picks the column in the target row from the step.
                    oldGridPositionX = focusedPosGridX(newGridY)
                    findFocusableXGridPosition.invoke(
                            newGridY,
                            xDiff
                    ).safeCoerceIn(newLastXPos)
                }
            }
        } else {
            0
        }

        // Running out of bounds at a row above 0 leads to Down, but only when a handler for it was
        // given.
        val needMoveFocusDownByConstraintsLimit = onFocusDown != null
                && (focusedGridPositionY > 0)
                && hasReachLastGridY

        /*
         * Завершает обработку перемещений по интерфейсу в случае дохода до
         * конца или начала списка
         */
        val hasFocusInStartOrEnd =
                isOldPositionUp && yDiff > 0 || oldPosition is DpadFocusedPosition.Down && yDiff < 0

        // Pressing down on the last header-grid row leaves the header grid.
        val isOldUpToNewGrid = (oldPosition is DpadFocusedPosition.UpGrid &&
                oldPosition.y == lastIndexUpGridY() && yDiff > 0)

        // These moves return focus through onFocusReturnToGrid instead of storing a position
        // themselves.
        val hasScrollToHeader = hasFocusInStartOrEnd || isOldUpToNewGrid

        // From here xDiff and yDiff hold the real change between the old and new cells, not the
        // key step. Example: moving from column 3 to column 4 in the same row gives xDiff 1 and
        // yDiff 0.
        xDiff = focusedGridPositionX - oldGridPositionX
        yDiff = newGridY - oldGridPositionY
        // Priority order: header grid, then Up, then Down, otherwise a grid cell.
        val newFocusedPosition = when {
            focusUpCondition ->
                DpadFocusedPosition.UpGrid(focusedGridPositionX, newGridY)
            moveFocusToHeaderFromGridBottom.element ->
                DpadFocusedPosition.Up
            needMoveFocusDownByConstraintsLimit ->
                DpadFocusedPosition.Down
            else ->
                DpadFocusedPosition.Grid(focusedGridPositionX, newGridY)
        }

        // Called on every event that reaches this point, even when nothing moved.
        changePageIfNeed.invoke(
                xDiff,
                newFocusedPosition,
        )
        // The position is stored only if a requester exists for it; a plain return from Up, Down
        // or the last header-grid row skips storing it here.
        if ((!hasScrollToHeader
                        || moveFocusToHeaderFromGridBottom.element
                        || focusUpCondition
                        || needMoveFocusDownByConstraintsLimit)
                && hasFocusForPosition(newFocusedPosition)
        ) {
            focusedPositionsSetter(newFocusedPosition)
        }
        val hasFocusChanged = yDiff != 0 || xDiff != 0

        val fastScroll = hasScrollToHeader ||
                hasFocusChanged ||
                moveFocusToHeaderFromGridBottom.element ||
                focusUpCondition ||
                needMoveFocusDownByConstraintsLimit
        // Nothing is dispatched when the focus stayed put outside the special cases, or when no
        // requester exists for the target.
        if (fastScroll && hasFocusForPosition(newFocusedPosition)) {
            val mark = System.currentTimeMillis()
            // Time since the previous dispatched move; tsStarted starts at 0, so the first delta
            // is very large.
            val delta = mark - tsStarted.getAndSet(mark)
            // Быстрый скрол
            if (hasFocusChanged) {
                // The same key repeated within 150 ms counts as fast scrolling; the flag is true
                // for a vertical move.
                if (prevCode.element == code && delta < 150) {
                    onFastScroll?.invoke(yDiff != 0)
                }
            }
            // Exactly one callback runs, with hasScrollToHeader checked first and then the same
            // order as the position choice; the Grid cast holds because the else branch is reached
            // only when the position built above is a Grid.
            scope.launchSafe {
                when {
                    hasScrollToHeader -> onFocusReturnToGrid()
                    focusUpCondition -> onFocusUpGrid(newFocusedPosition)
                    moveFocusToHeaderFromGridBottom.element -> onFocusUp(newFocusedPosition)
                    needMoveFocusDownByConstraintsLimit -> onFocusDown?.invoke(newFocusedPosition)
                    else -> onFocusMoved(
                            xDiff,
                            yDiff,
                            delta,
                            newFocusedPosition as DpadFocusedPosition.Grid
                    )
                }
            }
        }
        // Kept for the fast-scroll check; direction-key releases return early and leave it
        // unchanged.
        prevCode.element = code
        return isActionDown
    }
}

/**
 * The D-pad key handler of [DpadFocusController]: a [DpadKeyPressHandler] over the controller's
 * lookups and moves, with its own click and fast-scroll counters. The header grid is used while a
 * requester stands at its first cell.
 */
internal fun detectDpadKeysPresses(
    getLastFocusedRow: () -> Int,
    onBackPressed: () -> Unit,
    getLastFocusedPositionReleased: () -> DpadFocusedPosition,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onReleaseLongClick: () -> Unit,
    findY: (Int) -> PositionSearchResult,
    findX: (Int, Int) -> Int,
    findUpGridX: (Int, Int) -> Int,
    getLastIndexX: () -> (Int) -> Int,
    getGridLastXIndex: (Int) -> Int,
    getLastIndexY: () -> Int,
    getGridLastIndexY: () -> Int,
    shareXPositionInUpGid: Boolean,
    focusRequester: (DpadFocusedPosition) -> () -> DpadFocusRequester,
    setFocusedPosition: (DpadFocusedPosition) -> Unit,
    onLastFocusedUpGridPosX: (Int) -> Int,
    getAgregatedLastFocusedGridPosX: (Int) -> Int,
    onPageRowFocusedChange: (Int, DpadFocusedPosition) -> Unit,
    moveFocusUp: suspend (DpadFocusedPosition) -> Unit,
    onReachedUpLimit: suspend (DpadFocusedPosition) -> Unit,
    hasFocusRequesterForPosition: (DpadFocusedPosition) -> Boolean,
    moveFocusDown: suspend (DpadFocusedPosition) -> Unit,
    restoreFocusCallback: suspend () -> Unit,
    scrollToPosition: suspend (Int, Int, Long, DpadFocusedPosition.Grid) -> Unit,
    onFastScroll: ((Boolean) -> Unit)?,
    scope: CoroutineScope,
): (ComposeKeyEvent) -> Boolean = DpadKeyPressHandler(
    focusedPosition = getLastFocusedPositionReleased,
    onBackPressed = onBackPressed,
    isLongClick = Ref.BooleanRef(),
    onLongClickRelease = onReleaseLongClick,
    actionDownCounter = Ref.IntRef(),
    onClick = onClick,
    onLongClick = onLongClick,
    searchNewFocusableYPos = findY,
    focusedPosGridY = getLastFocusedRow,
    useUpAsUpGrid = { hasFocusRequesterForPosition(DpadFocusedPosition.UpGridZero) },
    lastIndexUpGridY = getLastIndexY,
    lastIndexGridY = getGridLastIndexY,
    lastIndexUpGridX = getLastIndexX,
    lastIndexGridX = getGridLastXIndex,
    shareXPositionInUpGid = shareXPositionInUpGid,
    focusedPosUpGridX = onLastFocusedUpGridPosX,
    findFocusableXUpGridPosition = findUpGridX,
    focusedPosGridX = getAgregatedLastFocusedGridPosX,
    findFocusableXGridPosition = findX,
    onFocusDown = moveFocusDown,
    changePageIfNeed = onPageRowFocusedChange,
    hasFocusForPosition = hasFocusRequesterForPosition,
    focusedPositionsSetter = setFocusedPosition,
    prevCode = Ref.IntRef(),
    onFastScroll = onFastScroll,
    scope = scope,
    tsStarted = AtomicLong(0),
    onFocusReturnToGrid = restoreFocusCallback,
    onFocusUpGrid = moveFocusUp,
    onFocusUp = onReachedUpLimit,
    onFocusMoved = scrollToPosition,
)
