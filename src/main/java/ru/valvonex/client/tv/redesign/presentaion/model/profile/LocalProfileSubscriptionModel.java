/*
 * Immutable subscription state for the profile screen, built through the nested Builder because
 * the constructor is package-private. It holds problem, active, inactive, loading and focus flags,
 * a finish time, and a trial flag and duration. The trial flag and duration are private with no
 * accessor, so outside this class they act only through equals and hashCode. All eight fields take
 * part in equality, so two snapshots differing only in duration are unequal.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.profile;

public class LocalProfileSubscriptionModel {

    public final boolean mHasProblem;
    public final boolean mHasActiveSubscription;
    public final boolean mHasInactiveSubscription;
    public final boolean mIsLoading;
    private final boolean mIsTrial;
    private final int mDurationInSeconds;
    public final long mFinishTime;

    public final boolean mIsNeedFocus;

    LocalProfileSubscriptionModel(final Builder builder) {
        mHasProblem = builder.hasProblem;
        mHasActiveSubscription = builder.hasActiveSubscription;
        mHasInactiveSubscription = builder.hasInactiveSubscription;
        mIsLoading = builder.isLoading;
        mIsTrial = builder.isTrial;
        mDurationInSeconds = builder.durationInSeconds;
        mFinishTime = builder.finishTime;
        mIsNeedFocus = builder.isNeedFocus;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalProfileSubscriptionModel that = (LocalProfileSubscriptionModel) o;

        if (mHasProblem != that.mHasProblem) return false;
        if (mHasActiveSubscription != that.mHasActiveSubscription) return false;
        if (mHasInactiveSubscription != that.mHasInactiveSubscription) return false;
        if (mIsLoading != that.mIsLoading) return false;
        if (mIsTrial != that.mIsTrial) return false;
        if (mDurationInSeconds != that.mDurationInSeconds) return false;
        if (mFinishTime != that.mFinishTime) return false;
        return mIsNeedFocus == that.mIsNeedFocus;
    }

    @Override
    public int hashCode() {
        int result = (mHasProblem ? 1 : 0);
        result = 31 * result + (mHasActiveSubscription ? 1 : 0);
        result = 31 * result + (mHasInactiveSubscription ? 1 : 0);
        result = 31 * result + (mIsLoading ? 1 : 0);
        result = 31 * result + (mIsTrial ? 1 : 0);
        // The int duration is added as is, so negative or large values just wrap within int
        // arithmetic.
        result = 31 * result + mDurationInSeconds;
        // Folds the 64-bit finish time into an int by XOR of its high and low halves; e.g.
        // finishTime 1L<<32 gives 0x100000001, which casts to 1.
        result = 31 * result + (int) (mFinishTime ^ (mFinishTime >>> 32));
        result = 31 * result + (mIsNeedFocus ? 1 : 0);
        return result;
    }

    /**
     * Fields default to false, 0 and 0L, and build() copies whatever is set at call time.
     */
    public static final class Builder {
        public boolean hasProblem;
        public boolean hasActiveSubscription;
        public boolean hasInactiveSubscription;
        public boolean isLoading;
        public boolean isTrial;
        public int durationInSeconds;
        public long finishTime;
        public boolean isNeedFocus;

        public Builder() {
        }

        public final LocalProfileSubscriptionModel build() {
            return new LocalProfileSubscriptionModel(this);
        }
    }
}
