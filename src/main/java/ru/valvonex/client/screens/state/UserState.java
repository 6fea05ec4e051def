/*
 * User details as screen state. An instance made with no arguments has isAuthorized false; the
 * full constructor always sets it true.
 */
package ru.valvonex.client.screens.state;

import android.text.TextUtils;

import ru.valvonex.processor.Value;

public class UserState extends ScreenState {

    @Value
    public String name;

    @Value
    public String email;
    @Value
    public String phone;
    @Value
    public boolean isAuthorized;

    @Value
    public boolean isConfirmed;

    public UserState() {
    }

    public UserState(String name, String email, String phone, boolean isConfirmed) {
        this.name = name;
        // An empty email or phone is stored as null, so an empty value and a missing one read the
        // same.
        this.email = TextUtils.isEmpty(email) ? null : email;
        this.phone = TextUtils.isEmpty(phone) ? null : phone;
        this.isAuthorized = true;
        this.isConfirmed = isConfirmed;
    }
}
