/*
 * Gathers app-start campaign parameters as string pairs in a BaseParamsContainer: the utm_, g_ and
 * n_ families, partner_batch and change datetimes. Each constructor fills a different subset of
 * keys, and the map constructor takes a ready-made set. getKnownKeys supplies UtmConstants.PARAMS
 * as the key set this container recognises.
 */
package ru.valvonex.models;

import java.util.Collection;
import java.util.Map;

import ru.valvonex.constants.UtmConstants;

public final class AppStartData extends BaseParamsContainer {
    public AppStartData() {
    }

    /**
     * Sets only the four n_ keys. Note the argument order (campaign, source, medium, content); the
     * 17-argument constructor takes the n_ values as medium, source, content, campaign.
     */
    public AppStartData(String nCampaign, String nSource, String nMedium, String nContent) {
        set("n_campaign", nCampaign);
        set("n_source", nSource);
        set("n_medium", nMedium);
        set("n_content", nContent);
    }

    /**
     * Sets three utm_ keys and the three matching g_ keys, with no term, content or change
     * datetime.
     */
    public AppStartData(final String utmCampaign,
                        final String utmSource,
                        final String utmMedium,
                        final String gCampaign,
                        final String gSource,
                        final String gMedium) {
        set("utm_campaign", utmCampaign);
        set("utm_source", utmSource);
        set("utm_medium", utmMedium);
        set("g_campaign", gCampaign);
        set("g_source", gSource);
        set("g_medium", gMedium);
    }

    /**
     * Adds utm_term, g_term and utm_change_datetime to the six keys above; here the term argument
     * comes before medium, so callers must keep that order.
     */
    public AppStartData(final String utmCampaign,
                        final String utmSource,
                        final String utmTerm,
                        final String utmMedium,
                        final String utmChangeDatetime,
                        final String gCampaign,
                        final String gSource,
                        final String gTerm,
                        final String gMedium) {
        set("utm_campaign", utmCampaign);
        set("utm_source", utmSource);
        set("utm_term", utmTerm);
        set("utm_medium", utmMedium);
        set("utm_change_datetime", utmChangeDatetime);
        set("g_campaign", gCampaign);
        set("g_source", gSource);
        set("g_term", gTerm);
        set("g_medium", gMedium);
    }

    /**
     * Fills every family: utm_ and g_ with term and content, partner_batch, utm_change_datetime,
     * the four n_ keys and n_change_datetime.
     */
    public AppStartData(String utmCampaign,
                        String utmSource,
                        String utmTerm,
                        String utmMedium,
                        String utmContent,
                        String partnerBatch,
                        String utmChangeDatetime,
                        String gCampaign,
                        String gSource,
                        String gTerm,
                        String gMedium,
                        String gContent,
                        String nMedium,
                        String nSource,
                        String nContent,
                        String nCampaign,
                        String nChangeDatetime) {
        set("utm_campaign", utmCampaign);
        set("utm_source", utmSource);
        set("utm_term", utmTerm);
        set("utm_medium", utmMedium);
        set("utm_content", utmContent);
        set("partner_batch", partnerBatch);
        set("utm_change_datetime", utmChangeDatetime);
        set("g_campaign", gCampaign);
        set("g_source", gSource);
        set("g_term", gTerm);
        set("g_medium", gMedium);
        set("g_content", gContent);
        set("n_medium", nMedium);
        set("n_source", nSource);
        set("n_content", nContent);
        set("n_campaign", nCampaign);
        set("n_change_datetime", nChangeDatetime);
    }

    /**
     * Hands an existing map to the base constructor instead of setting keys one by one.
     */
    public AppStartData(Map<String, String> params) {
        super(params);
    }

    /**
     * Returns a raw Collection; UtmConstants.PARAMS is the key set.
     */
    @Override
    public final Collection getKnownKeys() {
        return UtmConstants.PARAMS;
    }
}
