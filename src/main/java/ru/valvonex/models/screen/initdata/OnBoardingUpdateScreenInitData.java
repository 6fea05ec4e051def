/*
 * Popup setup data for an onboarding update screen that adds no fields and cannot be subclassed.
 */
package ru.valvonex.models.screen.initdata;

public final class OnBoardingUpdateScreenInitData extends PopupScreenInitData {
}
