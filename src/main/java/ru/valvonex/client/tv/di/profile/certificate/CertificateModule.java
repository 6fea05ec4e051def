/*
 * Holds one campaign id fixed at construction; the no-argument constructor sets it to -1.
 */
package ru.valvonex.client.tv.di.profile.certificate;

public final class CertificateModule {

    public final int mCampaignId;

    public CertificateModule() {
        this(-1);
    }

    public CertificateModule(int campaignId) {
        mCampaignId = campaignId;
    }
}
