/*
 * A one-argument function that takes a tab id and shows a toast reading "Click tab = " followed by
 * that id.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import ru.valvonex.utils.DebugUtils

private class TabsGroupTest1Handler(val group: TabsGroup, val context : Context) :
    Function1<Int, Unit> {

    /**
     * Reads only the context; the group passed to the constructor plays no part here.
     */
    override fun invoke(tabId: Int) {
        DebugUtils.toast(context, "Click tab = $tabId", false)
    }

}
