/*
 * Row that carries the content and subscription flag for the seasons tabs and episode pagers.
 * Equality ignores the header item and requires the exact PlayerSeasonsRow class, so subclasses
 * never compare equal.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Row
import ru.valvonex.models.content.IContent

/**
 * Строка с табами с сезонами, под которыми находятся ViewPager'ы с эпизодами
 */
class PlayerSeasonsRow(headerItem: HeaderItem,
                       val content: IContent,
                       val hasActiveSubscription: Boolean
) : Row(headerItem) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (PlayerSeasonsRow::class.java != other?.javaClass) return false

        other as PlayerSeasonsRow

        if (content != other.content) return false
        if (hasActiveSubscription != other.hasActiveSubscription) return false

        return true
    }

    /**
     * Built from the same two fields equals compares, with the usual 31 multiplier, so equal rows
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + hasActiveSubscription.hashCode()
        return result
    }


}
