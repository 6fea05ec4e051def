/*
 * Profile balance state with a loading flag and the balance text.
 */
package ru.valvonex.client.screensimpl.profile.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class BalanceState extends ScreenState {
    /**
     * Leaves isLoading false and balance null, the Java field defaults.
     */
    public BalanceState() {
    }

    public BalanceState(CharSequence balance) {
        isLoading = false;
        this.balance = balance;
    }

    @Value
    public boolean isLoading;

    @Value
    public CharSequence balance;
}
