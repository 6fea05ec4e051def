/*
 * Describes what a shelf tile shows in its badge slot: nothing, an image with an explicit height
 * and width, one subscription badge or a group of them, or a text badge.
 */
package ru.valvonex.uikit.compose.ds.bricktile

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The class is sealed, so a when over it can list every variant without an else branch.
 * SubscriptionBadges is not a data class, so two of its instances are equal only when they are the
 * same object.
 */
@Immutable
sealed class ShelfElement {
    /** Нет Badge.*/
    @Immutable
    data object None: ShelfElement()

    /**
     * Badge с картинкой.
     */
    @Immutable
    data class Image(
        val soleaItem: SoleaItem,
        val height: Dp,
        val width: Dp
    ): ShelfElement()

    /**
     * Единичный badge.
     * Цвет бейджа задается значением [badgeStyleIn].*/
    @Immutable
    data class SubscriptionBadge(
        val badgeStyleIn: DsSubscriptionBadge.Style.BaseStyle,
        val badgeBrandIn: DsSubscriptionBadge.Brand.BaseBrand,
        val badgeSizeIn: DsSubscriptionBadge.Size.BaseSize
    ): ShelfElement()

    /**
     * Группа бейджей [badges].*/
    @Immutable
    class SubscriptionBadges(
        val badges: Array<SubscriptionBadge>
    ): ShelfElement()

    /**
     * This text badge shows badgeText, with its size and style taken from the DsTextBadge base
     * tokens.
     */
    @Immutable
    data class TextBadge(
        val badgeText: String,
        val badgeSizeIn: DsTextBadge.Size.BaseSize,
        val badgeStyleIn: DsTextBadge.Style.BaseStyle
    ): ShelfElement()
}
