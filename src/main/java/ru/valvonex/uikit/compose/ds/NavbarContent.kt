/*
 * Models the content a navigation row can show as a closed set of variants, each holding
 * design-system settings for one widget kind. Every variant also passes its RowData up to the base
 * class, so code handling any row can read contentRowData without knowing the variant. Selection
 * state lives in MutableIntState objects the caller creates and shares, and focus requesters are
 * supplied as factory functions rather than instances.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableIntState
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsPersonInfoBlock
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.dskt.generated.organism.DsSimpleTileBlock
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.personinfoblock.PersonInfoAvatarSettings

/**
 * The base default for contentRowData is null, yet each variant below passes its own non-null
 * rowData, so a value built from these variants always has row data.
 */
@Immutable
sealed class NavbarContent(val contentRowData: RowData? = null) {
    /**
     * hasSubtitle is a separate flag from subtitle; both default to empty or false.
     */
    data class Header(
        val size: DsHeader.Size.BaseSize,
        val style: DsHeader.Style.BaseStyle,
        val textTruncateMode: DsHeader.TextTruncateMode.BaseTextTruncateMode,
        val textAlignMode: DsHeader.TextAlignMode.BaseTextAlignMode,
        val title: String = "",
        val subtitle: String = "",
        val hasSubtitle: Boolean = false,
        val rowData: RowData = RowData(),
    ) : NavbarContent(rowData)

    data class PersonInfo(
        val type: DsPersonInfoBlock.Type.BaseType,
        val title: String = "",
        val subtitle: String = "",
        val posterImageUrl: String? = null,
        val avatarSettings: PersonInfoAvatarSettings? = null,
        val focusRequester: (() -> DpadFocusRequester)? = null,
        val rowData: RowData = RowData(),
    ) : NavbarContent(rowData)

    /**
     * selectedIndex is required here and owned by the caller; onClick defaults to a no-op.
     */
    data class Tabs(
        val style: DsTabs.Style.BaseStyle,
        val variation: DsTabs.Variation.BaseVariation,
        val selectedIndex: MutableIntState,
        val items: ImmutableArray<TabsItemData>,
        val onClick: (Int) -> Unit = {},
        val onVisible: ((Boolean) -> Unit)? = null,
        val focusRequester: (() -> DpadFocusRequester)? = null,
        val shouldScrollItemToCenter: Boolean = false,
        val rowData: RowData = RowData(),
    ) : NavbarContent(rowData)

    /**
     * valueProgress is the only argument without a default; hover, buffer and titre values stay
     * null unless given.
     */
    data class Progress(
        val size: DsProgressBar.Size.BaseSize = DsProgressBar.Size.Akag,
        val style: DsProgressBar.Style.BaseStyle = DsProgressBar.Style.Agu,
        val direction: DsProgressBar.Direction.BaseDirection = DsProgressBar.Direction.LeftToRight,
        val valueProgress: Float,
        val hoverProgress: Float? = null,
        val bufferProgress: Float? = null,
        val isRoundingEnabled: Boolean = false,
        val titrePoint: Float? = null,
        val adPoints: ImmutableArray<Float>? = null,
        val rowData: RowData = RowData(),
    ) : NavbarContent(rowData)

    /**
     * equals and hashCode include the content lambda, so passing a new lambda instance generally
     * yields an unequal value.
     */
    data class CustomContent(
        val content: @Composable () -> Unit,
        val rowData: RowData = RowData(),
    ) : NavbarContent(rowData)

    /**
     * Unlike Tabs, selectedIndex is optional, and the focus factory takes an Int argument.
     */
    data class SimpleTileBlock(
        val size: DsSimpleTileBlock.Size.BaseSize,
        val items: ImmutableArray<SimpleTileItem>,
        val selectedIndex: MutableIntState? = null,
        val onClick: (Int) -> Unit = {},
        val focusRequesterInt: ((Int) -> DpadFocusRequester)? = null,
        val rowData: RowData = RowData(),
    ) : NavbarContent(rowData)
}
