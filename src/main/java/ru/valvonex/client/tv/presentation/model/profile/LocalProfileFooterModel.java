/*
 * Immutable support-contact and logout-state model for the bottom of the profile screen. Callers
 * fill the public fields of the nested Builder and call build(), which copies them once into final
 * fields, so later changes to the builder do not affect models already built. Equality and hash
 * cover all six fields and treat a null string as equal only to null.
 */
package ru.valvonex.client.tv.presentation.model.profile;

public final class LocalProfileFooterModel {
    public final String mSupportPhone;
    public final String mSupportEmail;
    public final String mSupportSite;
    public final String mUid;
    public final boolean mIsLogoutVisible;
    public final boolean mIsLogoutEnabled;

    /**
     * Delegates to the private builder constructor, so it yields the same model as
     * Builder.build().
     */
    public LocalProfileFooterModel(Builder builder, int i) {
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
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || LocalProfileFooterModel.class != obj.getClass()) return false;

        LocalProfileFooterModel that = (LocalProfileFooterModel) obj;
        if (mIsLogoutVisible != that.mIsLogoutVisible) return false;
        if (mIsLogoutEnabled != that.mIsLogoutEnabled) return false;
        // Each string is compared null-safely: a null field matches only a null field, and
        // otherwise String.equals decides.
        if ((mSupportPhone != null) ? !mSupportPhone.equals(that.mSupportPhone) : (that.mSupportPhone != null)) return false;
        if ((mSupportEmail != null) ? !mSupportEmail.equals(that.mSupportEmail) : (that.mSupportEmail != null)) return false;
        if ((mSupportSite != null) ? !mSupportSite.equals(that.mSupportSite) : (that.mSupportSite != null)) return false;
        return !((mUid != null) ? !mUid.equals(that.mUid) : (that.mUid != null));
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with the usual 31 multiplier. Booleans add 1 or
        // 0 and null strings add 0, so a builder with nothing set hashes to 0.
        int result = (mSupportPhone != null ? mSupportPhone.hashCode() : 0);
        result = 31 * result + (mSupportEmail != null ? mSupportEmail.hashCode() : 0);
        result = 31 * result + (mSupportSite != null ? mSupportSite.hashCode() : 0);
        result = 31 * result + (mUid != null ? mUid.hashCode() : 0);
        result = 31 * result + (mIsLogoutVisible ? 1 : 0);
        result = 31 * result + (mIsLogoutEnabled ? 1 : 0);
        return result;
    }

    public static final class Builder {
        public String supportPhone;
        public String supportEmail;
        public String supportSite;
        public String uid;
        public boolean isLogoutVisible;
        public boolean isLogoutEnabled;

        public LocalProfileFooterModel build() {
            return new LocalProfileFooterModel(this);
        }
    }
}
