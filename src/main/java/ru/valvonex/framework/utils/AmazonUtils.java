/*
 * Wraps the Amazon Insights SDK. createAmazon builds the shared instance from fixed credentials
 * and the application context, and reports any failure to the log and to GAHelper. Later calls
 * look that instance up by the same credentials and derive its A/B test client from it.
 * loadRecommendationServiceVariations uses that client to load the recommendation service setting
 * asynchronously.
 */
package ru.valvonex.framework.utils;

import android.content.Context;

import com.amazon.insights.ABTestClient;
import com.amazon.insights.AmazonInsights;
import com.amazon.insights.InsightsCallback;
import com.amazon.insights.InsightsCredentials;
import com.amazon.insights.InsightsOptions;
import com.amazon.insights.Variation;
import com.amazon.insights.VariationSet;

import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.RecommendationHelper;

public class AmazonUtils {

    public static final String INIT_ERROR = "Failed to create Amazon instance";

    private static final String PUBLIC_KEY = "YOUR_PUBLIC_KEY";
    private static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";

    private static final String RECOMMENDATION_AB_PROJECT_NAME = "recomendation_service";
    private static final String RECOMMENDATION_AB_SERVICE_VAR = "service";

    /**
     * Passes the application context rather than the caller's context, so the instance is tied to
     * the application and not to the calling component. This must run before getAmazon can return
     * an instance, and failures are caught and reported rather than thrown.
     */
    public static synchronized void createAmazon(Context context) {

        final InsightsCredentials creds = AmazonInsights.newCredentials(PUBLIC_KEY, PRIVATE_KEY);
        final InsightsOptions options = AmazonInsights.newOptions(true, true);

        try {
            AmazonInsights.newInstance(creds, context.getApplicationContext(), options);
        } catch (Exception e) {

            final String message = INIT_ERROR;

            L.e(message, e.getMessage());
            GAHelper.sendAmazonInitializeError(e);
        }
    }

    /**
     * Looks the instance up with the same credentials used in createAmazon. It returns null if the
     * lookup throws, so callers must check for null, as getABTestClient does.
     */
    public static synchronized AmazonInsights getAmazon() {

        final InsightsCredentials creds = AmazonInsights.newCredentials(PUBLIC_KEY, PRIVATE_KEY);
        AmazonInsights ins = null;
        try {
            ins = AmazonInsights.getInstance(creds);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
        return ins;
    }

    /**
     * Returns null whenever getAmazon yields no instance.
     */
    public static synchronized ABTestClient getABTestClient() {
        final AmazonInsights insights = getAmazon();
        ABTestClient abTestClient = null;
        if (insights != null) {

            abTestClient = insights.getABTestClient();
        }
        return abTestClient;
    }

    /**
     * Does nothing when no A/B client is available. Otherwise the request is asynchronous and the
     * service is only updated later, inside the callback, so a caller cannot read the new value
     * right after this returns.
     */
    public static void loadRecommendationServiceVariations() {

        final ABTestClient abTestClient = getABTestClient();
        if (abTestClient != null) {

            abTestClient.getVariations(RECOMMENDATION_AB_PROJECT_NAME).setCallback(new InsightsCallback<VariationSet>() {
                @Override
                public void onComplete(VariationSet variations) {

                    final Variation level3Variation = variations.getVariation(RECOMMENDATION_AB_PROJECT_NAME);

                    // The current service from RecommendationHelper serves as the default. If the
                    // variation has no service variable, the same value is written back unchanged.
                    final String service = level3Variation.getVariableAsString(RECOMMENDATION_AB_SERVICE_VAR, RecommendationHelper.getRecommendationService());
                    RecommendationHelper.setRecommendationService(service);

                    L.dTag("AmazonABTest", service);
                }
            });
        }
    }
}
