package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.ViewProperties
import ru.valvonex.uikit.compose.ComposeViewProperties

/**
 * @param blockPosition Номер блока в странице
 * @param position Номер кадра в блоке
 * @param viewProperties Геометрические свойства вьюшки
 * @param rocketUiId id для событий навигации
 */
open class BlockItemLongClickEvent(
    val blockPosition: Int,
    val position: Int,
    val viewProperties: ViewProperties,
    val rocketUiId: String = "long_tap",
) : ScreenEvent() {

    /**
     * Takes Compose geometry. toInt() cuts left and top to whole numbers (12.7 becomes 12). The
     * last two ViewProperties arguments are always 0, and rocketUiId keeps its default.
     */
    constructor(
        blockPosition: Int,
        position: Int,
        viewProperties: ComposeViewProperties,
    ) : this(
        blockPosition,
        position,
        ViewProperties(
            intArrayOf(viewProperties.left.toInt(), viewProperties.top.toInt()),
            viewProperties.width,
            viewProperties.height,
            0,
            0,
        )
    )
}
