/*
 * Holds the layout and style values for a subscription bundle teaser in two sizes, goose and
 * nimty. Each nested object groups the values for one element: the items with their badge and
 * texts, the operator between items, and the result item with its strikeout text. Values that
 * depend on size are stored as functions of Size, which callers invoke with the chosen size; for
 * example, item.height(Size.goose) gives 40.dp. Colors, gravity strings and the operator offsets
 * do not depend on size, so they are plain values. Nothing changes after initialization, so the
 * values can be read in any order.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object VarSubscriptionBundleTeaser {
  /**
   * The two sizes that select every size-dependent value. Where the sizes differ, goose gives the
   * larger value, such as 40.dp against 32.dp for item height.
   */
  public enum class Size {
    goose,
    nimty,
  }
  
  /**
   * The root element carries no values of its own.
   */
  public object ROOT {
  }
  
  public object item {
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 40.dp
      Size.nimty -> 32.dp
      else -> 32.dp
    } }
  }
  
  /**
   * The badge is square in each size. Width and height are both 40.dp for goose and 32.dp for
   * nimty, the same as the item height.
   */
  public object itemBadge {
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 40.dp
      Size.nimty -> 32.dp
      else -> 32.dp
    } }
    public val offsetLeft: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 0.dp
      Size.nimty -> 0.dp
      else -> 0.dp
    } }
    /**
     * Only goose keeps an 8.dp gap after the badge; nimty has none.
     */
    public val offsetRight: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 8.dp
      Size.nimty -> 0.dp
      else -> 0.dp
    } }
    public const val gravityY: String = "center"
    /**
     * Maps the teaser size to the badge component's own Size, so goose renders the badge as alors
     * and nimty as okita.
     */
    public val msize: (Size) -> VarSubscriptionBadge.Size = {
         size -> when (size){
      Size.goose -> VarSubscriptionBadge.Size.alors
      Size.nimty -> VarSubscriptionBadge.Size.okita
      else -> VarSubscriptionBadge.Size.okita
    } }
    public val width: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 40.dp
      Size.nimty -> 32.dp
      else -> 32.dp
    } }
  }
  
  public object itemPrimaryRow {
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 24.dp
      Size.nimty -> 20.dp
      else -> 20.dp
    } }
    public val offsetBottom: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 0.dp
      Size.nimty -> 0.dp
      else -> 0.dp
    } }
  }
  
  public object itemPrimaryText {
    /**
     * copy(alpha = 1.0f) gives full opacity whatever alpha the design color carries. Every
     * textColor in this object does the same.
     */
    public val textColor: Color = DsColor.sofia.color.copy(alpha = 1.0f)
    public const val gravityY: String = "end"
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 24.dp
      Size.nimty -> 20.dp
      else -> 20.dp
    } }
    /**
     * Texts stay on a single line in both sizes.
     */
    public val lineCount: (Size) -> Int = {
         size -> when (size){
      Size.goose -> 1
      Size.nimty -> 1
      else -> 1
    } }
    public val offsetY: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 0.dp
      Size.nimty -> 0.dp
      else -> 0.dp
    } }
    /**
     * Primary text and operator text share typography in each size: melia for goose and clymenti
     * for nimty.
     */
    public val typo: (Size) -> DsTypo = {
         size -> when (size){
      Size.goose -> DsTypo.melia
      Size.nimty -> DsTypo.clymenti
      else -> DsTypo.clymenti
    } }
  }
  
  public object itemSecondaryText {
    public val textColor: Color = DsColor.axum.color.copy(alpha = 1.0f)
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 16.dp
      Size.nimty -> 16.dp
      else -> 16.dp
    } }
    public val lineCount: (Size) -> Int = {
         size -> when (size){
      Size.goose -> 1
      Size.nimty -> 1
      else -> 1
    } }
    public val typo: (Size) -> DsTypo = {
         size -> when (size){
      Size.goose -> DsTypo.kleodora
      Size.nimty -> DsTypo.kleodora
      else -> DsTypo.kleodora
    } }
  }
  
  public object itemTextBlock {
    // Text block is shown only for the large size
    public val exists: (Size) -> Boolean = {
         size -> when (size){
      Size.goose -> true
      Size.nimty -> false
      else -> false
    } }
    /**
     * The block height is the sum of the primary and secondary text heights: 24.dp + 16.dp = 40.dp
     * for goose and 20.dp + 16.dp = 36.dp for nimty.
     */
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 40.dp
      Size.nimty -> 36.dp
      else -> 36.dp
    } }
  }
  
  /**
   * The operator box is square, and its side matches the primary text height in each size: 24.dp
   * for goose and 20.dp for nimty.
   */
  public object operator {
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 24.dp
      Size.nimty -> 20.dp
      else -> 20.dp
    } }
    public val width: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 24.dp
      Size.nimty -> 20.dp
      else -> 20.dp
    } }
    public val offsetLeft: Dp = 4.dp
    /**
     * Initializers run from top to bottom, so offsetLeft is already 4.dp here. The operator
     * therefore gets equal 4.dp gaps on both sides, and changing offsetLeft changes both.
     */
    public val offsetRight: Dp = offsetLeft
  }
  
  public object operatorText {
    public val textColor: Color = DsColor.sofia.color.copy(alpha = 1.0f)
    public const val gravityX: String = "center"
    public val typo: (Size) -> DsTypo = {
         size -> when (size){
      Size.goose -> DsTypo.melia
      Size.nimty -> DsTypo.clymenti
      else -> DsTypo.clymenti
    } }
  }
  
  /**
   * The result item height matches the text block height in each size: 40.dp for goose and 36.dp
   * for nimty.
   */
  public object resultItem {
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 40.dp
      Size.nimty -> 36.dp
      else -> 36.dp
    } }
  }
  
  public object resultItemPrimaryRow {
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 24.dp
      Size.nimty -> 20.dp
      else -> 20.dp
    } }
    public val offsetBottom: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 0.dp
      Size.nimty -> 0.dp
      else -> 0.dp
    } }
  }
  
  public object resultItemPrimaryText {
    public val textColor: Color = DsColor.sofia.color.copy(alpha = 1.0f)
    public const val gravityY: String = "end"
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 24.dp
      Size.nimty -> 20.dp
      else -> 20.dp
    } }
    public val lineCount: (Size) -> Int = {
         size -> when (size){
      Size.goose -> 1
      Size.nimty -> 1
      else -> 1
    } }
    public val offsetY: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 0.dp
      Size.nimty -> 0.dp
      else -> 0.dp
    } }
    public val typo: (Size) -> DsTypo = {
         size -> when (size){
      Size.goose -> DsTypo.melia
      Size.nimty -> DsTypo.clymenti
      else -> DsTypo.clymenti
    } }
  }
  
  public object resultItemSecondaryText {
    public val textColor: Color = DsColor.axum.color.copy(alpha = 1.0f)
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 16.dp
      Size.nimty -> 16.dp
      else -> 16.dp
    } }
    public val lineCount: (Size) -> Int = {
         size -> when (size){
      Size.goose -> 1
      Size.nimty -> 1
      else -> 1
    } }
    public val typo: (Size) -> DsTypo = {
         size -> when (size){
      Size.goose -> DsTypo.kleodora
      Size.nimty -> DsTypo.kleodora
      else -> DsTypo.kleodora
    } }
  }
  
  /**
   * Strikeout text uses the same color, height and typography as the secondary text. It adds a
   * 6.dp gap after itself and a 1.dp vertical offset in both sizes.
   */
  public object resultItemStrikeoutText {
    public val textColor: Color = DsColor.axum.color.copy(alpha = 1.0f)
    public const val gravityY: String = "end"
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 16.dp
      Size.nimty -> 16.dp
      else -> 16.dp
    } }
    public val lineCount: (Size) -> Int = {
         size -> when (size){
      Size.goose -> 1
      Size.nimty -> 1
      else -> 1
    } }
    public val offsetRight: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 6.dp
      Size.nimty -> 6.dp
      else -> 6.dp
    } }
    public val offsetY: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 1.dp
      Size.nimty -> 1.dp
      else -> 1.dp
    } }
    public val typo: (Size) -> DsTypo = {
         size -> when (size){
      Size.goose -> DsTypo.kleodora
      Size.nimty -> DsTypo.kleodora
      else -> DsTypo.kleodora
    } }
  }
  
  /**
   * Uses the same 40.dp and 36.dp heights as itemTextBlock, but has no exists value.
   */
  public object resultItemTextBlock {
    public val height: (Size) -> Dp = {
         size -> when (size){
      Size.goose -> 40.dp
      Size.nimty -> 36.dp
      else -> 36.dp
    } }
  }
}
