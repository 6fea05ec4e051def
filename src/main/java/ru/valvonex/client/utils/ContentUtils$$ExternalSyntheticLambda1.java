/*
 * A Checker that compares an Integer with the id of the SubscriptionName it holds; the selector
 * passed with it picks a case, but every case runs the same comparison.
 */
package ru.valvonex.client.utils;

import ru.valvonex.models.billing.subscription.SubscriptionName;
import ru.valvonex.utils.Checker;

public final /* synthetic */ class ContentUtils$$ExternalSyntheticLambda1 implements Checker {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SubscriptionName f$0;

    public /* synthetic */ ContentUtils$$ExternalSyntheticLambda1(SubscriptionName subscriptionName, int i) {
        this.$r8$classId = i;
        this.f$0 = subscriptionName;
    }

    @Override // ru.valvonex.utils.Checker
    public final boolean accept(Object obj) {
        // accept unboxes obj, so a null or non-Integer argument throws instead of returning false.
        switch (this.$r8$classId) {
            case 0:
                return ((Integer) obj).intValue() == this.f$0.id;
            case 1:
                return ((Integer) obj).intValue() == this.f$0.id;
            default:
                return ((Integer) obj).intValue() == this.f$0.id;
        }
    }
}
