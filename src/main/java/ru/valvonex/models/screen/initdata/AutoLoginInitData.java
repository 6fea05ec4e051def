package ru.valvonex.models.screen.initdata;

import ru.valvonex.processor.Value;

/** The automatic login screen: who is being signed in, with the master session to sign in by. */
public class AutoLoginInitData extends ScreenInitData {

    @Value
    public String email;

    @Value
    public String masterSession;

    @Value
    public String phone;

    @Value
    public String userName;
}
