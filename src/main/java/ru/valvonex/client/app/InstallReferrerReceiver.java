/*
 * Forwards the install referrer broadcast to three campaign receivers after normalising it.
 * onReceive rewrites the referrer extra through updateIntent and updateString, then calls
 * CampaignReceiver, CampaignTrackingReceiver and ReferrerReceiver in that order with the same
 * Intent object.
 */
package ru.valvonex.client.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.tapstream.sdk.ReferrerReceiver;
import com.yandex.metrica.CampaignReceiver;

/*********************************************************************************************************
 *
 * The call to the apps receiver
 * com.tapstream.sdk.ReferrerReceiver
 * com.yandex.metrica.CampaignReceiver
 * com.google.android.gms.analytics.CampaignTrackingReceiver
 *
 *********************************************************************************************************/

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The original Intent is changed in place and returned, so all three receivers see the
        // rewritten referrer; if one throws, the later ones are not called.
        Intent newIntent = updateIntent(intent);
        CampaignReceiver ctrReceiver = new CampaignReceiver();
        ctrReceiver.onReceive(context, newIntent);
        CampaignTrackingReceiver campaignTrackingReceiver = new CampaignTrackingReceiver();
        campaignTrackingReceiver.onReceive(context, newIntent);
        ReferrerReceiver tapstreamReceiver = new ReferrerReceiver();
        tapstreamReceiver.onReceive(context, newIntent);
    }

    public static final String REFERRER = "referrer";

    /**
     * Replaces the referrer extra of the intent with the processed referrer string
     */
    private Intent updateIntent(Intent oldIntent) {
        // getExtras returns a copy, so the edited bundle has to be put back with putExtras.
        Bundle bundle = oldIntent.getExtras();
        String referrer = bundle.getString(REFERRER);
        bundle.remove(REFERRER);
        referrer = updateString(referrer);
        bundle.putString(REFERRER, referrer);
        oldIntent.putExtras(bundle);
        return oldIntent;
    }

    /**
     * If the referrer contains encoded characters, it is rebuilt from the known labels
     * with default values; all other parameters are dropped
     */
    private String updateString(String referrer) {
        //Encoded referrer
        if (referrer.contains("%")) {
            // Worked example: utm_source%3Dx&utm_medium=cpc&foo=bar splits into three labels; the
            // first has no = so its label is utm_source%3Dx and matches nothing, the second
            // becomes utm_medium=(none)&, foo is dropped, giving utm_medium=(none)& with the
            // trailing & kept.
            StringBuilder resultString = new StringBuilder();
            //We separate labels
            String [] args = TextUtils.split(referrer, "&");
            if (args != null) {
                for (String arg : args) {
                    //We separate the label = value
                    String [] resultArgs = TextUtils.split(arg, "=");
                    // TextUtils.split returns an empty array for an empty piece, such as the one
                    // between &&, and such pieces are skipped.
                    if (resultArgs.length == 0) {
                        continue;
                    }
                    // Known labels keep their name but lose their value: the medium labels get
                    // (none), the others (direct).
                    if (resultArgs[0].equals("utm_campaign")) {
                        resultString.append(resultArgs[0] + "=" + "(direct)" + "&");
                    } else if (resultArgs[0].equals("utm_source")) {
                        resultString.append(resultArgs[0] + "=" + "(direct)" + "&");
                    } else if (resultArgs[0].equals("utm_term")) {
                        resultString.append(resultArgs[0] + "=" + "(direct)" + "&");
                    } else if (resultArgs[0].equals("utm_medium")) {
                        resultString.append(resultArgs[0] + "=" + "(none)" + "&");
                    } else if (resultArgs[0].equals("utm_content")) {
                        resultString.append(resultArgs[0] + "=" + "(direct)" + "&");
                    } else if (resultArgs[0].equals("g_source")) {
                        resultString.append(resultArgs[0] + "=" + "(direct)" + "&");
                    } else if (resultArgs[0].equals("g_campaign")) {
                        resultString.append(resultArgs[0] + "=" + "(direct)" + "&");
                    } else if (resultArgs[0].equals("g_medium")) {
                        resultString.append(resultArgs[0] + "=" + "(none)" + "&");
                    }
                }
            }
            referrer = resultString.toString();
        }
        // A referrer without % is returned unchanged.
        return referrer;
    }

}
