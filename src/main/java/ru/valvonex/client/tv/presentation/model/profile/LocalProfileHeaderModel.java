/*
 * Immutable user-identity model for the top of the profile screen: name, contacts,
 * email-confirmation and authorization flags, and an optional list of profiles to show. It is
 * built through the nested Builder, whose public fields build() copies once into final fields.
 * Equality and hash take in all seven fields, with a null matching only a null.
 */
package ru.valvonex.client.tv.presentation.model.profile;

import java.util.List;

public final class LocalProfileHeaderModel {
    public final String mUserName;
    public final String mUserEmail;
    public final String mUserPhone;
    public final boolean mIsEmailConfirmed;
    public final boolean mIsAuthorized;
    public final boolean mIsNeedShowProfiles;
    /**
     * Raw list stored by reference from the builder, so equals and hashCode reflect its contents
     * at the time they run.
     */
    public final List mProfiles;

    /**
     * Delegates to the private builder constructor and yields the same model as Builder.build().
     */
    public LocalProfileHeaderModel(Builder builder, int i) {
        this(builder);
    }

    private LocalProfileHeaderModel(Builder builder) {
        mUserName = builder.userName;
        mUserEmail = builder.userEmail;
        mUserPhone = builder.userPhone;
        mIsEmailConfirmed = builder.isEmailConfirmed;
        mIsAuthorized = builder.isAuthorized;
        mIsNeedShowProfiles = builder.isNeedShowProfiles;
        mProfiles = builder.profiles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || LocalProfileHeaderModel.class != obj.getClass()) return false;

        LocalProfileHeaderModel that = (LocalProfileHeaderModel) obj;
        if (mIsEmailConfirmed != that.mIsEmailConfirmed) return false;
        if (mIsAuthorized != that.mIsAuthorized) return false;
        if (mIsNeedShowProfiles != that.mIsNeedShowProfiles) return false;
        if ((mUserName != null) ? !mUserName.equals(that.mUserName) : (that.mUserName != null)) return false;
        if ((mUserEmail != null) ? !mUserEmail.equals(that.mUserEmail) : (that.mUserEmail != null)) return false;
        if ((mUserPhone != null) ? !mUserPhone.equals(that.mUserPhone) : (that.mUserPhone != null)) return false;
        // Lists compare by List.equals, element by element in order, and a null list equals only
        // another null list.
        return !((mProfiles != null) ? !mProfiles.equals(that.mProfiles) : (that.mProfiles != null));
    }

    @Override
    public final int hashCode() {
        int result = (mUserName != null ? mUserName.hashCode() : 0);
        result = 31 * result + (mUserEmail != null ? mUserEmail.hashCode() : 0);
        result = 31 * result + (mUserPhone != null ? mUserPhone.hashCode() : 0);
        result = 31 * result + (mIsEmailConfirmed ? 1 : 0);
        result = 31 * result + (mIsAuthorized ? 1 : 0);
        result = 31 * result + (mIsNeedShowProfiles ? 1 : 0);
        // The profiles hash is added last, so with every other field unset the result is simply
        // the list's own hash.
        result = 31 * result + (mProfiles != null ? mProfiles.hashCode() : 0);
        return result;
    }

    public static final class Builder {
        public String userName;
        public String userEmail;
        public String userPhone;
        public boolean isEmailConfirmed;
        public boolean isAuthorized;
        public boolean isNeedShowProfiles;
        public List profiles;

        public LocalProfileHeaderModel build() {
            return new LocalProfileHeaderModel(this);
        }
    }
}
