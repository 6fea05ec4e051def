package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Unlike TabsItemData, this holds no selection state. focusRequester has no default, so every item
 * must be given its own requester. An empty Modifier is used unless one is passed.
 */
@Stable
class TabsItemDataV2 constructor(
    val index: Int,
    val focusRequester: DpadFocusRequester,
    val modifier: Modifier = Modifier,
    /** Управление доступностью. */
    val isEnabled: Boolean = true,
    /** Иконка слева. */
    val leftIconImage: SoleaItem? = null,
    /** Текст (label). */
    val captionText: String? = null,
    /** Текст надстрочного элемента. */
    val superscriptText: String? = null,
    val superscriptStyleIn: DsSuperscript.Style.BaseStyle? = null,
    /** Иконка справа. */
    val iconImage: SoleaItem? = null,
    /** Стиль лампочки. */
    val bulbStyle: DsBulb.Style.BaseStyle? = null,
    /** Дополнительный текст. */
    val extraText: String? = null,
    /** Текстовый бейдж. */
    val textBadgeText: String? = null,
    val textBadgeStyle: DsTextBadge.Style.BaseStyle? = null,
    /** Показывать ли вкладку; скрытая вкладка не рисуется. */
    val isVisible: Boolean = true,
)
