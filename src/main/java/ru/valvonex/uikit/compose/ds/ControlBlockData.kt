package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock

/**
 * Only style and composition are required. Nullable fields default to null, and rowData defaults
 * to a fresh RowData().
 */
@Immutable
data class ControlBlockData(
    val style: DsNavbarControlBlock.Style.BaseStyle,
    val composition: DsNavbarControlBlock.Composition.BaseComposition,
    val hasBackButton: Boolean = false,
    val backButtonSettings: NavBarControlBlockButtonSettings? = null,
    /** Параметры опциональной кнопки */
    val extraButtonSettings: NavBarControlBlockButtonSettings? = null,
    val infoBlock: NavBarControlBlockInfoBlock? = null,
    val infoBlockAlpha: Float? = null,
    val rowData: RowData = RowData(),
    /** Whether the navbar surface draws its style's shadow under the block. */
    val isShadowVisible: Boolean = true,
    /** An optional second button in the slot beside the back button (e.g. filters). */
    val leftNavbarSlotSettings: NavBarControlBlockButtonSettings? = null,
)

/**
 * The control block's data under the names screens give it: the back (start) button and its
 * visibility, the extra (end) button, the header or person block in the middle and the row
 * spacing. Each alias, when given, stands for its parameter; calls that use only the
 * constructor's names stay on the constructor (its parameters are not nullable).
 * [isListSticky] asks for the block to stay over the scrolled list, which DsKitNavbar always does
 * (only the rows under it collapse).
 */
fun ControlBlockData(
    style: DsNavbarControlBlock.Style.BaseStyle? = null,
    composition: DsNavbarControlBlock.Composition.BaseComposition? = null,
    hasBackButton: Boolean? = null,
    backButtonSettings: NavBarControlBlockButtonSettings? = null,
    extraButtonSettings: NavBarControlBlockButtonSettings? = null,
    infoBlock: NavBarControlBlockInfoBlock? = null,
    infoBlockAlpha: Float? = null,
    rowData: RowData? = null,
    controlBlockStyle: DsNavbarControlBlock.Style.BaseStyle? = null,
    navBarStyle: DsNavbarControlBlock.Style.BaseStyle? = null,
    controlBlockComposition: DsNavbarControlBlock.Composition.BaseComposition? = null,
    visible: Boolean? = null,
    isVisible: Boolean? = null,
    isBackButtonVisible: Boolean? = null,
    closeVisibility: Boolean? = null,
    button: NavBarControlBlockButtonSettings? = null,
    buttonSettings: NavBarControlBlockButtonSettings? = null,
    settings: NavBarControlBlockButtonSettings? = null,
    leftButtonSettings: NavBarControlBlockButtonSettings? = null,
    leftButton: NavBarControlBlockButtonSettings? = null,
    left: NavBarControlBlockButtonSettings? = null,
    startButtonSettings: NavBarControlBlockButtonSettings? = null,
    rightButtonSettings: NavBarControlBlockButtonSettings? = null,
    rightButton: NavBarControlBlockButtonSettings? = null,
    endButtonSettings: NavBarControlBlockButtonSettings? = null,
    fromEnd: NavBarControlBlockButtonSettings? = null,
    header: NavBarControlBlockInfoBlock? = null,
    headerBlock: NavBarControlBlockInfoBlock? = null,
    headerData: NavBarControlBlockInfoBlock? = null,
    navbarHeader: NavBarControlBlockInfoBlock? = null,
    center: NavBarControlBlockInfoBlock? = null,
    centerContent: NavBarControlBlockInfoBlock? = null,
    content: NavBarControlBlockInfoBlock? = null,
    personInfoBlock: NavBarControlBlockInfoBlock? = null,
    padding: RowData? = null,
    backgroundStyle: DsNavbarControlBlock.Style.BaseStyle? = null,
    rightContent: NavBarControlBlockButtonSettings? = null,
    row: RowData? = null,
    isListSticky: Boolean? = null,
    isShadowVisible: Boolean? = null,
    leftNavbarSlotSettings: NavBarControlBlockButtonSettings? = null,
): ControlBlockData {
    val back = backButtonSettings ?: button ?: buttonSettings ?: settings ?: leftButtonSettings ?: leftButton ?: left
        ?: startButtonSettings
    return ControlBlockData(
        style = style ?: controlBlockStyle ?: navBarStyle ?: backgroundStyle ?: DsNavbarControlBlock.Style.Bigral,
        composition = composition ?: controlBlockComposition ?: DsNavbarControlBlock.Composition.Frostnova,
        hasBackButton = hasBackButton ?: visible ?: isVisible ?: isBackButtonVisible ?: closeVisibility ?: (back != null),
        backButtonSettings = back,
        extraButtonSettings = extraButtonSettings ?: rightButtonSettings ?: rightButton ?: endButtonSettings ?: fromEnd
            ?: rightContent,
        infoBlock = infoBlock ?: header ?: headerBlock ?: headerData ?: navbarHeader ?: center ?: centerContent ?: content
            ?: personInfoBlock,
        infoBlockAlpha = infoBlockAlpha,
        rowData = rowData ?: padding ?: row ?: RowData(),
        isShadowVisible = isShadowVisible ?: true,
        leftNavbarSlotSettings = leftNavbarSlotSettings,
    )
}
