package ru.valvonex.models.screen;

import ru.valvonex.constants.OnboardingSourceAction;
import ru.valvonex.mapping.value.BaseValue;

/**
 * OnboardingContext as its object map (ru.valvonex.processor.OnboardingContextObjectMap) reads and writes it.
 */
public class OnboardingContext extends BaseValue {
    public OnboardingSourceAction onboardingSourceAction;
}
