/*
 * Holds an interests selection chat item: the offered interests, the chosen ones and the unique
 * tag.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.processor.Value

class ChatSelectInterestsState : ChatItemState {

    @Value @JvmField var uniqueTag: String = ""
    @Value @JvmField var interests: List<CollectionInfo> = emptyList()
    /**
     * Each instance gets its own ArrayList, and the constructor fills it rather than replacing it.
     */
    @Value @JvmField var selectedInterests: ArrayList<CollectionItemState> = ArrayList()

    /**
     * Every constructor ends here, so each state has the interests view type (the one
     * ChatSelectInterestsHolder declares).
     */
    constructor() : super(ChatRecyclerViewType.SELECT_INTERESTS)

    override fun provideUniqueTag() = uniqueTag

    constructor(uniqueTag: String, interests: List<CollectionInfo> = emptyList(),
                selectedInterests: List<CollectionItemState> = emptyList()) : this() {
        this.uniqueTag = uniqueTag
        this.interests = interests
        // The selected items are copied into the owned list, so later changes to the caller's list
        // do not show here. interests, by contrast, keeps the reference it was given.
        this.selectedInterests.addAll(selectedInterests)
    }
}
