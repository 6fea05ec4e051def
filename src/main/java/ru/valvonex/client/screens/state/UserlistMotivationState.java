/*
 * Visibility flags for the subscription and registration prompts. The only constructor leaves
 * motivationText null until it is assigned.
 */
package ru.valvonex.client.screens.state;

import ru.valvonex.processor.Value;

public final class UserlistMotivationState extends ScreenState {
    @Value
    public String motivationText;
    @Value
    public boolean isSubscriptionVisible;
    @Value
    public boolean isRegistrationVisible;

    public UserlistMotivationState(boolean isSubscriptionVisible, boolean isRegistrationVisible) {
        this.isSubscriptionVisible = isSubscriptionVisible;
        this.isRegistrationVisible = isRegistrationVisible;
    }
}
