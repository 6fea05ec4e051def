/*
 * Immutable snapshot of the profile footer: support phone, email and site, a uid, and whether
 * logout is visible and enabled. Callers fill the public mutable fields of the nested Builder and
 * call build(), which copies them into final fields, so later builder edits do not reach a built
 * model. equals and hashCode cover all six fields, and two null strings count as equal.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.profile;

public final class LocalProfileFooterModel {
    public final String mSupportPhone;
    public final String mSupportEmail;
    public final String mSupportSite;
    public final String mUid;
    public final boolean mIsLogoutVisible;
    public final boolean mIsLogoutEnabled;

    /**
     * The byte argument is ignored; it only gives this public constructor a signature distinct
     * from the private one it forwards to.
     */
    public LocalProfileFooterModel(Builder builder, byte unused) {
        this(builder);
    }

    private LocalProfileFooterModel(Builder builder) {
        mSupportPhone = builder.supportPhone;
        mSupportEmail = builder.supportEmail;
        mSupportSite = builder.supportSite;
        mUid = builder.uid;
        mIsLogoutVisible = builder.isLogoutVisible;
        mIsLogoutEnabled = builder.isLogoutEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalProfileFooterModel that = (LocalProfileFooterModel) o;

        if (mIsLogoutVisible != that.mIsLogoutVisible) return false;
        if (mIsLogoutEnabled != that.mIsLogoutEnabled) return false;
        if (mSupportPhone != null ? !mSupportPhone.equals(that.mSupportPhone) : that.mSupportPhone != null)
            return false;
        if (mSupportEmail != null ? !mSupportEmail.equals(that.mSupportEmail) : that.mSupportEmail != null)
            return false;
        if (mSupportSite != null ? !mSupportSite.equals(that.mSupportSite) : that.mSupportSite != null)
            return false;
        return mUid != null ? mUid.equals(that.mUid) : that.mUid == null;

    }

    @Override
    public final int hashCode() {
        // Order-sensitive 31-multiplier hash in the same field order as equals; null strings add
        // 0, e.g. all strings null with both flags true gives 0,0,0,0 then 1 then 31*1+1 = 32.
        int result = mSupportPhone != null ? mSupportPhone.hashCode() : 0;
        result = 31 * result + (mSupportEmail != null ? mSupportEmail.hashCode() : 0);
        result = 31 * result + (mSupportSite != null ? mSupportSite.hashCode() : 0);
        result = 31 * result + (mUid != null ? mUid.hashCode() : 0);
        result = 31 * result + (mIsLogoutVisible ? 1 : 0);
        result = 31 * result + (mIsLogoutEnabled ? 1 : 0);
        return result;
    }

    /**
     * Mutable holder whose fields default to null and false; build() can be called repeatedly and
     * each call makes a new model from the current values.
     */
    public static final class Builder {
        public String supportPhone;
        public String supportEmail;
        public String supportSite;
        public String uid;
        public boolean isLogoutVisible;
        public boolean isLogoutEnabled;

        public Builder() {
        }

        public LocalProfileFooterModel build() {
            return new LocalProfileFooterModel(this);
        }

    }
}
