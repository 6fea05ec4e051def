/*
 * Holds a login string and whether it must be an email or a phone number, set through two plain
 * setters with no checks.
 */
package ru.valvonex.models.user;

public class ValidateLoginData {
    public enum RequiredLoginType {
        EMAIL,
        PHONE,
    }

    public String mLogin;
    public RequiredLoginType mRequiredLoginType;

    public void setLogin(String login) {
        mLogin = login;
    }

    public void setRequiredLoginType(RequiredLoginType requiredLoginType) {
        mRequiredLoginType = requiredLoginType;
    }
}
