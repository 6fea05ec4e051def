/*
 * Keeps a navigator, a user controller, an A/B tests manager and user settings as private
 * properties given at construction; the class declares no other members.
 */
package ru.valvonex.client.screensimpl.chat.interactor.onboardings

import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.AbTestsManager

class MtsOnboardingInteractor(private val mNavigator: Navigator, private val mUserController: UserController, private val mAbTestsManager: AbTestsManager, private val mUserSettings: UserSettings) {

}
