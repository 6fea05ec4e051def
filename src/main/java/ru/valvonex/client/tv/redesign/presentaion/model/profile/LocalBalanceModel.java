/*
 * Immutable balance state for display. It is either loading with no balance (no-arg constructor)
 * or loaded with the given balance. equals and hashCode cover both fields, and the balance
 * comparison is delegated to Balance.equals.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.profile;

import ru.valvonex.models.user.Balance;

public class LocalBalanceModel {

    public final Balance mBalance;
    public final boolean mIsLoading;

    public LocalBalanceModel() {
        mBalance = null;
        mIsLoading = true;
    }

    /**
     * A null balance passed here still gives a non-loading model, which never equals the no-arg
     * instance because mIsLoading differs.
     */
    public LocalBalanceModel(final Balance balance) {
        mBalance = balance;
        mIsLoading = false;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalBalanceModel that = (LocalBalanceModel) o;

        if (mIsLoading != that.mIsLoading) return false;
        return mBalance != null ? mBalance.equals(that.mBalance) : that.mBalance == null;

    }

    @Override
    public int hashCode() {
        int result = mBalance != null ? mBalance.hashCode() : 0;
        result = 31 * result + (mIsLoading ? 1 : 0);
        return result;
    }
}
