/*
 * Keeps the sign-in flow's data in one lazily created instance: the login and its formatted phone
 * form, validation info, password rules, the SMS flag, the entry context, and logins that accepted
 * the policy. Presenters read and write its package-private fields directly, so a value set on one
 * page is seen by the next.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.constants.Constants;
import ru.valvonex.models.PasswordRules;
import ru.valvonex.models.user.UserValidateInfo;

/**
 * Общее состояние страниц входа, разделяемое их презентерами.
 */

final class EnterPageController {
    private static EnterPageController sInstance = null;

    /**
     * Logins whose policy was accepted. Entries are added with no duplicate check.
     */
    final List<String> mLoginConfirmedPolicy = new ArrayList<>();
    Constants.EnterPage.ReturnToFragment mReturnToFragment;
    String mFormattedPhoneNumber;
    String mLogin;
    PasswordRules mPasswordRules;
    UserValidateInfo mUserValidateInfo;
    boolean mWithTrial;
    boolean mSmsAuthAllowed;
    String mCertificate;
    int mCampaignId;
    boolean mFromMotivationDialog;
    private EnterPageController() {
    }
    boolean mPolicyConfirmationNeeded;

    public static EnterPageController getInstance() {
        if (sInstance == null) {
            sInstance = new EnterPageController();
        }
        return sInstance;
    }

    public final boolean isTypePhone() {
        // Returns false while no validation info has been stored.
        return mUserValidateInfo != null && "phone".equals(mUserValidateInfo.what);
    }
}
