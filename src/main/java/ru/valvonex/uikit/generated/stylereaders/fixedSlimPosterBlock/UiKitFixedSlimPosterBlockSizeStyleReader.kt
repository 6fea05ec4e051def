/*
 * Pulls the size settings of a fixed slim poster block from the UiKitFixedSlimPosterBlock styled
 * attributes. These cover overall width, poster width and height, the text section offset and
 * paddings, line limits and typography references for title, second title and extra text, a poster
 * type reference and two title flags. readStyled fills the public fields by fixed index from the
 * TypedArray it receives. Every field stays at its initial 0 or false until then, and readCommon
 * contributes nothing.
 */
package ru.valvonex.uikit.generated.stylereaders.fixedSlimPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

public class UiKitFixedSlimPosterBlockSizeStyleReader(context: Context): StyleReader(context, R.styleable.UiKitFixedSlimPosterBlock) {
    /**
     * Line count fields come from getInteger, while the typo fields and posterType come from
     * getResourceId. In both cases 0 means the style did not provide the value, and since 0 is
     * never a valid resource id, callers can test for it before resolving a reference.
     */
    public var extraLineCountMax: Int = 0
    public var extraTypo: Int = 0
    /**
     * Both flags default to false, so a style that omits them reads as false.
     */
    public var hasSecondTitle: Boolean = false
    public var hasTitle: Boolean = false
    public var posterHeight: Int = 0
    public var posterType: Int = 0
    public var posterWidth: Int = 0
    public var secondTitleLineCountMax: Int = 0
    public var secondTitleTypo: Int = 0
    public var textSectionOffsetTop: Int = 0
    public var textSectionPadBottom: Int = 0
    public var textSectionPadTop: Int = 0
    public var textSectionPadX: Int = 0
    public var titleLineCountMax: Int = 0
    public var titleTypo: Int = 0
    public var width: Int = 0

    override fun readCommon(context: Context, resources: Resources) {
    }

    /**
     * Each read sits in its own try block, and a failure is reported by field name through
     * Assert.fail without assigning that field. getInteger throws when the attribute is present
     * but holds a non-integer value; it does not quietly return the default in that case.
     */
    override fun readStyled(styledAttrs: TypedArray): Unit {
        try { styledAttrs.getDimensionPixelSize(7, 0) } catch (e: Exception) { Assert.fail("Can't read field: extraItemGapX:extraItemGapX", e) }
        try { extraLineCountMax = styledAttrs.getInteger(8, 0) } catch (e: Exception) { Assert.fail("Can't read field: extraLineCountMax:extraLineCountMax", e) }
        try { extraTypo = styledAttrs.getResourceId(9, 0) } catch (e: Exception) { Assert.fail("Can't read field: extraTypo:extraTypo", e) }
        try { hasSecondTitle = styledAttrs.getBoolean(17, false) } catch (e: Exception) { Assert.fail("Can't read field: hasSecondTitle:hasSecondTitle", e) }
        try { hasTitle = styledAttrs.getBoolean(19, false) } catch (e: Exception) { Assert.fail("Can't read field: hasTitle:hasTitle", e) }
        try { styledAttrs.getDimensionPixelSize(29, 0) } catch (e: Exception) { Assert.fail("Can't read field: noPhotoPosterHeight:noPhotoPosterHeight", e) }
        try { styledAttrs.getDimensionPixelSize(30, 0) } catch (e: Exception) { Assert.fail("Can't read field: noPhotoPosterWidth:noPhotoPosterWidth", e) }
        try { posterHeight = styledAttrs.getDimensionPixelSize(31, 0) } catch (e: Exception) { Assert.fail("Can't read field: posterHeight:posterHeight", e) }
        try { posterType = styledAttrs.getResourceId(32, 0) } catch (e: Exception) { Assert.fail("Can't read field: posterType:posterType", e) }
        try { styledAttrs.getString(33) } catch (e: Exception) { Assert.fail("Can't read field: posterTypeKey:posterTypeKey", e) }
        try { posterWidth = styledAttrs.getDimensionPixelSize(34, 0) } catch (e: Exception) { Assert.fail("Can't read field: posterWidth:posterWidth", e) }
        try { secondTitleLineCountMax = styledAttrs.getInteger(37, 0) } catch (e: Exception) { Assert.fail("Can't read field: secondTitleLineCountMax:secondTitleLineCountMax", e) }
        try { styledAttrs.getDimensionPixelOffset(38, 0) } catch (e: Exception) { Assert.fail("Can't read field: secondTitleOffsetBottom:secondTitleOffsetBottom", e) }
        try { secondTitleTypo = styledAttrs.getResourceId(39, 0) } catch (e: Exception) { Assert.fail("Can't read field: secondTitleTypo:secondTitleTypo", e) }
        // textSectionOffsetTop uses getDimensionPixelOffset, which truncates instead of rounding
        // and sets no one-pixel minimum. So 10.6px gives 10 and 0.3px gives 0, where the
        // getDimensionPixelSize paddings below would give 11 and 1.
        try { textSectionOffsetTop = styledAttrs.getDimensionPixelOffset(43, 0) } catch (e: Exception) { Assert.fail("Can't read field: textSectionOffsetTop:textSectionOffsetTop", e) }
        try { textSectionPadBottom = styledAttrs.getDimensionPixelSize(44, 0) } catch (e: Exception) { Assert.fail("Can't read field: textSectionPadBottom:textSectionPadBottom", e) }
        try { textSectionPadTop = styledAttrs.getDimensionPixelSize(45, 0) } catch (e: Exception) { Assert.fail("Can't read field: textSectionPadTop:textSectionPadTop", e) }
        try { textSectionPadX = styledAttrs.getDimensionPixelSize(46, 0) } catch (e: Exception) { Assert.fail("Can't read field: textSectionPadX:textSectionPadX", e) }
        try { titleLineCountMax = styledAttrs.getInteger(48, 0) } catch (e: Exception) { Assert.fail("Can't read field: titleLineCountMax:titleLineCountMax", e) }
        try { styledAttrs.getDimensionPixelOffset(49, 0) } catch (e: Exception) { Assert.fail("Can't read field: titleOffsetBottom:titleOffsetBottom", e) }
        try { titleTypo = styledAttrs.getResourceId(50, 0) } catch (e: Exception) { Assert.fail("Can't read field: titleTypo:titleTypo", e) }
        // width is in whole pixels like posterWidth and posterHeight, and an unset attribute
        // leaves it at 0.
        try { width = styledAttrs.getDimensionPixelSize(57, 0) } catch (e: Exception) { Assert.fail("Can't read field: width:width", e) }
    }
}
