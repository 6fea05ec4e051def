/*
 * Immutable snapshot of the profile header: user name, phone and email, and flags for email
 * confirmation, authorization and focus. Values are set on the nested Builder's public fields and
 * copied by build() into final fields, so the model is unaffected by later builder changes. equals
 * and hashCode use all six fields, treating two null strings as equal, so an unchanged header
 * compares equal to a fresh copy.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.profile;

public final class LocalProfileHeaderModel {
    public final String mUserName;
    public final String mUserPhone;
    public final String mUserEmail;
    public final boolean mIsEmailConfirmed;
    public final boolean mIsAuthorized;
    public final boolean mIsNeedFocus;

    /**
     * The byte argument is unused; it exists only so this public overload differs from the private
     * builder constructor it delegates to.
     */
    public LocalProfileHeaderModel(Builder builder, byte unused) {
        this(builder);
    }

    private LocalProfileHeaderModel(Builder builder) {
        mUserName = builder.userName;
        mUserEmail = builder.userEmail;
        mUserPhone = builder.userPhone;
        mIsEmailConfirmed = builder.isEmailConfirmed;
        mIsAuthorized = builder.isAuthorized;
        mIsNeedFocus = builder.isNeedFocus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalProfileHeaderModel that = (LocalProfileHeaderModel) o;

        if (mIsEmailConfirmed != that.mIsEmailConfirmed) return false;
        if (mIsAuthorized != that.mIsAuthorized) return false;
        if (mIsNeedFocus != that.mIsNeedFocus) return false;
        if (mUserName != null ? !mUserName.equals(that.mUserName) : that.mUserName != null)
            return false;
        if (mUserEmail != null ? !mUserEmail.equals(that.mUserEmail) : that.mUserEmail != null)
            return false;
        return mUserPhone != null ? mUserPhone.equals(that.mUserPhone) : that.mUserPhone == null;

    }

    @Override
    public final int hashCode() {
        // Hash mixes strings first, then flags, each step multiplying by 31; e.g. all strings null
        // and only isEmailConfirmed true gives 1, then 31, then 961.
        int result = mUserName != null ? mUserName.hashCode() : 0;
        result = 31 * result + (mUserEmail != null ? mUserEmail.hashCode() : 0);
        result = 31 * result + (mUserPhone != null ? mUserPhone.hashCode() : 0);
        result = 31 * result + (mIsEmailConfirmed ? 1 : 0);
        result = 31 * result + (mIsAuthorized ? 1 : 0);
        result = 31 * result + (mIsNeedFocus ? 1 : 0);
        return result;
    }

    /**
     * Unset fields stay null or false, and those defaults pass straight into the built model.
     */
    public static final class Builder {
        public String userPhone;
        public String userEmail;
        public String userName;
        public boolean isEmailConfirmed;
        public boolean isAuthorized;
        public boolean isNeedFocus;

        public Builder() {
        }

        public LocalProfileHeaderModel build() {
            return new LocalProfileHeaderModel(this);
        }

    }
}
