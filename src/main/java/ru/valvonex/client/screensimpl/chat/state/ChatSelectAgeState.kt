/*
 * Holds the state of a chat item for picking an age: month, year and an unselect flag, with
 * uniqueTag returned as its identity; copy() writes all four fields onto the object from
 * super.copy().
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatSelectAgeState() : ChatItemState(
    viewType = ChatRecyclerViewType.SELECT_AGE,
) {

    @JvmField
    @Value
    var month: Int = -1

    @JvmField
    @Value
    var year: Int = -1

    /**
     * уникальный id сообщения. Нужен для того, чтобы отличать одни сообщения от других одинаковых сообщений.
     *
     * Одинаковые - в смысле все поля в классе сообщения одинаковые.
     */
    @Value
    @JvmField
    var uniqueTag: String = ""

    /**
     * Requires uniqueTag; month and year default to -1, and canUnselectAge is not taken here, so
     * it stays false until set.
     */
    constructor(
        month: Int = -1,
        year: Int = -1,
        uniqueTag: String,
    ) : this() {
        this.month = month
        this.year = year
        this.uniqueTag = uniqueTag
    }

    @Value
    @JvmField
    var canUnselectAge: Boolean = false

    override fun provideUniqueTag(): String {
        return uniqueTag
    }

    override fun copy(): Any {
        // The cast fails unless super.copy() returns a ChatSelectAgeState.
        val copy = super.copy() as ChatSelectAgeState
        copy.month = month
        copy.year = year
        copy.canUnselectAge = canUnselectAge
        copy.uniqueTag = uniqueTag
        return copy
    }
}
