/*
 * Mapped program category with non-null string fields; emptyCategory returns one with all fields
 * empty.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Category(
    val categoryIdInContractorEpg: String,
    val id: String,
    val title: String,
) {
    companion object {
        fun emptyCategory() = Category("", "", "")
    }
}
