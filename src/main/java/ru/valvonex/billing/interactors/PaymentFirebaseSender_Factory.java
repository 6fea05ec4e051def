/*
 * Dagger factory for the no-argument PaymentFirebaseSender: create returns one shared factory held
 * by InstanceHolder, while get and newInstance build a new sender on every call.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentFirebaseSender_Factory implements Factory<PaymentFirebaseSender> {
    @Override
    public PaymentFirebaseSender get() {
        return newInstance();
    }

    public static PaymentFirebaseSender_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentFirebaseSender newInstance() {
        return new PaymentFirebaseSender();
    }

    // The holder class gives a single factory instance shared by every create call.
    public static final class InstanceHolder {
        public static final PaymentFirebaseSender_Factory INSTANCE = new PaymentFirebaseSender_Factory();
    }
}
