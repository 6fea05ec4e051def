/*
 * Plain class with no members; HelpNavigationInteractor maps its class to showing the support
 * phones.
 */
package ru.valvonex.client.screensimpl.help.event

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class OpenSupportPhonesScreenEvent
