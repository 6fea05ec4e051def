/*
 * Shows one UiKitTextBadge with a given size and style, each passed as a name-to-value map entry.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.uikittest.UiKitTest

class TextBadgeGroupTest constructor(val size : Map.Entry<String, Int>, val style : Map.Entry<String, Int>) : UiKitTest() {

    /**
     * The key is upper-cased here, so a size key "m" and a style key "accent" give the title "size
     * M, style ACCENT".
     */
    override val title : String = "size ${size.key.uppercase()}, style ${style.key.uppercase()}"

    override fun inflate(context: Context, root : FrameLayout): View {
        val textBadge = UiKitTextBadge(context)
        // Only the entry values go to the badge; the keys are used just for the title and the
        // label.
        textBadge.setBadgeStyle(style.value);
        textBadge.setBadgeSize(size.value);
        // The label repeats both keys in lower case, for example "m accent".
        textBadge.text = "${size.key} ${style.key}".lowercase();
        return textBadge;
    }

}
