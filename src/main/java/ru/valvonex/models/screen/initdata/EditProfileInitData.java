package ru.valvonex.models.screen.initdata;

/**
 * EditProfileInitData as its object map (ru.valvonex.processor.EditProfileInitDataObjectMap) reads and writes it.
 */
public class EditProfileInitData extends ScreenInitData {
    public boolean isB2b;
    public boolean needToDelete;
    public long profileUid;
}
