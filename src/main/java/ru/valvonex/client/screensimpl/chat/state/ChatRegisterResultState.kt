/*
 * Holds the state of a REGISTER_RESULT chat item built from a profile name, an avatar, a title,
 * extra text, a button action and a tag. The no-argument constructor fixes the view type and the
 * full one fills each field. copy duplicates the fields onto the parent's copy, and
 * provideUniqueTag returns the tag.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.processor.Value

class ChatRegisterResultState : ChatItemState {

    @Value
    @JvmField var profileName = ""
    @Value
    @JvmField var title = ""
    @Value
    @JvmField var extra = ""
    @Value
    @JvmField var profileAvatar: ProfileAvatar? = null
    @Value
    @JvmField var buttonAction: ChatButtonState.ButtonAction? = null
    @Value
    @JvmField var uniqueTag = ""

    constructor() : super(ChatRecyclerViewType.REGISTER_RESULT)

    /**
     * Only extra has a default, an empty string. To leave it out, buttonAction and uniqueTag must
     * be passed by name because they follow it.
     */
    constructor(
        profileName: String,
        profileAvatar: ProfileAvatar,
        title: String,
        extra: String = "",
        buttonAction: ChatButtonState.ButtonAction,
        uniqueTag: String,
    ) : this() {
        this.profileName = profileName
        this.profileAvatar = profileAvatar
        this.title = title
        this.extra = extra
        this.buttonAction = buttonAction
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any = (super.copy() as ChatRegisterResultState).apply {
        profileName = this@ChatRegisterResultState.profileName
        profileAvatar = this@ChatRegisterResultState.profileAvatar
        title = this@ChatRegisterResultState.title
        extra = this@ChatRegisterResultState.extra
        buttonAction = this@ChatRegisterResultState.buttonAction
        uniqueTag = this@ChatRegisterResultState.uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
