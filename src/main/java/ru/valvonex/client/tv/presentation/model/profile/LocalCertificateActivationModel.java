/*
 * Field-less marker model: every instance equals every other instance of the exact same class, and
 * all share hash 1.
 */
package ru.valvonex.client.tv.presentation.model.profile;

public class LocalCertificateActivationModel {
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return o != null && getClass() == o.getClass();
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
