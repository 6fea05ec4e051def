/*
 * Bundles several small zero-argument actions into one callable: the constructors store three
 * untyped slots, an Int and a classId, and invoke casts the slots to the types the chosen branch
 * expects, then runs that branch. Branch 0 sends a raw request and a body over a socket and parses
 * the reply. Branches 1, 3 and 4 turn UI clicks into screen events or state flips, branch 2 builds
 * per-block row pairs for live search, and any other classId computes a scroll row index. A slot
 * of the wrong type for the chosen classId fails with ClassCastException when invoke runs, not at
 * construction.
 */
package valvovia.ru.ivi.tools.net

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.io.OutputStream
import java.net.Socket
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.client.screensimpl.infinity.AddToFavouriteClick
import ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchScreen
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribeSvpkPollScreen
import ru.valvonex.client.screensimpl.screenunsubscribepoll.event.UnsubscribePollAnswerCheckChangeEvent
import ru.valvonex.models.papirus.infinity.InfinityPromoData
import ru.valvonex.models.screen.state.LiveSearchState
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.tools.net.parseHttpResponse
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.findRealRowIndexForLiveSearch

class IntWithThreeSlotsLambdas(
    val arg0: Any?,
    val arg1: Int,
    val arg2: Any?,
    val arg3: Any?,
    val classId: Int,
) : () -> Any? {
    /**
     * Used by the scroll-row branch: rowCount goes into arg1, and classId is fixed to 5, which no
     * numbered branch matches, so the else branch runs.
     */
    constructor(listState: LazyListState, rowPairs: ImmutableArray<*>, rowCount: Int, keyFilter: (Any?) -> Boolean) :
        this(listState, rowCount, rowPairs, keyFilter, 5)

    /**
     * Takes the Int after the three slots and forwards the arguments in primary order; the
     * different parameter order keeps this signature apart from the primary one.
     */
    constructor(arg0: Any?, arg2: Any?, arg3: Any?, arg1: Int, classId: Int) :
        this(arg0, arg1, arg2, arg3, classId)

    // classId selects which of the merged lambda bodies runs
    override fun invoke(): Any? = when (classId) {
        0 -> { val host = arg0 as String
            val request = arg2 as String
            val body = arg3 as ByteArray
            // arg1 is the port, and use closes the socket once the reply has been parsed, even if
            // writing or reading throws.
            Socket(host, arg1).use { socket ->
                val os: OutputStream = socket.getOutputStream()
                // The request text goes out as UTF-8 before the raw body bytes, so it must already
                // carry everything the peer needs before the body.
                os.write(request.toByteArray(Charsets.UTF_8))
                os.write(body)
                os.flush()
                // readText returns only when the peer closes its side, so a server that keeps the
                // connection open blocks this call.
                socket.getInputStream().bufferedReader().use { parseHttpResponse(it.readText()) }
            }
        }
        1 -> { val locals = arg0 as ScreenLocals
            val promoData = arg2 as InfinityPromoData
            val blockState = arg3 as InfinityBlockState
            // Builds one favourite click from the promo object and its block; arg1 is passed into
            // the event unchanged.
            locals.event(
                AddToFavouriteClick(
                    promoData.objectId,
                    promoData.kind(),
                    blockState.id,
                    blockState.type,
                    blockState.version,
                    arg1,
                    promoData.isInFavourite,
                    null,
                )
            )
            Unit
        }
        2 -> { val liveSearchState = arg0 as State<*>
            val firstGridConfig = arg2 as GridConfig
            val secondGridConfig = arg3 as GridConfig
            // Reads the state's value once, so the pairs reflect the blocks at the moment of the
            // call.
            val blocksState = (liveSearchState.value as LiveSearchState).blocks
            val rowPairs = ArrayList<Pair<Int, Int>>(blocksState.size)
            val blockIterator = blocksState.iterator()
            while (blockIterator.hasNext()) {
                val it = blockIterator.next()
                // Each pair is the block's item count plus the value Screen$getByType picks from
                // the two grid configs, arg1 and the block type; pairs keep the order of the
                // blocks.
                rowPairs.add(
                    Pair(
                        it.items.size,
                        LiveSearchScreen.`Screen$getByType`(firstGridConfig, secondGridConfig, arg1, it.type),
                    )
                )
            }
            rowPairs.toTypedArray()
        }
        3 -> { val pollAnswers = arg0 as ImmutableArray<Any>
            val pollScreen = arg2 as UnsubscribeSvpkPollScreen
            val checkedState = arg3 as MutableState<Boolean>
            val answers = pollAnswers.array
            // arg1 indexes the answers array, and an index outside it throws.
            val id = (answers[arg1] as UnsubscribePollAnswerState).id
            // An answer with a null id is skipped: no event is sent and neither flag changes.
            if (id != null) {
                val event = UnsubscribePollAnswerCheckChangeEvent(
                    id.toInt(),
                    !(answers[arg1] as UnsubscribePollAnswerState).isChecked,
                )
                pollScreen.fireEvent(event)
                (answers[arg1] as UnsubscribePollAnswerState).isChecked = !checkedState.value
                checkedState.value = !checkedState.value
            }
            Unit
        }
        4 -> { val shownState = arg0 as MutableState<Boolean>
            val activeState = arg2 as MutableState<Boolean>
            val locals = arg3 as ScreenLocals
            // Set to true on every call. The first call with activeState false only activates;
            // later calls send PlayPauseClickEvent with arg1.
            shownState.value = true
            if (activeState.value) {
                locals.event(PlayPauseClickEvent(arg1))
            } else {
                activeState.value = true
            }
            Unit
        }
        else -> { val listState = arg0 as LazyListState
            val rowPairs = arg2 as ImmutableArray<Pair<Int, Int>>
            val keyFilter = arg3 as (Any?) -> Boolean
            // layoutInfo describes the last measured layout, so items scrolled in since then are
            // not counted.
            val layoutInfo = listState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            val visibleItems = ArrayList<LazyListItemInfo>()
            val itemIterator = visibleItemsInfo.iterator()
            while (itemIterator.hasNext()) {
                val element = itemIterator.next()
                // Only items whose key passes keyFilter are used for the count and the last index.
                if (keyFilter(element.key)) {
                    visibleItems.add(element)
                }
            }
            var visibleItemsCount = visibleItems.size
            val lastVisibleItem = visibleItems.lastOrNull()
            // Passes the last kept item's index, or -1 when none is kept, together with the row
            // pairs, and adds one to the row the helper returns.
            val rowIndex = findRealRowIndexForLiveSearch(lastVisibleItem?.index ?: -1, rowPairs.array) + 1
            // Returns the row only near the end or when rows are few. Example: arg1 = 10 and a row
            // of 9 gives 9 >= 9, so 9; a row of 4 with 3 kept items gives 4 < 9 and 10 >= 3, so 0.
            if (rowIndex >= arg1 - 1 || arg1 < visibleItemsCount) rowIndex else 0
        }
    }
}
