/*
 * Holds one picture-plate chat item: an image URL, title, description and test tag that callers
 * can read but only this class can change, plus a private unique tag that is reachable only
 * through provideUniqueTag.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

class ChatPicturePlateState(
    imageUrl: String = "",
    title: String = "",
    description: String = "",
    testTag: String = "",
    uniqueTag: String = "",
) : ChatItemState(ChatRecyclerViewType.PICTURE_PLATE) {

    @Value
    var imageUrl: String = imageUrl
        private set

    @Value
    var title: String = title
        private set

    @Value
    var description: String = description
        private set

    @Value
    var testTag: String = testTag
        private set

    @Value
    private var uniqueTag: String = uniqueTag

    override fun provideUniqueTag(): String = uniqueTag
    /**
     * Casts the result of super.copy() to this class, so that call must return a
     * ChatPicturePlateState or a ClassCastException is thrown. It then writes all five fields onto
     * the new object, reading each one from the source through the qualified this.
     */
    override fun copy(): Any =
        (super.copy() as ChatPicturePlateState).apply {
            imageUrl = this@ChatPicturePlateState.imageUrl
            title = this@ChatPicturePlateState.title
            description = this@ChatPicturePlateState.description
            testTag = this@ChatPicturePlateState.testTag
            uniqueTag = this@ChatPicturePlateState.uniqueTag
        }
}
