/*
 * Holds the state of a chat item for choosing an avatar from a list, with the chosen index and
 * whether it may be unselected; selectedAvatarState maps the index to an item, and copy() writes
 * all four fields onto the object from super.copy().
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatSelectAvatarState() : ChatItemState(
    viewType = ChatRecyclerViewType.SELECT_AVATAR,
) {

    @JvmField
    @Value
    var selectedAvatarIndex: Int = -1

    @Value
    @JvmField
    var uniqueTag: String = ""

    constructor(uniqueTag: String) : this() {
        this.uniqueTag = uniqueTag
    }

    @Value
    @JvmField
    var canUnselectAvatar: Boolean = false

    @Value
    @JvmField
    var avatars: Array<ProfileAvatarItemState> = emptyArray()

    override fun provideUniqueTag(): String {
        return uniqueTag
    }

    override fun copy(): Any {
        val copy = super.copy() as ChatSelectAvatarState
        copy.selectedAvatarIndex = selectedAvatarIndex
        copy.canUnselectAvatar = canUnselectAvatar
        copy.uniqueTag = uniqueTag
        // Assigns the same array, so the copy and the original share it.
        copy.avatars = avatars
        return copy
    }

    /**
     * Null when the index is out of range: with two avatars, index 1 gives the second item, while
     * -1 or 2 give null.
     */
    val selectedAvatarState: ProfileAvatarItemState?
        get() = if (selectedAvatarIndex >= 0 && avatars.size > selectedAvatarIndex) {
            avatars[selectedAvatarIndex]
        } else null
}
