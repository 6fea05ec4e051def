/*
 * Turns an incoming push payload into a queued notification task. onMessageReceived logs the
 * bundle, drops a null payload and passes the bundle and its "delivery_id" string to
 * PushNotificationService; addCampaignExtras writes that same key.
 */
package ru.valvonex.client.gcm;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ru.valvonex.client.app.PushNotificationService;
import ru.valvonex.logging.L;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BundleUtils;

public final class GcmMessageListenerService {

    public static void addCampaignExtras(@NonNull Bundle bundle, String deliveryId) {
        Assert.assertNotNull(bundle);
        // A null id leaves any existing "delivery_id" entry untouched.
        if (deliveryId != null) {
            bundle.putString("delivery_id", deliveryId);
        }
    }

    public static void onMessageReceived(Bundle data, Context context) {
        L.d("Message received: ", ((data == null) ? "null" : BundleUtils.toString(data)));
        // Without data there is nothing to show, as in PushReceiveService.
        if (data == null) {
            return;
        }
        final String decryptedDeliveryId = data.getString("delivery_id");
        PushNotificationService.enqueueNotificationTask(context, data, decryptedDeliveryId);
    }
}
