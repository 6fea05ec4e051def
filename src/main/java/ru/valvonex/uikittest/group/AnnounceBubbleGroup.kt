/*
 * Builds two samples of the announce bubble with the bertha style, one inflated from a test-app
 * layout and one built in code, so the two can be compared. Both share the same grid settings in
 * their container annotation.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup

import ru.valvonex.uikit.UiKitAnnounceBubble
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.R
import ru.valvonex.uikittest.annotation.DesignTest
import ru.valvonex.uikittest.annotation.DesignTestContainer

class AnnounceBubbleGroup : BaseUiKitTestGroup("AnnounceBubble", "\"Продающая\" плашка с заголовком, описанием и опциональной картинкой") {

    @DesignTest(title = "AnnounceBubble with style = bertha from xml")
    @DesignTestContainer(gridColumns = 2, gridType = 1)
    fun test1(context: Context, root: ViewGroup): View {
        return inflate(context, R.layout.announce_bubble_test, root, false)
    }

    @DesignTest(title = "AnnounceBubble with style = bertha from code")
    @DesignTestContainer(gridColumns = 2, gridType = 1)
    fun test8(context: Context, root: ViewGroup): UiKitAnnounceBubble {
        // The style is applied by wrapping the context in a ContextThemeWrapper, not passed to the
        // constructor. The kit's R is written out in full because the imported R is the test app's
        // own.
        val announceBubble = UiKitAnnounceBubble(ContextThemeWrapper(context, ru.valvonex.uikit.R.style.bertha))
        announceBubble.setTitle("Заголовок из кода")
        announceBubble.setDescription("Да-да, этот великолепный элемент UiKit-а инициализирован со стилем Bertha прямо из кода. Других стилей пока нет")
        announceBubble.setImage(ru.valvonex.uikit.R.drawable.ui_kit_applelogo_white)
        return announceBubble
    }

}
