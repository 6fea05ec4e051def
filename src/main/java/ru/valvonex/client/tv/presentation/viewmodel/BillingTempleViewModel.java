package ru.valvonex.client.tv.presentation.viewmodel;

public final class BillingTempleViewModel {

    public final String mTitle;
    public final String mSubtitle;
    /**
     * Only the public constructor can set this to true; forContent always passes false.
     */
    public final boolean mIsIviPlusBilling;
    public final int mAgreementTextResId;

    /**
     * @param title title of content/subscription
     * @param subtitle e.g. price (e.g. select your payment type)
     * @param agreementTextResId text of agreement is highly depends on content/subscription billing
     */
    public BillingTempleViewModel(String title, String subtitle, boolean isIviPlusBilling, int agreementTextResId) {
        mTitle = title;
        mSubtitle = subtitle;
        mIsIviPlusBilling = isIviPlusBilling;
        mAgreementTextResId = agreementTextResId;
    }

    /**
     * Content billing is never the ivi+ kind, so the flag is always false here.
     */
    public static BillingTempleViewModel forContent(String title, String subtitle, int agreementTextResId) {
        return new BillingTempleViewModel(title, subtitle, false, agreementTextResId);
    }
}
