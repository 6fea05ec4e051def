package ru.valvonex.client.screensimpl.chat.extensions

import android.util.Log
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.mapi.result.RequestResult

/**
 * Every item must be a RequestResult holding a ChatStateMachineAnswer or null; a null answer is
 * logged and function is skipped.
 */
internal fun <T : Any> Observable<T>.handleState(
    function: (ChatStateMachineRepository.State) -> Unit
): Observable<T> = this.doOnNext {
    val stateMachineAnswer = (it as RequestResult<*>).get() as ChatStateMachineAnswer?
    if (stateMachineAnswer == null) Log.e("ivi chat", "stateMachineAnswer is null")
    else function(stateMachineAnswer.currentState)
}

/** [handleState] in call form, as the interactors write it: handleState(observable) { state -> }. */
@JvmName("handleStateOf")
internal fun <T : Any> handleState(
    observable: Observable<T>,
    function: (ChatStateMachineRepository.State) -> Unit
): Observable<T> = observable.handleState(function)

internal fun ArrayList<ChatItemState>.updateChatItem(
    enum: Enum<*>,
    function: (ChatItemState) -> Unit
) {
    // the last matching item is updated
    var index = -1
    for (i in indices) {
        if (this[i].provideUniqueTag() == enum.getUid()) {
            index = i
        }
    }
    if (index >= 0) {
        // function edits this copy, which then replaces the item at index.
        val chatItem = this[index].copy() as ChatItemState
        function(chatItem)
        this[index] = chatItem
    }
}

/**
 * [updateChatItem] for a function written for one item type: the item with the enum's tag must be
 * of that type, or the cast throws.
 */
@JvmName("updateTypedChatItem")
internal fun <T : ChatItemState> ArrayList<ChatItemState>.updateChatItem(
    enum: Enum<*>,
    function: (T) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    updateChatItem(enum) { function(it as T) }
}

internal fun ArrayList<ChatItemState>.setDefaultState(enum: Enum<*>) {
    // Unlike updateChatItem, every matching item is reset, not just the last.
    for (i in this.withIndex()) {
        if (i.value.provideUniqueTag() == enum.getUid()) {
            this[i.index] = (i.value.copy() as ChatItemState).apply {
                isLoading = false
                isError = false
            }
        }
    }
}

internal fun ArrayList<ChatItemState>.setErrorState(enum: Enum<*>) {
    for (i in this.withIndex()) {
        if (i.value.provideUniqueTag() == enum.getUid()) {
            this[i.index] = (i.value.copy() as ChatItemState).apply {
                isLoading = false
                isError = true
            }
        }
    }
}

internal fun ArrayList<ChatItemState>.containsElement(enum: Enum<*>): Boolean {
    for (item in this) {
        if (item.provideUniqueTag() == enum.getUid()) {
            return true
        }
    }
    return false
}

internal fun MutableList<ChatItemState>.removeBubbles(
    vararg providers: Enum<*>
) {
    // Removes every item matching any given enum; no enums leaves the list unchanged.
    for (e in providers) {
        this.removeAll {
            it.provideUniqueTag() == e.getUid()
        }
    }
}

/** The same removal for the bubble types given as one array. */
@JvmName("removeBubblesOfTypes")
internal fun MutableList<ChatItemState>.removeBubbles(types: Array<out Enum<*>>) {
    removeBubbles(*types)
}

/** The same removal, with the list passed first, as the scenario steps write it. */
@JvmName("removeBubblesFrom")
internal fun removeBubbles(chatItems: ArrayList<ChatItemState>, vararg providers: Enum<*>) {
    chatItems.removeBubbles(*providers)
}

/** The same removal, with the list passed first and the bubble types as one array. */
@JvmName("removeBubblesOfTypesFrom")
internal fun removeBubbles(chatItems: ArrayList<ChatItemState>, types: Array<out Enum<*>>) {
    chatItems.removeBubbles(*types)
}

/**
 * For AdditionalScreenType.TERM_OF_USE this gives
 * "ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent$AdditionalScreenTypeTERM_OF_USE".
 */
internal fun Enum<*>.getUid(): String {
    val enumClass: Class<*> = javaClass.let { if (it.isEnum) it else it.superclass }
    return enumClass.name + this.name
}

/** [getUid] in call form, as the item providers and handlers write it: getUid(ITEM). */
@JvmName("getUidOf")
internal fun getUid(item: Enum<*>): String = item.getUid()

/** The same unique tag as [getUid], read as a property. */
@get:JvmName("uidOf")
internal val Enum<*>.uid: String
    get() = getUid()

/** A copy of the screen state with the whole screen's loading flag set. */
internal fun ChatScreenState.setScreenLoadingState(isLoading: Boolean): ChatScreenState =
    (this.copy() as ChatScreenState).apply { this.isLoading = isLoading }

internal fun ChatScreenState.setItemLoadingState(position: Int): ChatScreenState {
    val newItems = Array(this.items.size) {
        // An out-of-range position leaves every item as it was.
        if (it == position) {
            (this.items[it].copy() as ChatItemState).apply {
                isEnabled = false
                isLoading = true
                isError = false
                isFocused = false
            }
        } else {
            this.items[it]
        }
    }
    return (this.copy() as ChatScreenState).apply {
        items = newItems
        isBatchesEnd = true
        hasLoadingBubbles = true
    }
}
