/*
 * Start data for a certificate-activation screen, carrying the certificate string, a campaign id,
 * an auto-activate flag and an origin.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.processor.Value;

public final class ActivateCertificateInitData extends ScreenInitData {
    @Value
    public String certificate;
    @Value
    public int campaignId;
    @Value
    public boolean isAutoActivate;
    @Value
    public ChatInitData.From from = ChatInitData.From.WHATEVER;

    /**
     * Sets only the certificate, so campaignId stays 0, the flag false and from WHATEVER.
     */
    public static ActivateCertificateInitData create(String certificate) {
        ActivateCertificateInitData activateCertificateInitData = new ActivateCertificateInitData();
        activateCertificateInitData.certificate = certificate;
        return activateCertificateInitData;
    }
}
