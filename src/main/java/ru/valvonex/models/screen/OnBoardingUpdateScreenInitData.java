/*
 * Empty final subclass of PopupScreenInitData that adds no fields or behavior.
 */
package ru.valvonex.models.screen;

public final class OnBoardingUpdateScreenInitData extends PopupScreenInitData {
}
