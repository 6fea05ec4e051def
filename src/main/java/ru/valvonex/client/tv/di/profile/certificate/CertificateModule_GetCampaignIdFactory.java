/*
 * Provider whose get() returns the module's campaign id boxed as an Integer; because the field is
 * final, every call yields the same value.
 */
package ru.valvonex.client.tv.di.profile.certificate;

import javax.inject.Provider;

public final class CertificateModule_GetCampaignIdFactory implements Provider {
    public final CertificateModule module;

    public CertificateModule_GetCampaignIdFactory(CertificateModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.mCampaignId;
    }
}
