/*
 * Builds keys per active profile, so each profile of the current user keeps its own record for a
 * guide.
 */
package ru.valvonex.client.appcore.tipguide

import ru.valvonex.auth.UserController

class TipGuideProfilePreferenceKey(@JvmField val mUserController: UserController) : TipGuidePreferenceKey {

    override fun buildPrefKey(name: UiKitTipGuideController.TipGuideName): String {
        val currentUser = mUserController.getCurrentUser()
        val activeProfileId = (currentUser?.activeProfileId)

        // With no current user the id is null and the template writes the text null, so those
        // states share one key.
        return "prefs_was_shown_guide_${name}_user_$activeProfileId"
    }

}
