/*
 * Final popup setup data for a tutorial with no fields; create just returns a new instance.
 */
package ru.valvonex.models.screen.initdata;

public final class TutorialInitData extends PopupScreenInitData {
    public static TutorialInitData create() {
        return new TutorialInitData();
    }
}
