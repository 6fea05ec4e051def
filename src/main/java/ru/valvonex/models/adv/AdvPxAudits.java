/*
 * Pairs a batch of pixel-audit URLs with the listener whose onAllPxAuditsWasSent is meant for the
 * moment the whole batch has been sent.
 */
package ru.valvonex.models.adv;

public class AdvPxAudits {
    public final AllPxAuditsSenderListener pxAuditsSenderListener;
    public final String[] pxAudits;

    public AdvPxAudits(String[] pxAudits, AllPxAuditsSenderListener pxAuditsSenderListener) {
        this.pxAudits = pxAudits;
        this.pxAuditsSenderListener = pxAuditsSenderListener;
    }

    public interface AllPxAuditsSenderListener {
        void onAllPxAuditsWasSent();
    }
}
