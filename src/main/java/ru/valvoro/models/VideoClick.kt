/*
 * Turns an XML click element into a VideoClick: its trimmed text becomes the Uri, and its tag name
 * becomes the type.
 */
package ru.valvoro.models

import android.net.Uri
import java.util.Locale
import org.w3c.dom.Node
import ru.valvoro.extensions.text

class VideoClick(
    val type : ClickType,
    val clickUrl : Uri?
) {
    enum class ClickType {
        through,
        tracking,
        custom,
        nonlinearthrough
    }

    companion object {
        fun createFromXml(node : Node) : VideoClick {
            val value = node.text()?.trim()
            val clickUrl = Uri.parse(value)
            // Tag minus "Click", lowercased: ClickThrough gives through, NonLinearClickThrough
            // gives nonlinearthrough; unmatched names make valueOf throw.
            val clickType = ClickType.valueOf(
                node.nodeName.replace(
                    "Click",
                    ""
                ).lowercase(Locale.ROOT) )
            return VideoClick(clickType, clickUrl)
        }


    }
}
