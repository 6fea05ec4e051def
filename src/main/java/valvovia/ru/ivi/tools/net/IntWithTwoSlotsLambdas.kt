/*
 * Stores two untyped slots, an Int and a classId; invoke casts the slots for the branch that
 * classId selects and uses arg1 as that branch's number. The branches cover a socket request
 * without a body, one serial descriptor per enum entry, click handlers that send screen events, a
 * toggle callback, and visible-range arithmetic for a lazy list and a lazy grid. As with any such
 * dispatch, slot types that don't match the chosen classId throw ClassCastException only when
 * invoke runs.
 */
package valvovia.ru.ivi.tools.net

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import java.io.OutputStream
import java.net.Socket
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ContentInfoExpandEvent
import ru.valvonex.client.screensimpl.audiotableofcontents.event.AudioTableOfContentsScreenEvents
import ru.valvonex.client.screensimpl.screenchoosechontentquality.event.ChooseContentQualityOptionClickEvent
import ru.valvonex.client.screensimpl.screenchoosecontentquality.ChooseContentQualityScreen
import ru.valvonex.client.screensimpl.screencontentcardnew.event.NewCreatorItemClickEvent
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.audiocontents.AudioContentItemState
import ru.valvonex.models.screen.state.choosecontentquality.QualityOption
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockItemState
import ru.valvonex.tools.net.parseHttpResponse

class IntWithTwoSlotsLambdas(
    val arg0: Any?,
    val arg1: Int,
    val arg2: Any?,
    val classId: Int,
) : () -> Any? {
    /**
     * Enum form: serialName goes into arg0, the descriptor into arg2, the entry count into arg1,
     * and classId is fixed to 1.
     */
    constructor(elementsCount: Int, serialName: String, enumDescriptor: EnumDescriptor) :
        this(serialName, elementsCount, enumDescriptor, 1)

    /**
     * Places the screen state in arg2, where the click branches read their item state.
     */
    constructor(arg0: Any?, state: ScreenState, arg1: Int, classId: Int) :
        this(arg0, arg1, state, classId)

    // classId selects which of the merged lambda bodies runs
    override fun invoke(): Any? = when (classId) {
        0 -> { val host = arg0 as String
            val request = arg2 as String
            // arg1 is the port, and only the UTF-8 request text is sent; use closes the socket
            // after parsing or on failure.
            Socket(host, arg1).use { socket ->
                val os: OutputStream = socket.getOutputStream()
                os.write(request.toByteArray(Charsets.UTF_8))
                os.flush()
                // Blocks until the peer closes the connection, because readText reads to the end
                // of the stream.
                socket.getInputStream().bufferedReader().use { parseHttpResponse(it.readText()) }
            }
        }
        1 -> { val serialName = arg0 as String
            val enumDescriptor = arg2 as EnumDescriptor
            // Builds arg1 OBJECT descriptors named serialName dot entry name. Example: serialName
            // E, names a and b, arg1 = 2 gives E.a and E.b; an arg1 larger than the number of
            // names throws.
            Array(arg1) { buildSerialDescriptor("$serialName.${enumDescriptor.names[it]}", StructureKind.OBJECT) }
        }
        2 -> { val locals = arg0 as ScreenLocals
            val itemState = arg2 as AudioContentItemState
            // The event carries the item's id and arg1.
            locals.event(AudioTableOfContentsScreenEvents.AudioItemClick(itemState.id, arg1))
            Unit
        }
        3 -> { val qualityScreen = arg0 as ChooseContentQualityScreen
            val option = arg2 as QualityOption
            qualityScreen.fireEvent(ChooseContentQualityOptionClickEvent(option.type, option.title, arg1))
            Unit
        }
        4 -> { val locals = arg0 as ScreenLocals
            val creatorState = arg2 as NewCreatorsBlockItemState
            locals.event(NewCreatorItemClickEvent(creatorState, arg1))
            Unit
        }
        5 -> { val locals = arg0 as ScreenLocals
            val expandedState = arg2 as MutableState<Boolean>
            // The event is sent before the local expanded flag flips, and it carries only arg1,
            // not the new flag.
            locals.event(ContentInfoExpandEvent(arg1))
            expandedState.value = !expandedState.value
            Unit
        }
        6 -> { val onToggle = arg0 as (Int, Boolean) -> Unit
            val isChecked = arg2 as () -> Boolean
            // isChecked is read at call time, so the callback gets the opposite of the latest
            // value for entry arg1.
            onToggle(arg1, !isChecked())
            Unit
        }
        7 -> { val listState = arg0 as LazyListState
            val keyFilter = arg2 as (Any?) -> Boolean
            val layoutInfo = listState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            val visibleItems = ArrayList<LazyListItemInfo>()
            val itemIterator = visibleItemsInfo.iterator()
            while (itemIterator.hasNext()) {
                val element = itemIterator.next()
                // Items whose key fails keyFilter take no part in the first or last index.
                if (keyFilter(element.key)) {
                    visibleItems.add(element)
                }
            }
            val firstVisibleItem = visibleItems.firstOrNull()
            // Both indices shift down by arg1. Kept indices 5..9 with arg1 = 2 give (3, 7); with
            // nothing kept both become -1 - arg1, so (-3, -3).
            Pair((firstVisibleItem?.index ?: -1) - arg1, (visibleItems.lastOrNull()?.index ?: -1) - arg1)
        }
        else -> { val gridState = arg0 as LazyGridState
            val keyFilter = arg2 as (Any?) -> Boolean
            val layoutInfo = gridState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            val visibleItems = ArrayList<LazyGridItemInfo>()
            val itemIterator = visibleItemsInfo.iterator()
            while (itemIterator.hasNext()) {
                val element = itemIterator.next()
                if (keyFilter(element.key)) {
                    visibleItems.add(element)
                }
            }
            var visibleItemsCount = visibleItems.size
            val lastVisibleIndex = visibleItems.lastOrNull()?.index ?: -1
            // The threshold counts back arg1 items from the grid's total, for example 50 items
            // with arg1 = 5 gives 45.
            val threshold = layoutInfo.totalItemsCount - arg1
            // Returns the threshold when the last kept index reaches it or when fewer items remain
            // than are visible. Index 46 gives 45; index 20 with 4 kept items gives 0.
            if (lastVisibleIndex >= threshold || threshold < visibleItemsCount) threshold else 0
        }
    }
}
