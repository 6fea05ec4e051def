/*
 * Holds the subscriptions answer and finds its general page elements by type. getGeneralStatus and
 * getGeneralButtonLabel both delegate to getGeneralPageElement, which scans general.pageElements.
 */
package ru.valvonex.models.billing.subscription;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.IviPurchase;

/**
 * SubscriptionsInfo as its object map (ru.valvonex.processor.SubscriptionsInfoObjectMap) reads and writes it.
 */
public class SubscriptionsInfo extends BaseValue {
    public General general;
    public int promoted_subscription_id;
    public IviPurchase[] subscriptions;

    /** The general page element of that type, or null. */
    public PageElement getGeneralPageElement(ElementType elementType) {
        // A null general or a null element list gives null instead of throwing.
        if (general != null && general.pageElements != null) {
            for (final PageElement element : general.pageElements) {
                // Null entries are skipped, and when two elements share a type the first in array
                // order is returned.
                if (element != null && element.element_type == elementType) {
                    return element;
                }
            }
        }
        return null;
    }

    public PageElement getGeneralStatus() {
        return getGeneralPageElement(ElementType.GENERAL_STATUS);
    }

    public PageElement getGeneralButtonLabel() {
        return getGeneralPageElement(ElementType.GENERAL_BUTTON_LABEL);
    }
}
