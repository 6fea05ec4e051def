/*
 * Builds one Plank preview from a single combination chosen by PlankGroup. The constructor
 * composes the title from the entry keys, while inflate applies the entry values to a new
 * UiKitPlank. Optional entries left null are omitted from the title and also left unset on the
 * plank.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitPlank
import ru.valvonex.uikit.generated.UiKitPlankTextVariation
import ru.valvonex.uikittest.UiKitTest

/**
 * @see PlankGroup
 */
internal class PlankTest(
    private val containerSize : Map.Entry<String, Int>,
    private val textVariation : UiKitPlankTextVariation?,
    private val rightVariation : Map.Entry<String, Int>,
    private val sidenoteStyle : Map.Entry<String, Int>?,
    private val asideWidthCanShrink : Map.Entry<String, Boolean>?,
    private val hasIcon : Map.Entry<String, Boolean>,
    private val aside : Map.Entry<String, String>?
) : UiKitTest() {

    override val title: String

    /**
     * The map value becomes the width: 272 for the fixed entry, or
     * ViewGroup.LayoutParams.WRAP_CONTENT for the other.
     */
    override val containerWidthDp: Int get() = containerSize.value

    init {
        // Keys are uppercased and null entries skipped. For example, a sidenote test reads
        // "containerSize=272, hasIcon=TRUE, rightVariation=SIDENOTE, sidenoteStyle=KIVI" followed
        // by its textVariation part, with no aside parts.
        title = buildString {
            append("containerSize=" + containerSize.key.uppercase())
            append(", hasIcon=" + hasIcon.key.uppercase())
            append(", rightVariation=" + rightVariation.key.uppercase())
            if (sidenoteStyle != null) {
                append(", sidenoteStyle=" + sidenoteStyle.key.uppercase())
            }
            if (textVariation != null) {
                append(", textVariation=" + textVariation.name.uppercase())
            }
            if (asideWidthCanShrink != null) {
                append(", asideWidthCanShrink=" + asideWidthCanShrink.key.uppercase())
            }
            if (aside != null) {
                append(", aside=" + aside.key.uppercase())
            }
        }
    }

    override fun inflate(context: Context, layout: FrameLayout): View {
        val plank = UiKitPlank(context)
        textVariation?.let { plank.textVariation = it }
        plank.rightVariation = rightVariation.value
        sidenoteStyle?.let { plank.sidenoteStyle = it.value }
        asideWidthCanShrink?.let { plank.asideWidthCanShrink = it.value }
        plank.hasIcon = hasIcon.value
        // The icon and the sidenote texts below are set in every case, whatever hasIcon and
        // rightVariation hold.
        plank.setIcon(R.drawable.uikit_revoke_64)
        plank.title = "Title with some useful information"
        plank.extra = "Extra with some useful information"
        plank.rightVariation = rightVariation.value
        aside?.let { it.value?.let { asideValue -> plank.aside = asideValue } }

        plank.sidenoteCaption = "test.user@mail.example"
        plank.sidenoteExtra = "confirmed"

        return plank
    }
}
