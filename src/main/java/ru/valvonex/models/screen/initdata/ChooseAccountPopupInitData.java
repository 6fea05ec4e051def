/*
 * Popup init data that carries a session string and a profile id, either left empty by the
 * no-argument constructor or set together by the two-argument one.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.processor.Value;

public class ChooseAccountPopupInitData extends PopupScreenInitData {

    @Value public String newSession;
    @Value public long newProfile;

    @SuppressWarnings("unused")
    public ChooseAccountPopupInitData() {
    }

    public ChooseAccountPopupInitData(String newSession, long newProfile) {
        this.newSession = newSession;
        this.newProfile = newProfile;
    }
}
