/*
 * Adapts a checkbox change callback to the shared interaction handler, ignoring the new checked
 * value.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.tools.accessibility.DescribedInteractionHandler

internal class CheckBoxClickHandler(private val onClick: DescribedInteractionHandler) :
    Function1<Boolean, Unit> {

    override fun invoke(isChecked: Boolean) {
        onClick.onInteraction()
    }
}
