/*
 * Drives key-based focus movement over a grid of rows and columns in Compose. For each page it
 * keeps the focused cell, the overall focused position and a remembered x per row. Key events go
 * to the handler built by detectDpadKeysPresses, which calls back into the controller to search
 * the next focusable row or column and switch tabbed pages. It then hands a target to an animated
 * mover that scrolls the vertical list and the row's horizontal list and requests focus. Focus
 * changes made outside the controller return through a listener on the current DpadFocusManager
 * and update the same page state. Requesters and last-index bounds must be registered before the
 * searches can find cells.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.KeyEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.utils.Tracer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the focus state and builds the key handler during construction, and the constructor also
 * attaches to the current focus manager, so the controller is ready once built. lazyStateY is the
 * outer vertical list scrolled on moves. mOnFocusUp and mOnFocusDown run when Up or Down has no
 * registered requester. An mChangePageRow of -1 turns tabbed pages off. offsetYPx is read by the
 * mover on each move, so changing it affects later moves.
 */
@Immutable
@Stable
class DpadFocusController(
    val mScope: CoroutineScope,

    val focusManager: DpadFocusManager.DpadFocusManagerLocal,
    val lazyStateY:LazyListState? = null,
    onBackPressed: (DpadFocusController) -> Unit,
    val mOnFocusUp: (suspend () -> Unit)? = null,
    private val mOnFocusOnPosition: (suspend (DpadFocusedPosition) -> Unit)? = null,
    val mOnFocusDown: (suspend () -> Unit)? = null,
    onFastScroll: ((Boolean) -> Unit)? = null,
    var offsetYPx: Int = 100,
    shareXPosition: Boolean = false,
    shareXPositionInUpGid: Boolean = false,
    val mEnableScrollToFocus: Boolean = true,
    private val mChangePageRow: Int = -1,
    private val mOnPageRowFocused: ((Int) -> Unit)? = null,
    val nextFocusSearchStrategy: NextFocusSearchStrategy = NextFocusSearchStrategy.UP_DOWN_PRIORITY,
) {

    /**
     * Read by the key handler and by requestSelfNativeFocus; when false, key events are returned
     * as not consumed and the controller's own target is not focused.
     */
    @Volatile
    var isEnabled: Boolean = true

    /**
     * Tabbed pages. Index 0 exists from the start; the page-row handler appends more and nothing
     * here removes them.
     */
    val mPages = arrayListOf(DpadPage(focusManager, shareXPosition, name = "initial page"))
    /**
     * Current whenever the fixed flag is set; setFocusRequesterForPosition also registers on it.
     */
    val mFixedPage = DpadPage(focusManager, shareXPosition, name = "fixed page")

    /**
     * Index of the selected tabbed page; only the page-row handler changes it.
     */
    private val mCurrentPageIndex = AtomicInteger(0)
    /**
     * Starts true, so the fixed page is current until a grid row past mChangePageRow takes focus.
     */
    private val mIsCurrentPageFixed = AtomicBoolean(true)

    /**
     * Almost all reads and writes of focus state go through this getter, so they land on the fixed
     * or the tabbed page depending on the flag at the moment of the call.
     */
    val mCurrentPage: DpadPage
        get() = if (mIsCurrentPageFixed.get()) {
            mFixedPage
        } else {
            mPages[mCurrentPageIndex.get()]
        }

    /**
     * Requester of the controller's own focus target, which requestSelfNativeFocus focuses before
     * grid moves.
     */
    val mSelfFocusRequester = FocusRequester()
    /**
     * Set by requestSelfNativeFocus so it requests only once; cleared when focus goes to Up or
     * Down, or when the request throws.
     */
    val mIsSelfNativeFocused = AtomicBoolean(false)

    /** Records whether the controller's own focus target holds focus ([Modifier.dpad]). */
    val onSelfFocusChanged: (FocusState) -> Unit = DpadApplyToFocusListener(this)

    //Up Position
    var mUpGridLastIndexX: (pos: Int) -> Int = { 0 }

    /**
     * Per-row vertical offset handed to the mover; rows without an entry report -1.
     */
    private val mItemOffsetByAnyPosition =
        ConcurrentHashMap<Int, Int>()


    /**
     * Last header-grid position, shared by all pages; used when moving up to the header grid and
     * when repairing focus after its requesters are gone.
     */
    var mUpGridLastFocusedIndex = DpadFocusedPosition.UpGrid(0, 0)
    /**
     * Last row index of the header grid, read by the key handler.
     */
    val mUpGridLastIndexYRef = AtomicInteger(0)
    /**
     * Scroll velocities that the mover writes and reads back through the velocity callbacks below.
     */
    private val mVelocityY = AtomicReference(0f)
    private val mVelocityX = AtomicReference(0f)
    internal val shifters = LinkedHashMap<Int, LazyListLoopShifter>()
    /**
     * Animated move built once; each call takes an item offset, an extra offset, a duration, the
     * target and a scroll priority. beforeFocusRequested takes self focus, focusProvider focuses
     * the target's requester, and afterFocusRequested records the target. Scrolling uses
     * lazyStateY, the current page's per-row horizontal states and scrollByForRowMap (0 when
     * absent). The lambdas read current values on every call, so page switches and offsetYPx
     * changes take effect.
     */
    internal val mMoveFocusOnGrid = animateOnPositionChangedCb(
        maxAnimDurationMs = 400,
        beforeFocusRequested = { requestSelfNativeFocus() },
        focusProvider = { focusRequester(it)() },
        afterFocusRequested = {
            if (it is DpadFocusedPosition.UpGrid) {
                // Only header and grid targets are recorded here; Up and Down are recorded by
                // setFocusUpDownAndScroll and setFocusedPosition.
                changeFocusedPositionUpGrid(it)
            } else if (it is DpadFocusedPosition.Grid) {
                changeFocusedPositionOnGrid(it)
            }
        },
        lazyStateY = lazyStateY,
        itemOffsetProvider = { pos ->
            mItemOffsetByAnyPosition.getOrDefault(pos, -1)
        },
        offsetYPx = { offsetYPx },
        velocityOutY = { mVelocityY.set(it) },
        velocityGetY = { mVelocityY.get() },
        lazyStateX = { mCurrentPage.gridLazyStateXMap[it] },
        velocityGetX = { mVelocityX.get() },
        velocityOutX = { mVelocityX.set(it) },
        customScrollByX = {
            mCurrentPage.scrollByForRowMap.getOrDefault(it, 0f)
        }
    )

    /**
     * Key entry point for the UI; the result tells whether the event was consumed.
     */
    val onKeyEventHandlerIfEnabled = { key: KeyEvent ->
        if(!isEnabled) {
            false
        } else {
            onKeyEventHandler(key)
        }
    }

    private val onKeyEventHandler: (key: KeyEvent) -> Boolean
    /**
     * Assigned in init before beginListenToFocusChanges, which installs it on the focus manager.
     */
    private val mOnFocusChangedListener: (DpadFocusRequester) -> Unit

    /**
     * Attaches this controller's listener to the manager currently named by DpadFocusManager,
     * creating that manager if needed. It runs again before every restore and first-item move, so
     * the listener follows whichever manager is current at that time.
     */
    private fun beginListenToFocusChanges() {
        val currentFocusName = DpadFocusManager.getCurrentFocusManager()
        // An empty name is only logged; the manager is still created under it.
        if(currentFocusName.isEmpty()) {
            Tracer.logCallStack("getCurrentFocusManager is empty")
        }
        val currentFocus = DpadFocusManager.createAndPutFocusManager(currentFocusName)
        currentFocus.mOnFocusChangedListener = mOnFocusChangedListener
    }

    init {
        // Only positions that differ from the current page's focused position are applied, through
        // setFocusedPosition.
        mOnFocusChangedListener = { focusRequester ->
            val pos = focusRequester.pos
            if (pos != mCurrentPage.focusedPosition) {
                setFocusedPosition(pos)
            }
        }
        beginListenToFocusChanges()

        // Every page-dependent value is read through mCurrentPage or pageByRow when the callback
        // runs, not when the handler is built.
        onKeyEventHandler = detectDpadKeysPresses(
            getLastFocusedRow = { mCurrentPage.focusedGridPosition.y },
            onBackPressed = { onBackPressed(this) },

            getLastFocusedPositionReleased = { mCurrentPage.focusedPosition },
            onClick = {
                mCurrentPage.focusRequestProviderByAny(mCurrentPage.focusedPosition, "")().mOnClickListener.invoke()
            },
            onLongClick = {
                mCurrentPage.focusRequestProviderByAny(mCurrentPage.focusedPosition, "")().mOnLongClickListener.invoke()
            },
            onReleaseLongClick = {
                mCurrentPage.focusRequestProviderByAny(mCurrentPage.focusedPosition, "")().mOnReleaseLongClickListener.invoke()
            },
            findY = { currentYPosition -> searchFocusableYGridPosition(currentYPosition) },
            findX = { currentYPosition, currentXPosition ->
                findFocusableXGridPosition(
                    currentYPosition,
                    currentXPosition
                )
            },
            findUpGridX = { currentYPosition, direction ->
                var potentialXPosition = mCurrentPage.focusedUpGridPosX.get(currentYPosition)
                if (direction != 0) {
                    // Walks from the header row's remembered x in the key's direction and takes
                    // the first cell that is unregistered or can focus. For example, from x 2
                    // going +1, a blocked x 3 and an unregistered x 4 give 4. Leaving 0..last x
                    // keeps the remembered x.
                    var newXPosition = potentialXPosition
                    while (true) {
                        newXPosition += direction
                        if (newXPosition < 0 || newXPosition > mUpGridLastIndexX(currentYPosition)) {
                            break
                        }
                        val foundItem = getFocusRequesterForPositionIfExists(
                            DpadFocusedPosition.UpGrid(newXPosition, currentYPosition)
                        )
                        if (foundItem == null || foundItem.canFocus()) {
                            potentialXPosition = newXPosition
                            break
                        }
                    }
                }
                potentialXPosition
            },

            getLastIndexX = { mUpGridLastIndexX },
            getGridLastXIndex = { pos -> pageByRow(pos).lastIndexX(pos) },
            getLastIndexY = { mUpGridLastIndexYRef.get() },
            getGridLastIndexY = { mCurrentPage.gridLastIndexYRef.get() },
            shareXPositionInUpGid = shareXPositionInUpGid,
            focusRequester = { focusRequester(it) },
            setFocusedPosition = {
                setFocusedPosition(it)
            },
            onLastFocusedUpGridPosX = { mCurrentPage.focusedUpGridPosX.get(it) },
            getAgregatedLastFocusedGridPosX = { pageByRow(it).focusedGridPosX.get(it) },
            onPageRowFocusedChange = { direction, pos ->
                if (pos is DpadFocusedPosition.Grid) {
                    // Rows up to mChangePageRow make the fixed page current; later rows make the
                    // selected tabbed page current.
                    if (mChangePageRow != -1) {
                        mIsCurrentPageFixed.set(pos.y <= mChangePageRow)
                    }
                    // Focus landing in the change row selects a tab, with its x as the tab index.
                    if (pos.y == mChangePageRow) {
                        //create new screen page using pos that exists
                        val pageIndexToGo = pos.x
                        // Only a real move onto a registered cell switches tabs; a direction of 0
                        // just reports the row.
                        if (direction != 0 && hasFocusRequesterForPosition(pos)) {

                            // A new page starts focused at x equal to the target tab index, in the
                            // first row after the fixed page's rows. It copies the current page's
                            // requesters for grid rows above mChangePageRow. Because pos.y equals
                            // mChangePageRow, the flag was just set, so the current page here is
                            // the fixed page.
                            val initializePage: (Int) -> Unit = {
                                mPages.add(
                                    DpadPage(
                                        focusManager,
                                        focusedGridPosition = DpadFocusedPosition.Grid(
                                            it,
                                            mFixedPage.lastIndices.size
                                        ),
                                        name = "Page ${mPages.size}"
                                    )
                                )

                                mCurrentPage.focusRequesterByAnyPosition.forEach {
                                    val key = it.key
                                    if (key is DpadFocusedPosition.Grid && key.y < mChangePageRow) {
                                        mPages.last().focusRequesterByAnyPosition[key] = it.value
                                    }
                                }
                            }
                            // Pages are added up to the target index. For example, with one page
                            // and x 3, pages 1, 2 and 3 are created and mPages.size becomes 4.
                            while (mPages.size <= pageIndexToGo) {
                                initializePage(pageIndexToGo)
                            }
                            // The tabbed index changes while the fixed page stays current, as long
                            // as focus is on this row.
                            if(pageIndexToGo != -1) {
                                mCurrentPageIndex.set(pageIndexToGo)
                            }
                            //update last index y
                            mFixedPage.let {
                                // Bounds are rebuilt after the switch. The fixed page's last row
                                // becomes its lastIndices size, and the tab's becomes fixed size
                                // plus tab size minus one; for example, 3 and 2 rows give 3 and 4.
                                // Each page's default per-row last x is taken from the other page.
                                val newLastIndexY = it.lastIndices.size
                                it.gridLastIndexYRef.set(newLastIndexY)
                                it.defaultLastIndexX = { row -> currentPageTabbed().lastIndexX(row) }

                                val newLatIndexY = it.lastIndices.size + currentPageTabbed().lastIndices.size - 1
                                currentPageTabbed().gridLastIndexYRef.set(newLatIndexY)
                                currentPageTabbed().defaultLastIndexX = { row -> mFixedPage.lastIndexX(row) }
                            }

                        }
                        // Runs for every focus in the change row, with or without a switch.
                        mOnPageRowFocused?.invoke(pageIndexToGo)
                    }

                }

            },
            moveFocusUp = { position ->
                reportCurrentPositionChanged(position)
                requestFocusUpAndScroll()
            },
            onReachedUpLimit = { position ->
                //use this position to move focus if possible
                mOnFocusOnPosition?.invoke(position)
                requestFocusUpAndScroll()
            },
            hasFocusRequesterForPosition = { position ->
                hasFocusRequesterForPosition(position)
            },
            moveFocusDown = { position ->
                if (mOnFocusDown != null ||
                    getFocusRequesterForPositionIfExists(DpadFocusedPosition.Down)?.canFocus() == true
                ) {
                    // Down is taken only when a handler exists or a focusable Down requester is
                    // registered; otherwise this key does nothing here.
                    reportCurrentPositionChanged(position)
                    setFocusUpDownAndScroll(false, mOnFocusDown)
                }
            },
            restoreFocusCallback = {
                restoreLastSavedGridFocus()
            },
            scrollToPosition = { itemOffset, offset, animationDuration, position ->
                reportCurrentPositionChanged(position)
                if (mEnableScrollToFocus) {
                    // With mEnableScrollToFocus false, the position is still reported but nothing
                    // is moved or scrolled.
                    mMoveFocusOnGrid(itemOffset, offset, animationDuration, position, MutatePriority.UserInput)
                }
            },
            onFastScroll = onFastScroll,
            scope = mScope
        )
    }

    /**
     * Records a grid focus on the current page: the cell, the overall focused position and the
     * row's remembered x. When the row lies in the shared range, every other row in it remembers
     * the same x, clamped to 0..(its last x + delta). For example, with range 1..3, delta 1 and
     * focus (5, 2), row 1 with last x 3 gets 4 and row 3 with last x 6 gets 5.
     */
    fun changeFocusedPositionOnGrid(focusedGridPosition: DpadFocusedPosition.Grid) {
        mCurrentPage.focusedGridPosition = focusedGridPosition
        mCurrentPage.focusedPosition = focusedGridPosition
        mCurrentPage.focusedGridPosX.set(focusedGridPosition.y, focusedGridPosition.x)
        val sharedRows = mSharedXRows ?: return
        if (focusedGridPosition.y !in sharedRows) return
        for (row in sharedRows) {
            if (row == focusedGridPosition.y) continue
            val maxX = (mCurrentPage.lastIndexX(row) + mSharedXLastIndexDelta).coerceAtLeast(0)
            mCurrentPage.focusedGridPosX.set(row, focusedGridPosition.x.coerceIn(0, maxX))
        }
    }

    /** Rows that share one remembered x ([setShareXPositionForRows]); null when none do. */
    private var mSharedXRows: IntRange? = null
    /**
     * Added to each shared row's last x when clamping; it may be negative, and the floor stays 0.
     */
    private var mSharedXLastIndexDelta = 0

    /**
     * With [isShared], the x focused in one row of [rowRange] becomes the remembered x of the other
     * rows in it, kept within each such row's last index plus [lastIndexXDeltaFromAnotherRow].
     */
    fun setShareXPositionForRows(
        isShared: Boolean,
        rowRange: IntRange,
        lastIndexXDeltaFromAnotherRow: Int = 0
    ) {
        // Turning sharing off drops the range but keeps the delta.
        mSharedXRows = if (isShared) rowRange else null
        mSharedXLastIndexDelta = lastIndexXDeltaFromAnotherRow
    }

    /**
     * Header-grid focus is stored on the page and also in mUpGridLastFocusedIndex, which is shared
     * across pages.
     */
    private fun changeFocusedPositionUpGrid(focusedPosition: DpadFocusedPosition.UpGrid) {
        mCurrentPage.focusedPosition = focusedPosition
        mUpGridLastFocusedIndex = focusedPosition
        mCurrentPage.focusedUpGridPosX.set(focusedPosition.y, focusedPosition.x)
    }

    /**
     * Clears the requester of whatever position is focused when the delay ends, not when the call
     * was made.
     */
    suspend fun clearFocusWithDelayAsync(delayValue: Long) {
        delay(delayValue)
        focusRequester(mCurrentPage.focusedPosition)().clearFocus()
    }

    /**
     * The selected tabbed page, whether or not the fixed page is current.
     */
    fun currentPageTabbed(): DpadPage {
        return mPages[mCurrentPageIndex.get()]
    }

    /**
     * Returns the x to focus in row currentYPosition when moving by direction; 0 keeps the
     * remembered x. It steps from the remembered x of the page owning the row and returns the
     * first cell that is unregistered or can focus. Stepping past 0 or the current page's last x
     * returns the remembered x unchanged. For example, with remembered x 1, last x 2, direction 1
     * and x 2 blocked, the result is 1.
     */
    private fun findFocusableXGridPosition(currentYPosition: Int, direction: Int): Int {
        val potentialXPosition = pageByRow(currentYPosition).focusedGridPosX.get(currentYPosition)
        if (direction == 0) return potentialXPosition
        var newXPosition = potentialXPosition
        do {
            newXPosition += direction
            if (newXPosition < 0 || newXPosition > mCurrentPage.lastIndexX(currentYPosition)) {
                return potentialXPosition
            }
            val targetPos = DpadFocusedPosition.Grid(newXPosition, currentYPosition)
            val foundItem = getFocusRequesterForPositionIfExists(targetPos)

            if (foundItem == null || foundItem.canFocus()) {
                return newXPosition
            }
        } while (true)
    }

    /**
     * Points the saved focus at something focusable after rows or items change. It clamps the grid
     * cell to current bounds. If that cell cannot focus, it tries the nearest cell to the left,
     * then to the right, then the nearest focusable row above, then below, keeping x within the
     * chosen row. Finally it brings the overall focused position in line with the grid, or
     * replaces header, Up or Down targets that are gone.
     */
    fun fixAbsentFocuses() {
        //fix x pos in grid
        val currGridFocusPos = mCurrentPage.focusedGridPosition

        // For example, a saved (6, 9) with last row 4, whose last x is 3, becomes (3, 4).
        val y = currGridFocusPos.y.coerceAtMost(mCurrentPage.gridLastIndexYRef.get())
        val maxX = currGridFocusPos.x.coerceAtMost(mCurrentPage.lastIndexX(y))

        mCurrentPage.focusedGridPosX.set(y, maxX)
        mCurrentPage.focusedGridPosition = DpadFocusedPosition.Grid(maxX, y)

        if (!focusRequester(mCurrentPage.focusedGridPosition)().canFocus()) {

            val currY = mCurrentPage.focusedGridPosition.y
            val currX = mCurrentPage.focusedGridPosition.x
            val maxGridIndexX = mCurrentPage.lastIndexX(currY)
            // The search starts from the row's remembered x, which was just set to currX on the
            // current page; a result equal to currX means no other cell was found in that
            // direction.
            val prevCellRight = findFocusableXGridPosition(currY, -1)
            if (prevCellRight != currX && prevCellRight in 0..maxGridIndexX) {
                mCurrentPage.focusedGridPosX.set(currY, prevCellRight)
                mCurrentPage.focusedGridPosition = DpadFocusedPosition.Grid(prevCellRight, currY)
            } else {
                val nextNextCellRight = findFocusableXGridPosition(currY, 1)
                if (nextNextCellRight != currX && nextNextCellRight in 0..maxGridIndexX) {
                    mCurrentPage.focusedGridPosX.set(currY, nextNextCellRight)
                    mCurrentPage.focusedGridPosition =
                        DpadFocusedPosition.Grid(nextNextCellRight, currY)
                } else {

                    //fix y pos in grid
                    var maxX = mCurrentPage.focusedGridPosition.x

                    //search the rows above
                    val prevCellUpperY = searchFocusableYGridPosition(-1)
                    // Row searches step from the current row, and isOutOfBounds means no focusable
                    // row was found before the edge. The kept x is clamped to the found row's last
                    // x.
                    if (prevCellUpperY.isOutOfBounds.not()) {
                        val maxGridIndexX =
                            mCurrentPage.lastIndexX(prevCellUpperY.position)
                        maxX = maxX.coerceAtMost(maxGridIndexX)
                        mCurrentPage.focusedGridPosition =
                            DpadFocusedPosition.Grid(maxX, prevCellUpperY.position)
                    } else {
                        //search the rows below
                        val nextNextCellUpperY = searchFocusableYGridPosition(1)
                        if (nextNextCellUpperY.isOutOfBounds.not()) {
                            val maxGridIndexX =
                                mCurrentPage.lastIndexX(nextNextCellUpperY.position)
                            maxX = maxX.coerceAtMost(maxGridIndexX)
                            mCurrentPage.focusedGridPosition =
                                DpadFocusedPosition.Grid(maxX, nextNextCellUpperY.position)
                        }
                    }
                }
            }
        }
        // A grid focus takes the repaired cell; header, Up and Down targets are replaced only when
        // no longer registered.
        val currFocusPosition = mCurrentPage.focusedPosition

        if (currFocusPosition is DpadFocusedPosition.Grid) {
            mCurrentPage.focusedPosition = mCurrentPage.focusedGridPosition
        } else if (currFocusPosition is DpadFocusedPosition.UpGrid && !hasFocusUpGrid()) {
            //fix x pos in up grid
            mCurrentPage.focusedPosition = DpadFocusedPosition.UpGrid(
                mUpGridLastFocusedIndex.x,
                mUpGridLastFocusedIndex.y
            )
        } else if (currFocusPosition is DpadFocusedPosition.Up && hasFocusRequesterForPosition(DpadFocusedPosition.Up).not()) {
            // Up is gone, so focus goes to the first item. moveFocusToFirstItemAsync sets a new
            // focused position before its restore, so that restore does not reach this branch
            // again.
            launchSafe(mScope) {
                moveFocusToFirstItemAsync()
            }
        } else if (currFocusPosition is DpadFocusedPosition.Down && hasFocusRequesterForPosition(DpadFocusedPosition.Down).not()) {
            // Down is gone, so only the vertical list is scrolled to the bottom; the focused
            // position stays Down.
            launchSafe(mScope) {
                moveFocusToLastItemAsync()
            }
        }
    }

    /**
     * Returns a function giving the requester at position. With page -1, grid rows past
     * mChangePageRow use the selected tabbed page and everything else uses the fixed page. An
     * explicit index past the list throws an Error, which catch (e: Exception) does not catch.
     * Grid rows above mChangePageRow are registered on every tabbed page so tabs share them. The
     * returned function calls the provider each time it is invoked.
     */
    fun focusRequester(
        position: DpadFocusedPosition,
        page: Int = -1,
        who: String =
            ""
    ): () -> DpadFocusRequester {
        val changePageRow = mChangePageRow
        val currentPage = if(page != -1) {
            if(page >= mPages.size) {
                throw Error("Page index out of bounds: $page, pages count: ${mPages.size}")
            }
            mPages[page]
        } else {
            val decidedPage = if (position is DpadFocusedPosition.Grid && changePageRow != -1 && position.y > changePageRow) {
                currentPageTabbed()
            } else {
                mFixedPage
            }
            decidedPage
        }
        val provider = currentPage.focusRequestProviderByAny(position, who)
        if (position is DpadFocusedPosition.Grid && position.y < changePageRow) {
            mPages.forEach { it.focusRequesterByAnyPosition[position] = provider }
        }

        return { provider() }
    }

    /** The requester of grid cell ([x], [y]); [testTag] tags it when it is first made. */
    fun focusRequester(y: Int, x: Int, testTag: String = ""): () -> DpadFocusRequester {
        // Arguments are y then x, while Grid takes x then y.
        return focusRequester(DpadFocusedPosition.Grid(x, y), who = testTag)
    }

    /** Focuses grid cell ([x], [y]); its requester reports the new position back to the controller. */
    fun requestFocus(y: Int, x: Int) {
        focusRequester(y, x)().requestFocus()
    }

    /**
     * Reads only the current page's map; null means nothing is registered at position there.
     */
    private fun getFocusRequesterForPositionIfExists(position: DpadFocusedPosition): DpadFocusRequester? {
        return mCurrentPage.focusRequesterByAnyPosition[position]?.invoke()
    }

    /** The current page (-1: the fixed page) and the position focused on it. */
    val currentFocus: Pair<Int, DpadFocusedPosition>
        get() = (if (mIsCurrentPageFixed.get()) -1 else mCurrentPageIndex.get()) to mCurrentPage.focusedPosition

    /**
     * Page -1 is the fixed page. An index past the list, or a page without its own vertical state,
     * falls back to the controller's lazyStateY.
     */
    fun getPagedLazyStateY(page: Int): LazyListState? {
        val currentPage = if(page != -1) {
            if (page < mPages.size) mPages[page] else null
        } else {
            mFixedPage
        }

        return currentPage?.lazyStateY ?: lazyStateY
    }

    /**
     * Checks registration on the current page only, not whether the requester can focus.
     */
    fun hasFocusRequesterForPosition(position: DpadFocusedPosition): Boolean {
        return mCurrentPage.focusRequesterByAnyPosition.containsKey(position)
    }

    fun hasFocusUpGrid(): Boolean {
        return hasFocusRequesterForPosition(DpadFocusedPosition.UpGridZero)
    }

    /**
     * Sends focus to the start: header cell (0, 0) when a header grid exists, else the first
     * focusable cell of row 0 (x 0 when there is none). It then jumps the list to the top and
     * calls restoreLastSavedGridFocus, which starts an animated move to the saved grid cell and
     * returns before that move ends.
     */
    suspend fun moveFocusToFirstItemAsync() {
        val newPosition: DpadFocusedPosition

        if (hasFocusUpGrid()) {
            newPosition = DpadFocusedPosition.UpGrid(0, 0)
            changeFocusedPositionUpGrid(newPosition)
        } else {
            var xIndex = 0
            // Row 0 is checked only when the fixed or the current page lists any rows.
            if (mFixedPage.lastIndices.size + mCurrentPage.lastIndices.size > 0) {
                val maxX = mCurrentPage.lastIndexX(0)

                // Only registered cells that can focus qualify; for example, a blocked x 0 and a
                // focusable x 1 give 1.
                xIndex = (0..maxX).firstOrNull { xIndex ->
                    val focusRequester =
                        getFocusRequesterForPositionIfExists(DpadFocusedPosition.Grid(xIndex, 0))
                    if (focusRequester != null && focusRequester.canFocus()) {
                        return@firstOrNull true
                    }
                    return@firstOrNull false
                } ?: 0
            }

            newPosition = DpadFocusedPosition.Grid(xIndex, 0)
            changeFocusedPositionOnGrid(newPosition)
        }

        lazyStateY?.let {
            it.instantScrollToTop()
        }

        beginListenToFocusChanges()


        restoreLastSavedGridFocus()
    }
    private suspend fun moveFocusToLastItemAsync() {
        lazyStateY?.let {
            it.fastScrollToBottom()
        }
    }

    /**
     * With tabs on, rows at or past the fixed page's row count belong to the selected tabbed page;
     * with 3 fixed rows, row 3 is on the tab.
     */
    private fun pageByRow(pos: Int): DpadPage {
        return if (mChangePageRow != -1 && pos >= mFixedPage.lastIndices.size) currentPageTabbed() else mFixedPage
    }

    /**
     * Requester at column 0 of row y.
     */
    fun provideFocusRequester(y: Int): DpadFocusRequester {
        return focusRequester(y, 0).invoke()
    }

    suspend fun requestFocusUpAndScroll() {
        setFocusUpDownAndScroll(true, mOnFocusUp)
    }

    /**
     * Requests the controller's own target at most once until the flag is reset. A failing request
     * is logged and the flag cleared, so a later call tries again.
     */
    private fun requestSelfNativeFocus() {
        if(!isEnabled) return
        if (mIsSelfNativeFocused.compareAndSet(false, true)) {
            try {
                mSelfFocusRequester.requestFocus()
            } catch (e: Exception) {
                Tracer.logCallStack("ex in requestSelfNativeFocus this=$this", e)
                mIsSelfNativeFocused.set(false)
            }
        }
    }

    /**
     * Re-attaches the listener and repairs the saved focus. If the repaired grid cell has a
     * requester on the current page, it takes self focus and starts a move to that cell with no
     * extra offsets, over 400 ms at default priority. It returns false without moving when nothing
     * is registered there; true means the move was launched, not that it finished.
     */
    fun restoreLastSavedGridFocus(): Boolean {
        beginListenToFocusChanges()
        fixAbsentFocuses()
        Tracer.logCallStack("last focus is", mCurrentPage.focusedGridPosition)
        val lastPseudoWrongLastFocusedIndex = mCurrentPage.focusedGridPosition

        val lastFocusedRequester =
            mCurrentPage.focusRequesterByAnyPosition[lastPseudoWrongLastFocusedIndex]?.invoke()
        if (lastFocusedRequester == null) {
            return false
        }

        requestSelfNativeFocus()
        launchSafe(mScope) {
            mMoveFocusOnGrid(
                0,
                0,
                400,
                lastPseudoWrongLastFocusedIndex,
                MutatePriority.Default
            )
        }
        return true
    }

    //returns y pos and found focusable item
    private fun searchFocusableYGridPosition(
        direction: Int,
    ): PositionSearchResult {


        // Wraps a left/right result: its row becomes the position, never out of bounds.
        fun xyToPositionSearchResult(x: XYSearchResult) = PositionSearchResult(x.y, false, x)

        // With LEFT_RIGHT_PRIORITY the adjacent row is tried first; the row-by-row search below
        // runs only when that yields no new cell.
        if(nextFocusSearchStrategy == NextFocusSearchStrategy.LEFT_RIGHT_PRIORITY) {
                //Try the adjacent row at its remembered X first,
                //otherwise take the focusable X of that row closest to it
                val currentPos = mCurrentPage.focusedGridPosition
                val adjacentY = currentPos.y + direction
                val pageByRow = pageByRow(adjacentY)
                val adjacentMaxY = pageByRow.gridLastIndexYRef.get()
                // The row is clamped into 0..the owning page's last row, so at an edge it is the
                // current row itself, and a different remembered x there still counts as a new
                // position.
                val clampedAdjacentY = adjacentY.coerceAtMost(adjacentMaxY).coerceAtLeast(0)
                val mappedAdjacentPos = pageByRow.focusedGridPosX.get(clampedAdjacentY)
                val possibleAdjacentFocus = focusRequester(clampedAdjacentY, mappedAdjacentPos)()

                val result = if(possibleAdjacentFocus.canFocus()) {
                    val newX = mappedAdjacentPos
                    val newY = clampedAdjacentY
                    XYSearchResult(newX, newY, currentPos.y != newY || currentPos.x != newX)
                } else {

                    val currentRow = clampedAdjacentY
                    val currentX = currentPos.x
                    val currentY = currentPos.y
                    // Nearest focusable cells left and right of the remembered x, -1 when none.
                    // For example, with remembered x 3 and focusable cells 1 and 5, both are 2
                    // away and the tie picks 1.
                    val prevIndiceOnTheCurrentRow = ((mappedAdjacentPos - 1) downTo 0).firstOrNull { prevIndice ->
                        focusRequester(currentRow, prevIndice)().canFocus()
                    } ?: -1
                    val maxNextX = mCurrentPage.lastIndexX(currentRow)
                    val nextIndiceOnTheCurrentRow = if(maxNextX > mappedAdjacentPos) {
                        ((mappedAdjacentPos + 1)..maxNextX).firstOrNull { nextIndice ->
                            focusRequester(currentRow, nextIndice)().canFocus()
                        } ?: -1
                    } else {
                        -1
                    }


                    val focusedIndice = if(prevIndiceOnTheCurrentRow > -1 && nextIndiceOnTheCurrentRow > -1) {
                        //choose the closest one
                        if((mappedAdjacentPos - prevIndiceOnTheCurrentRow) <= (nextIndiceOnTheCurrentRow - mappedAdjacentPos)) {
                            prevIndiceOnTheCurrentRow
                        } else {
                            nextIndiceOnTheCurrentRow
                        }
                    } else if(prevIndiceOnTheCurrentRow > -1) {
                        prevIndiceOnTheCurrentRow
                    } else if(nextIndiceOnTheCurrentRow > -1) {
                        nextIndiceOnTheCurrentRow
                    } else {
                        null
                    }

                    if(focusedIndice != null) {
                        XYSearchResult(focusedIndice, currentRow, true)
                    } else {
                        XYSearchResult(currentX, currentY, false)
                    }
                }

                if(result.isNewPosition) {
                    return xyToPositionSearchResult(result)
                }
        }

        // Steps one row at a time from the current row. It takes the first row whose remembered
        // cell can focus and whose notFocusableRows entry is not false; rows without an entry
        // pass.
        var newPos = mCurrentPage.focusedGridPosition.y
        while (true) {
            newPos += direction
            val rowPage = pageByRow(newPos)
            val mappedXPos = rowPage.focusedGridPosX.get(newPos)
            // Direction 0 stops at once and returns the current row, not out of bounds. Otherwise,
            // leaving 0..last row returns the row just past the edge with isOutOfBounds set, for
            // example -1 when moving up from row 0.
            if (newPos < 0 || newPos > rowPage.gridLastIndexYRef.get() || direction == 0) {
                break //nowhere to go
            }

            //check available requesters to focus
            if (focusRequester(newPos, mappedXPos)().canFocus() &&
                rowPage.notFocusableRows.getOrDefault(newPos, true)
            ) {
                return PositionSearchResult(
                    position = newPos,
                    isOutOfBounds = false,
                )
            }
        }

        return PositionSearchResult(
            position = newPos,
            isOutOfBounds = direction != 0,
        )
    }

    /**
     * Moves focus off the grid. Up goes to the remembered header cell when a header grid exists,
     * else to Up; down goes to Down. With no requester there, only listener runs. Otherwise the
     * grid memory is pointed at the edge focus will return to, and state and focus move to the
     * target. The list then scrolls to that end, focus is requested again and listener runs.
     */
    suspend fun setFocusUpDownAndScroll(isUp: Boolean, listener: (suspend () -> Unit)?) {
        val targetPosition =
            if (hasFocusUpGrid() && isUp) DpadFocusedPosition.UpGrid(
                mUpGridLastFocusedIndex.x,
                mUpGridLastFocusedIndex.y
            )
            else if (isUp) DpadFocusedPosition.Up
            else DpadFocusedPosition.Down
        val requestedFocusRequester =
            mCurrentPage.focusRequesterByAnyPosition[targetPosition]

        if (requestedFocusRequester == null) {
            listener?.invoke()
            return
        }

        val lastGridFocused = mCurrentPage.focusedGridPosition

        // Coming back down from the top lands on row 0 at its remembered x; coming back up from
        // Down lands on the last row at the x last focused.
        mCurrentPage.focusedGridPosition = if (isUp) {
            DpadFocusedPosition.Grid(mCurrentPage.focusedGridPosX.get(0), 0)
        } else {
            DpadFocusedPosition.Grid(
                lastGridFocused.x,
                mCurrentPage.gridLastIndexYRef.get()
            )
        }

        if (targetPosition is DpadFocusedPosition.UpGrid) {
            requestSelfNativeFocus()
            changeFocusedPositionUpGrid(targetPosition)
        } else {
            // Clearing the flag lets the next grid move request the controller's own target again.
            mIsSelfNativeFocused.set(false)
            mCurrentPage.focusedPosition = targetPosition
        }

        // Requested once here and again after the scroll call returns.
        requestedFocusRequester().requestFocus()

        lazyStateY?.let {
            try {
                if(isUp)
                    it.fastScrollToTop()
                else
                    it.fastScrollToBottom()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {}
        }

        requestedFocusRequester().requestFocus()
        listener?.invoke()

    }

    /**
     * The first flow gets the visible row indices of the page each time they change; the second
     * gets (row, visible item indices) once a row's horizontal scroll settles. Neither emits an
     * empty list.
     */
    @Composable
    fun subscribeToScrollEvents(recompositionKey: String): Pair<MutableSharedFlow<List<Int>>, MutableSharedFlow<Pair<Int, List<Int>>>> {

        // replay = 1 lets a late collector receive the last emitted range.
        val pagedOnScrollYRef = remember { MutableSharedFlow<List<Int>>(replay = 1)}
        // Carries (row, visible item indices) pairs from the per-row effects.
        val pagedOnScrollXRef = remember { MutableSharedFlow<Pair<Int, List<Int>>>(replay = 1)}
        // Visible outer rows; updating it recomposes this function, which starts or drops per-row
        // effects. The constant key keeps one instance.
        val activePages = remember(-1) { mutableStateOf<List<Int>>(emptyList()) }

        // One effect runs per visible outer row. Rows without a horizontal list state emit
        // nothing.
        activePages.value.forEach { row ->
             LaunchedEffect(row, recompositionKey) {
                 // Calls the two-argument subscribeToScrollEvents, not this composable.
                 this@DpadFocusController.subscribeToScrollEvents(row, pagedOnScrollXRef)
             }
        }

        // The fixed page's vertical state, or the controller's lazyStateY when the page has none.
        val scrollState = getPagedLazyStateY(-1)

        LaunchedEffect(recompositionKey, scrollState) {
            val state = scrollState ?: return@LaunchedEffect
            // Emits only when the set of visible indices changes, not for every pixel scrolled.
            snapshotFlow { state.layoutInfo.visibleItemsInfo.map { it.index } }
                .collect { rows ->
                    activePages.value = rows
                    // Visible rows are stored even when empty, but only non-empty lists are
                    // emitted.
                    if (rows.isNotEmpty()) {
                        pagedOnScrollYRef.emit(rows)
                    }
                }
        }

        return pagedOnScrollYRef to pagedOnScrollXRef
    }

    /**
     * Latest pair of previous and new reported positions; both are null at first.
     */
    val mCurrentPositionFlow = MutableStateFlow<DpadPositionsContainer>(
        DpadPositionsContainer(
            oldPosition = null,
            newPosition = null
        )
    )

    /**
     * Runs the position callback, then publishes the last reported position as old and position as
     * new. A StateFlow skips values equal to its current one: after (A, B), reporting B emits (B,
     * B), and a third report of B is not emitted.
     */
    suspend fun reportCurrentPositionChanged(position: DpadFocusedPosition) {
        mOnFocusOnPosition?.invoke(position)
        val oldPos = mCurrentPositionFlow.value.newPosition
        mCurrentPositionFlow.emit(DpadPositionsContainer(
            oldPosition = oldPos,
            newPosition = position
        ))
    }

    /**
     * Applies a position reported by the focus manager or the key handler. Up and Down only clear
     * the self-focus flag and store the position. Header and grid positions update page state and
     * then take self focus. Unknown is only logged and changes nothing.
     */
    fun setFocusedPosition(currFocusPos: DpadFocusedPosition) {
        if (currFocusPos == DpadFocusedPosition.Up) {
            mIsSelfNativeFocused.set(false)
            mCurrentPage.focusedPosition = DpadFocusedPosition.Up
        } else if (currFocusPos == DpadFocusedPosition.Down) {
            mIsSelfNativeFocused.set(false)
            mCurrentPage.focusedPosition = DpadFocusedPosition.Down
        } else if (currFocusPos is DpadFocusedPosition.UpGrid) {
            changeFocusedPositionUpGrid(currFocusPos)
            requestSelfNativeFocus()
        } else if (currFocusPos is DpadFocusedPosition.Grid) {
            changeFocusedPositionOnGrid(currFocusPos)
            requestSelfNativeFocus()
        } else if (currFocusPos == DpadFocusedPosition.Unknown) {
            Tracer.logCallStack("unknown focus position")
        }
    }

    /**
     * The listener is attached right away; the restore waits for delayValue in mScope.
     */
    fun restoreFocusAfterDelay(delayValue: Long) {
        beginListenToFocusChanges()
        launchSafe(mScope) {
            delay(delayValue)
            restoreLastSavedGridFocus()
        }
    }

    /**
     * Changes the remembered x of row, clamped to 0..last x; for example, position 7 with last x 4
     * stores 4. An unchanged x returns early without calling onSelected. When row is the focused
     * grid row, the grid cell follows; if focus is currently on the grid, that cell also becomes
     * the focused position and its requester is asked for focus.
     */
    suspend fun setSelectedAtRow(row: Int, position: Int, onSelected: suspend (Int) -> Unit = {}) {

        val oldPosX = mCurrentPage.focusedGridPosX.get(row)
        val newPosX =
            position.coerceIn(0, mCurrentPage.lastIndexX(row))
        if(oldPosX == newPosX) return
        mCurrentPage.focusedGridPosX.set(row, newPosX)
        if (mCurrentPage.focusedGridPosition.y == row) {
            val potentialIndex = DpadFocusedPosition.Grid(newPosX, row)
            if (mCurrentPage.focusedGridPosition == mCurrentPage.focusedPosition) {
                mCurrentPage.focusedPosition = potentialIndex
                mCurrentPage.focusedGridPosition = potentialIndex
                val focusReq = mCurrentPage.focusedPosition
                if (focusReq is DpadFocusedPosition.Grid) {
                    val focusRequester = focusRequester(focusReq)()
                    focusRequester.requestFocus()
                }
            } else {
                mCurrentPage.focusedGridPosition = potentialIndex
            }
        }
        onSelected(newPosX)
    }

    /**
     * Value of mCurrentPositionFlow; oldPosition is null in the initial value and after the first
     * report.
     */
    data class DpadPositionsContainer(
        val oldPosition: DpadFocusedPosition?,
        val newPosition: DpadFocusedPosition?,
    )


    /**
     * The current page is a grid of [columnsCount] columns holding [size] items: its last row is
     * (size - 1) / columns and a short last row ends earlier. Callers give the two counts under
     * their own names too (x/y amounts, last indices).
     */
    fun updateLastIndexXYForGrid(
        columnsCount: Int? = null,
        size: Int? = null,
        xAmountOfItems: Int? = null,
        yAmountOfItems: Int? = null,
        gridLastIndexX: Int? = null,
        gridLastIndexY: Int? = null,
    ) {
        /**
         * Each count takes the first non-null of its three aliases. Columns default to 1 and never
         * drop below 1; the count defaults to 0. For example, 4 columns and 10 items give last row
         * 9 / 4 = 2, and 0 items give 0.
         */
        val columns = (columnsCount ?: xAmountOfItems ?: gridLastIndexX ?: 1).coerceAtLeast(1)
        val count = size ?: yAmountOfItems ?: gridLastIndexY ?: 0
        val lastIndexY = if (count <= 0) 0 else (count - 1) / columns
        mCurrentPage.gridLastIndexYRef.set(lastIndexY)
        mCurrentPage.defaultLastIndexX = DpadPageUpdateLastIndexXYForGrid(count, columns, lastIndexY)
    }

    /** Registers [focusRequester] at [position] (e.g. Up or Down) on every page. */
    fun setFocusRequesterForPosition(position: DpadFocusedPosition, focusRequester: DpadFocusRequester) {
        // One provider returning the same requester goes to the fixed page and to every tabbed
        // page existing now. Pages created later copy only grid rows above mChangePageRow, so they
        // do not get this position.
        val provider = { focusRequester }
        mFixedPage.focusRequesterByAnyPosition[position] = provider
        mPages.forEach { it.focusRequesterByAnyPosition[position] = provider }
    }

    /** Drops the requester at [position] from every page, so focus no longer goes there. */
    fun removeFocusRequesterForPosition(position: DpadFocusedPosition) {
        mFixedPage.focusRequesterByAnyPosition.remove(position)
        mPages.forEach { it.focusRequesterByAnyPosition.remove(position) }
    }

    /** Starts [moveFocusToFirstItemAsync] in the controller's scope. */
    fun moveFocusToFirstItem() {
        launchSafe(mScope, DpadMoveFocusToFirstItemBlock(this))
    }

    /**
     * After [delayMs], focuses the first item when [moveToFirstItem] is set, else restores the
     * saved grid focus.
     */
    fun findAndRestoreFocusAfterDelay(delayMs: Long, moveToFirstItem: Boolean = false) {
        // The listener is attached at once; the choice between first item and restore is made
        // after the delay.
        beginListenToFocusChanges()
        launchSafe(mScope) {
            delay(delayMs)
            if (moveToFirstItem) {
                moveFocusToFirstItemAsync()
            } else {
                restoreLastSavedGridFocus()
            }
        }
    }

    /** Reports [position], then focuses it and scrolls both ways to it, in the controller's scope. */
    fun moveFocusOnGrid(
        position: DpadFocusedPosition.Grid,
        durationMs: Long = 400,
        scrollPriority: MutatePriority = MutatePriority.Default,
    ) {
        // The mover gets an item offset and offset of 1 here, while the key path passes the
        // detector's values. The report happens even when scrolling to focus is off.
        launchSafe(mScope) {
            reportCurrentPositionChanged(position)
            if (mEnableScrollToFocus) {
                mMoveFocusOnGrid(1, 1, durationMs, position, scrollPriority)
            }
        }
    }

    /** The vertical scroll offset used when focus reaches grid row [pos] (-1 in the map: default). */
    fun overrideOffsetForPosition(pos: Int, offsetDp: Int) {
        // Only the value handed to the mover changes; nothing in this class removes entries.
        mItemOffsetByAnyPosition[pos] = offsetDp
    }

    /** The header grid's requester at x [index] of its first row. */
    fun provideUpGridFocusRequester(index: Int): DpadFocusRequester {
        return focusRequester(DpadFocusedPosition.UpGrid(index, 0))()
    }

    /** The current page's last grid row. */
    fun updateLastIndexY(lastIndexY: Int) {
        // Only the current page's bound changes; other pages keep theirs.
        mCurrentPage.gridLastIndexYRef.set(lastIndexY)
    }

    /** The current page's last x for each row. */
    fun updateLastIndexX(lastIndexX: (Int) -> Int) {
        mCurrentPage.defaultLastIndexX = lastIndexX
    }

    /**
     * Row bounds from the pages' lastIndices: the fixed page's rows come first, then those of the
     * current tabbed page.
     */
    fun updateLastIndexXY() {
        // The per-row lambdas read the fixed page's row count on every call.
        val fixedLastIndex = FixedPageLastIndex(this)
        val tabbedLastIndex = TabbedLastIndex(this)
        // For example, 2 fixed rows and 3 tab rows give last row 4 on both pages, with rows 0-1
        // using the fixed lookup and rows 2-4 the tab lookup. No rows gives -1, which is stored as
        // 0.
        val lastIndexY = mFixedPage.lastIndices.size + currentPageTabbed().lastIndices.size - 1
        listOf(mFixedPage, currentPageTabbed()).forEach { page ->
            page.gridLastIndexYRef.set(lastIndexY.coerceAtLeast(0))
            page.defaultLastIndexX = { row ->
                if (row < mFixedPage.lastIndices.size) fixedLastIndex(row) else tabbedLastIndex(row)
            }
        }
    }

    /** The horizontal list state of grid row [pos], kept in the current page so moves scroll it. */
    @Composable
    fun rememberLazyStateX(pos: Int = 0, initialFirstVisibleItemIndex: Int = 0): LazyListState {
        // The map belongs to whichever page is current at composition, so a row keeps a separate
        // state per page. An existing entry is returned without calling remember.
        val lazyStatesX = mCurrentPage.gridLazyStateXMap
        return lazyStatesX[pos] ?: rememberLazyListState(initialFirstVisibleItemIndex).also { lazyStateX ->
            lazyStatesX[pos] = lazyStateX
        }
    }
}
