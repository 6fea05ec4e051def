/*
 * Extends PopupScreenInitData without adding members or overriding anything.
 */
package ru.valvonex.models.screen.initdata

class OnboardingInitData : PopupScreenInitData() {
}
