/*
 * A Runnable that, when run, calls the captured option's onChanged with the captured
 * PreferencesManager.
 */
package ru.valvonex.client.utils.developer

import ru.valvonex.preference.PreferencesManager

internal class DeveloperOptionEnabledLambda0(
    private val option: DeveloperOption,
    private val manager: PreferencesManager
) : Runnable {

    override fun run() {
        option.onChanged(manager)
    }
}
