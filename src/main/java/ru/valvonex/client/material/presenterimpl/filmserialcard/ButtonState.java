/*
 * Bundles three visibility flags for a button; instances come only from Builder and are passed to
 * UpdateChangeButtonStateListener.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

public final class ButtonState {

    public boolean mIsEnabled;
    public boolean mIsLoading;
    public boolean mIsVisible;

    private ButtonState() {
        //nop
    }

    private ButtonState(boolean isEnable, boolean isLoading, boolean isVisible) {
        mIsEnabled = isEnable;
        mIsLoading = isLoading;
        mIsVisible = isVisible;
    }

    /**
     * Its fields are package-private, so code in this package sets them before build() copies them
     * into a new ButtonState.
     */
    public static final class Builder {
        boolean mIsEnabled;
        boolean mIsLoading;
        boolean mIsVisible;

        public ButtonState build() {
            return new ButtonState(mIsEnabled, mIsLoading, mIsVisible);
        }
    }

    public interface UpdateChangeButtonStateListener {
        void updateIviPlusButtonState(ButtonState buttonState);
    }
}
