/*
 * Holds one CODE_INPUT chat row: the text entered, how many elements the input has, whether it is
 * a password or an SMS code, and the identifying tag. The full constructor runs the no-arg one for
 * the view type, then sets the five @Value fields. copy() re-assigns those five onto the base
 * copy.
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatCodeInputState : ChatItemState {
    override fun provideUniqueTag(): String = uniqueTag

    @Value
    @JvmField
    var inputText: String = ""

    @Value
    @JvmField
    var countElements = DEFAULT_COUNT_ELEMENTS

    @Value
    @JvmField
    var uniqueTag: String = ""

    @Value
    @JvmField
    var isPassword: Boolean = false

    @Value
    @JvmField
    var isSmsCode: Boolean = false

    /**
     * Set once the code is typed in full and the holder hides the soft keyboard.
     */
    @JvmField
    var isKeyboardHidden: Boolean = false

    fun setKeyboardState(isHidden: Boolean) {
        isKeyboardHidden = isHidden
    }

    constructor() : super(ChatRecyclerViewType.CODE_INPUT)

    constructor(
            uniqueTag: String,
            inputText: String = "",
            countElements: Int = DEFAULT_COUNT_ELEMENTS,
            isPassword: Boolean = false,
            isSmsCode: Boolean = false
    ) : this() {
        this.inputText = inputText
        this.countElements = countElements
        this.uniqueTag = uniqueTag
        this.isPassword = isPassword
        this.isSmsCode = isSmsCode
    }

    override fun copy(): Any {
        val newState = super.copy() as ChatCodeInputState
        newState.inputText = inputText
        newState.countElements = countElements
        newState.isSmsCode = isSmsCode
        newState.isPassword = isPassword
        newState.uniqueTag = uniqueTag
        return newState
    }

    /**
     * The field initializer and the full constructor both use this default, so the two ways of
     * creating the state start from the same count.
     */
    companion object {
        const val DEFAULT_COUNT_ELEMENTS = 6
    }
}
