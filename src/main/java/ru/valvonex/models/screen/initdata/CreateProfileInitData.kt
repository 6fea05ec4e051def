/*
 * Records where the create-profile screen was opened from, defaulting to
 * ChatInitData.From.WHATEVER; equality, hash and text form depend only on that value.
 */
package ru.valvonex.models.screen.initdata

class CreateProfileInitData(var from: ChatInitData.From = ChatInitData.From.WHATEVER) : ScreenInitData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateProfileInitData) return false
        if (from != other.from) return false
        return true
    }

    override fun hashCode(): Int {
        return from.hashCode()
    }

    override fun toString(): String {
        return "CreateProfileInitData(from=$from)"
    }
}
