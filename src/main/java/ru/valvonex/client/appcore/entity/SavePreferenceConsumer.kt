/*
 * Marks the verimatrix settings copy as done by storing true in preferences for any Boolean it
 * receives; a non-Boolean value throws at the cast.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Consumer

internal class SavePreferenceConsumer(
    interactor: CopyChildVerimatrixSettingsInteractor,
) : Consumer<Any> {
    private val interactor: CopyChildVerimatrixSettingsInteractor = interactor

    @Throws(Throwable::class)
    override fun accept(toAccept: Any) {
        toAccept as Boolean
        interactor.mPreferencesManager.put("PREF_VERIMATRIX_SETTINGS_COPIED", true)
    }
}
