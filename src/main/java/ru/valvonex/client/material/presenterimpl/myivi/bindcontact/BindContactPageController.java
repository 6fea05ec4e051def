/*
 * Holds the values a contact-binding flow collects across its pages: phone number with a formatted
 * form, email, password, error text and support contacts. Setters store values as given, except
 * setPhoneNumber, which also derives an international-format number, and the clear methods reset
 * fields to null.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import ru.valvonex.utils.PhoneUtils;

public class BindContactPageController {
    public String mPhoneNumber;
    public String mErrorText;
    public String mEmail;
    public String mFormattedPhoneNumber;
    public String mPassword;
    public String mSupportMail;
    public String mSupportPhone;

    public void clearEmail() {
        mEmail = null;
    }

    public void clearPassword() {
        mPassword = null;
    }

    /**
     * Both forms are cleared together, so the formatted getter then returns null instead of an old
     * number.
     */
    public void clearPhoneNumber() {
        mPhoneNumber = null;
        mFormattedPhoneNumber = null;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getErrorText() {
        return mErrorText;
    }

    /**
     * Falls back to the raw number when formatting yielded nothing, for example after a parse
     * failure.
     */
    public String getFormattedPhoneNumber() {
        return TextUtils.isEmpty(mFormattedPhoneNumber) ? mPhoneNumber : mFormattedPhoneNumber;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getSupportMail() {
        return mSupportMail;
    }

    public String getSupportPhone() {
        return mSupportPhone;
    }

    public void setEmail(final String email) {
        mEmail = email;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
    }

    public void setPassword(final String password) {
        mPassword = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;

        if (!TextUtils.isEmpty(mPhoneNumber)) {
            // Reset before parsing so that a failed parse leaves no earlier formatted value
            // behind.
            mFormattedPhoneNumber = null;
            try {
                // The number is normalized by PhoneUtils and then parsed with an empty region,
                // which libphonenumber accepts only when the string starts with a plus and a
                // country code.
                final String correctRussianPhoneNumber = PhoneUtils.getCorrectRussianPhoneNumber(mPhoneNumber);
                final PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
                final Phonenumber.PhoneNumber parse = instance.parse(correctRussianPhoneNumber, "");
                // INTERNATIONAL format keeps the country code and groups digits with spaces.
                mFormattedPhoneNumber = instance.format(parse, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setSupportMail(String supportMail) {
        mSupportMail = supportMail;
    }

    public void setSupportPhone(String supportPhone) {
        mSupportPhone = supportPhone;
    }
}
