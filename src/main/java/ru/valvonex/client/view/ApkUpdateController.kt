/*
 * Empty class with no state, provided as one shared instance per injection scope.
 */
package ru.valvonex.client.view

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApkUpdateController @Inject constructor()
