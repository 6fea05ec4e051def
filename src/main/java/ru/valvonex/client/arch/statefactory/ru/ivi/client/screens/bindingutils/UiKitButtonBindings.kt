/*
 * Sets a button title from text, or else from textRes, which must then be non-null.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.bindingutils

import ru.valvonex.uikit.UiKitButton

fun UiKitButton.setTitleTextOrRes(text: String?, textRes: Int?) {
    if (text != null) {
        setTitle(text)
    } else {
        setTitle(textRes!!)
    }
}
