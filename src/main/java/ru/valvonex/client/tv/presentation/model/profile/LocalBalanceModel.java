/*
 * Immutable value holding a user's balance for the profile screen, plus a loading flag that marks
 * a placeholder with no data yet. Equality and hash cover both fields, so any two placeholders
 * compare equal.
 */
package ru.valvonex.client.tv.presentation.model.profile;

import ru.valvonex.models.user.Balance;
import ru.valvonex.utils.ObjectUtils;

public class LocalBalanceModel {
    public final Balance mBalance;
    public final boolean mIsLoading;

    /** No data model */
    public LocalBalanceModel() {
        mBalance = null;
        mIsLoading = true;
    }

    /** Model with data */
    public LocalBalanceModel(Balance balance) {
        mBalance = balance;
        mIsLoading = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalBalanceModel that = (LocalBalanceModel) o;
        // The flag is checked first, so a loaded model whose balance is null still differs from
        // the no-data placeholder.
        if (mIsLoading != that.mIsLoading) return false;
        return ObjectUtils.equals(mBalance, that.mBalance);
    }

    @Override
    public final int hashCode() {
        int result = (mBalance != null ? mBalance.hashCode() : 0);
        result = 31 * result + (mIsLoading ? 1 : 0);
        return result;
    }
}
