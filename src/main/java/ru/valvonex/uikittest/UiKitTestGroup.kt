/*
 * Contract for a titled, subtitled group holding an ordered list of tests.
 */
package ru.valvonex.uikittest

import java.util.ArrayList

interface UiKitTestGroup {
    val title: String

    val subtitle: String

    val tests: ArrayList<UiKitTest>
}
