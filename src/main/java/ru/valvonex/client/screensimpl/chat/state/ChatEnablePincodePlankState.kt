/*
 * Chat row state for the enable-pincode plank, holding an optional profile state and a private tag
 * that only provideUniqueTag exposes. copy() adds both fields to the base copy, so the original
 * and the copy share the same profile object.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

class ChatEnablePincodePlankState : ChatItemState {
    @Value
    var profileStates: ChatProfileState? = null
    @Value
    private var uniqueTag = ""

    constructor() : super(ChatRecyclerViewType.ENABLE_PINCODE_PLANK)

    /**
     * With both defaults used, this gives the same state as the no-argument constructor: no
     * profile and an empty tag.
     */
    constructor(profileStates: ChatProfileState? = null, uniqueTag: String = "") : this() {
        this.profileStates = profileStates
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any = (super.copy() as ChatEnablePincodePlankState).apply {
        profileStates = this@ChatEnablePincodePlankState.profileStates
        uniqueTag = this@ChatEnablePincodePlankState.uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
