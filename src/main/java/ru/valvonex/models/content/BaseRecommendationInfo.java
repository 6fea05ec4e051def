package ru.valvonex.models.content;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

/**
 * Base class for all recommendations.  It contains base info about recommendation, such as scenario id.
 */
public class BaseRecommendationInfo extends BaseValue {
    /**
     * Unlike the other fields shown, this one gives no jsonKey; every subclass inherits it.
     */
    @Value
    public String scenarioId;

    /** The recommended contents; the subclasses hold them, the base holds none. */
    public CardlistContent[] getContent() {
        return null;
    }
}
