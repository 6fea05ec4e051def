/*
 * Injectable interactor with no state or members; Inject marks its empty constructor.
 */
package ru.valvonex.client.screensimpl.main.interactor

import javax.inject.Inject

class MainScreenRocketInteractor @Inject constructor()
