/*
 * Wraps one ChildSettingsData, exposed as a Java field, for dependency wiring.
 */
package ru.valvonex.client.tv.di.profilewatching

import ru.valvonex.models.profilewatching.ChildSettingsData

class ChooseInterestModule(@JvmField val mChildSettingsData: ChildSettingsData)
