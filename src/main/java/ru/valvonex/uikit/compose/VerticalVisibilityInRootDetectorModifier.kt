package ru.valvonex.uikit.compose

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import ru.valvonex.utils.Assert

/**
 * Модификатор, проверяющий находится ли элемент в границах root-контейнера.
 *
 * Высота элемента считается с учетом вертикальных отступов:
 *  - effectiveItemHeight = itemHeight - paddingBottom - paddingTop
 *
 * Границы элемента считаются так:
 *  - itemTop = positionInRoot().y - systemBarsHeight + paddingTop + heightFraction
 *  - itemBottom = positionInRoot().y + itemHeight - paddingBottom - heightFraction
 *
 * где heightFraction = effectiveItemHeight - [fraction] * effectiveItemHeight.
 * Элемент считается видимым, если itemTop >= 0 и itemBottom <= [rootContainerHeight].
 *
 * @param rootContainerHeight общая высота root-контейнера
 * @param paddingTop вертикальный отступ сверху
 * @param paddingBottom вертикальный отступ снизу
 * @param systemBarsHeight общая высота системных бар (вычитается из верхней границы элемента)
 * @param fraction доля effectiveItemHeight, используемая при расчете heightFraction
 */
internal class VerticalVisibilityInRootDetectorModifier(
    private val rootContainerHeight: Float,
    private val paddingTop: Float,
    private val paddingBottom: Float,
    private val systemBarsHeight: Float,
    private val fraction: Float,
    private val onValueUpdated: (Boolean) -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit,
) : OnGloballyPositionedModifier, InspectorValueInfo(inspectorInfo) {
    /**
     * Checked once at construction: paddings, bars height and root height must be non-negative,
     * and fraction must be in (0, 1].
     */
    init {
        Assert.assertTrue(
            paddingTop >= 0f &&
                    systemBarsHeight >= 0f &&
                    paddingBottom >= 0f &&
                    rootContainerHeight >= 0f &&
                    fraction > 0f && fraction <= 1f
        )
    }

    /**
     * onValueUpdated is compared with !=, so two lambda instances that differ make the modifiers
     * unequal even when every number matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VerticalVisibilityInRootDetectorModifier

        if (rootContainerHeight != other.rootContainerHeight) return false
        if (paddingTop != other.paddingTop) return false
        if (paddingBottom != other.paddingBottom) return false
        if (systemBarsHeight != other.systemBarsHeight) return false
        if (fraction != other.fraction) return false
        if (onValueUpdated != other.onValueUpdated) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal modifiers always share a hash.
     */
    override fun hashCode(): Int {
        var result = rootContainerHeight.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        result = 31 * result + systemBarsHeight.hashCode()
        result = 31 * result + fraction.hashCode()
        result = 31 * result + onValueUpdated.hashCode()
        return result
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        val itemHeight = coordinates.size.height.toFloat()
        val effectiveItemHeight = itemHeight - paddingBottom - paddingTop

        // With fraction 1 this is 0, so the whole effective height must fit. Smaller fractions
        // shrink the checked band from both edges.
        val heightFraction = effectiveItemHeight - fraction * effectiveItemHeight

        val positionY = coordinates.positionInRoot().y
        // Worked example: height 200, paddings 10 and 10, fraction 0.5, y 100, bars 24. Effective
        // height 180, heightFraction 90, itemTop = 100 - 24 + 10 + 90 = 176.
        val itemTop = positionY - systemBarsHeight + paddingTop + heightFraction
        // Same example: itemBottom = 100 + 200 - 10 - 90 = 200. With root height 800 the item
        // counts as displayed.
        val itemBottom = positionY + itemHeight - paddingBottom - heightFraction

        val isDisplayed = itemTop >= 0 &&
                itemBottom <= rootContainerHeight

        // Called on every global positioning pass, even when the result has not changed.
        onValueUpdated(isDisplayed)
    }
}
