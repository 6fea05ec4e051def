/*
 * Builds a three-row interest picker inside a chat item. bindState spreads the state's interests
 * over three new adapters and pre-checks those whose ids appear in state.selectedInterests. A
 * click in any row reloads all three adapters through refreshAdapters, passing the clicked
 * position only to that row. Then addToSelected updates state.selectedInterests and fires a
 * CollectionClickEvent on the bus. The same selected list both seeds the checks and records each
 * click, so binding again with the same state shows the picks made so far.
 */
package ru.valvonex.client.screensimpl.chat.holders

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import android.view.View

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.adapter.ChatSelectCollectionItemAdapter
import ru.valvonex.client.screensimpl.chat.events.CollectionClickEvent
import ru.valvonex.client.screensimpl.chat.state.ChatSelectInterestsState
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatSelectInterestsLayoutBinding
import ru.valvonex.utils.ViewUtils

class ChatSelectInterestsHolder(
    layoutBinding: ChatSelectInterestsLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatSelectInterestsLayoutBinding, ChatSelectInterestsState>(layoutBinding, chatRecyclerItemAnimator) {

    companion object {
        @JvmStatic
        val viewType = ChatRecyclerViewType.SELECT_INTERESTS
    }
    override fun isSnapped(): Boolean? = false

    public override fun bindState(layoutBinding: ChatSelectInterestsLayoutBinding, state: ChatSelectInterestsState) {
        val interests = state.interests
        // Fresh adapters are made on each bind, so no row keeps items from an earlier state.
        val chatSelectCollectionItemAdapter1= ChatSelectCollectionItemAdapter(0)
        val chatSelectCollectionItemAdapter2= ChatSelectCollectionItemAdapter(0)
        val chatSelectCollectionItemAdapter3= ChatSelectCollectionItemAdapter(0)

        ViewUtils.applyAdapter(LayoutBinding.list1, chatSelectCollectionItemAdapter1)
        ViewUtils.applyAdapter(LayoutBinding.list2, chatSelectCollectionItemAdapter2)
        ViewUtils.applyAdapter(LayoutBinding.list3, chatSelectCollectionItemAdapter3)

        val collectionItems1 = ArrayList<CollectionItemState>()
        val collectionItems2 = ArrayList<CollectionItemState>()
        val collectionItems3 = ArrayList<CollectionItemState>()
        // Only ids are collected, so createCollectionItemState checks an interest by matching its
        // id, not by object identity.
        val selectedIds = ArrayList<Int>()
        for (ci in state.selectedInterests) {
            selectedIds.add(ci.id)
        }
        // Interests are spread over the three rows one after another
        for (i in 0 until interests.size step 3) {
            // Round-robin by index: with 7 interests, row 1 gets 0, 3 and 6, row 2 gets 1 and 4,
            // and row 3 gets 2 and 5. Row 1 is therefore never shorter than the others.
            collectionItems1.add(createCollectionItemState(interests[i], selectedIds))
            if (i + 1 < interests.size) {
                collectionItems2.add(createCollectionItemState(interests[i + 1], selectedIds))
            }
            if (i + 2 < interests.size) {
                collectionItems3.add(createCollectionItemState(interests[i + 2], selectedIds))
            }
        }

        // Each adapter receives its own array. Every click listener hands all three arrays to
        // refreshAdapters and its own array to addToSelected, so both calls work on the same item
        // objects.
        val collectionItemStates1 = collectionItems1.toTypedArray()
        val collectionItemStates2 = collectionItems2.toTypedArray()
        val collectionItemStates3 = collectionItems3.toTypedArray()

        // A click in row 1 passes its position as firstPos, and the other two rows keep their -1
        // default.
        chatSelectCollectionItemAdapter1.setStates(collectionItemStates1, BaseLoadableAdapter.OnItemClickListener { position ->
            refreshAdapters(chatSelectCollectionItemAdapter1,
                    chatSelectCollectionItemAdapter2,
                    chatSelectCollectionItemAdapter3, collectionItemStates1,
                    collectionItemStates2, collectionItemStates3,
                    position)

            // Runs after refreshAdapters, so the isChecked it reads is whatever that reload left
            // on the clicked item.
            addToSelected(collectionItemStates1, position, state)
        })
        chatSelectCollectionItemAdapter2.setStates(collectionItemStates2, BaseLoadableAdapter.OnItemClickListener { position ->
            refreshAdapters(chatSelectCollectionItemAdapter1, chatSelectCollectionItemAdapter2, chatSelectCollectionItemAdapter3, collectionItemStates1,
                    collectionItemStates2, collectionItemStates3,
                    secondPos = position)

            addToSelected(collectionItemStates2, position, state)
        })
        chatSelectCollectionItemAdapter3.setStates(collectionItemStates3, BaseLoadableAdapter.OnItemClickListener { position ->
            refreshAdapters(chatSelectCollectionItemAdapter1, chatSelectCollectionItemAdapter2, chatSelectCollectionItemAdapter3, collectionItemStates1,
                    collectionItemStates2, collectionItemStates3,
                    thirdPos = position)

            addToSelected(collectionItemStates3, position, state)
        })
    }

    public override fun createClicksCallbacks(layoutBinding: ChatSelectInterestsLayoutBinding) {
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun recycleViews(layoutBinding: ChatSelectInterestsLayoutBinding) {
    }

    /**
     * Reloads all three rows from their arrays, each with its own selected position. For example,
     * a click on row 2 at position 4 gives (-1, 4, -1), with the defaults filling the rows that
     * were not clicked.
     */
    fun refreshAdapters(chatSelectCollectionItemAdapter1: ChatSelectCollectionItemAdapter,
                                chatSelectCollectionItemAdapter2: ChatSelectCollectionItemAdapter,
                                chatSelectCollectionItemAdapter3: ChatSelectCollectionItemAdapter,
                                items1: Array<CollectionItemState>, items2: Array<CollectionItemState>,
                                items3: Array<CollectionItemState>,
                                firstPos: Int = -1, secondPos: Int = -1, thirdPos: Int = -1) {
        chatSelectCollectionItemAdapter1.setItemsWithSelectedPosition(items1, firstPos,false)
        chatSelectCollectionItemAdapter2.setItemsWithSelectedPosition(items2, secondPos,false)
        chatSelectCollectionItemAdapter3.setItemsWithSelectedPosition(items3, thirdPos,false)
    }

    /**
     * Keeps the state's selected list in step with the clicked item. When the item is unchecked,
     * the entry with the same id is removed; otherwise the item itself is added. The event then
     * carries the item's title, id and checked flag.
     */
    fun addToSelected(items: Array<CollectionItemState>, clickedPosition: Int, state: ChatSelectInterestsState) {
        val collectionItemState = items[clickedPosition]

        if (!collectionItemState.isChecked) {
            val selectedInterests = state.selectedInterests
            val index = selectedInterests.indexOfFirst { it.id == collectionItemState.id }
            selectedInterests.removeAt(index)
        } else {
            state.selectedInterests.add(collectionItemState)
        }

        bus.fireEvent(CollectionClickEvent(collectionItemState.title, collectionItemState.id, collectionItemState.isChecked))
    }

    /**
     * Copies the id and title and takes the first image's URL, so each interest needs at least one
     * image. The item is checked when its id is among selectedIds.
     */
    fun createCollectionItemState(interest: CollectionInfo, selectedIds: List<Int>): CollectionItemState {
        val collectionItem = CollectionItemState()
        collectionItem.id = interest.id
        collectionItem.title = interest.title
        collectionItem.imageUrl = interest.images[0].url
        val isChecked = selectedIds.contains(interest.id)
        collectionItem.isChecked = isChecked
        return collectionItem
    }
}
