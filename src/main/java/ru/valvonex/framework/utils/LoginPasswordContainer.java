/*
 * Abstract holder for login, password, phone and code values plus a profile-link flag; subclasses
 * fill the protected fields and callers read them through the final getters.
 */
package ru.valvonex.framework.utils;

import ru.valvonex.models.Merge;

public abstract class LoginPasswordContainer {

    protected String mLogin = null;
    protected String mPassword = null;
    protected String mPhone = null;
    protected String mCode = null;
    protected boolean mIsLinkprofile;

    /**
     * Public and mutable, unlike the other fields, so any caller can set it directly.
     */
    public Merge mMerge;

    public abstract int getType();

    public final String getLogin() {
        return mLogin;
    }

    public final String getPassword() {
        return mPassword;
    }

    public final String getPhone() {
        return mPhone;
    }

    public final String getCode() {
        return mCode;
    }

    public final boolean isLinkprofile() {
        return mIsLinkprofile;
    }

    /**
     * Int constants AUTH = 1 and REG = 2; the protected constructor keeps instances from being
     * created outside the package.
     */
    public final static class Type {
        public final static int AUTH = 1;
        public final static int REG = 2;

        protected Type() {
        }
    }
}
