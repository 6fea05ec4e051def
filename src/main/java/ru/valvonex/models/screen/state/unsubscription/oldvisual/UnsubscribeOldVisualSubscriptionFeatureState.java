package ru.valvonex.models.screen.state.unsubscription.oldvisual;

import ru.valvonex.models.screen.state.ScreenState;

/**
 * UnsubscribeOldVisualSubscriptionFeatureState as its object map (ru.valvonex.processor.UnsubscribeOldVisualSubscriptionFeatureStateObjectMap) reads and writes it.
 */
public class UnsubscribeOldVisualSubscriptionFeatureState extends ScreenState {
    public String title;
}
