/*
 * Fetches the device advertising ID from Google Play services on a background AsyncTask and hands
 * it, with a limit-ad-tracking flag, to a registered callback on the main thread. Register the
 * callback with setAdvertising before calling doInTask. The task stores its result in the shared
 * advertising field during doInBackground and reads it back in onPostExecute. When tracking is
 * limited or the lookup throws, a random digit-only ID in 8-4-4-4-12 groups replaces the real one
 * and the flag is "1".
 */
package nsk.ads.sdk.libsettings.advertisingIdtool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Random;

public class AdvertisingIdTool {
    private final Context context;
    /**
     * Callback read in onPostExecute; while it is null, finished results are dropped.
     */
    private IAdvertisingId iAdvertisingId;
    /**
     * Written on the background thread and read on the main thread; AsyncTask orders these so
     * onPostExecute sees the value.
     */
    private Advertising advertising;

    public interface IAdvertisingId {
        void onSuccess(Advertising advertising);
    }

    public AdvertisingIdTool(Context context) {
        this.context = context;
    }

    /**
     * Retrieves advertisingId and LMT
     *
     * @param context
     */
    private static Advertising getAdvertisingId(Context context) {
        try {
            AdvertisingIdClient.Info adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // With limited tracking the real ID is never returned: a random one goes out with lmt
            // "1", otherwise the real ID with "0".
            if (adIdInfo.isLimitAdTrackingEnabled()) {
                return new Advertising(generateRandomAdvertisingId(),"1");
            }else {
                return new Advertising(adIdInfo.getId(),"0");
            }
        } catch (Exception e) {
            // Any failure of the Play services lookup is treated exactly like limited tracking.
            return new Advertising(generateRandomAdvertisingId(),"1");
        }
    }

    private static String generateRandomAdvertisingId() {
        // 00000000-0000-0000-0000-000000000000
        try {
            // Builds 8 digits, then three 4-digit groups, then 12 digits, e.g.
            // "12345678-0372-0372-0372-" plus 12 digits, 36 characters in all.
            StringBuilder result = new StringBuilder(generateRandomAdvertisingId(8) + "-");
            int i = 0;
            do {
                result.append(generateRandomAdvertisingId(4)).append("-");
                i++;
            } while (i < 3);
            result.append(generateRandomAdvertisingId(12));
            return result.toString();
        } catch (Exception e) {
            return "00000000-0000-0000-0000-000000000000";
        }
    }

    /**
     * Returns digitCount decimal digits, e.g. 4 gives something like "0372" and 0 gives "".
     */
    private static String generateRandomAdvertisingId(int digitCount) {
        // A new Random is seeded on each call, once per digit group.
        Random random = new Random();
        StringBuilder result = new StringBuilder();
        for (int index = 0; index < digitCount; index++) {
            result.append(random.nextInt(10));
        }
        return result.toString();
    }

    /* Async task for generation AdvertisingId */
    @SuppressLint("StaticFieldLeak")
    public class GenerationAdvertisingIdTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            // Runs off the main thread because the Play services lookup blocks.
            advertising = getAdvertisingId(context);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (iAdvertisingId != null) {
                iAdvertisingId.onSuccess(advertising);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    public void setAdvertising(IAdvertisingId advertising) {
        iAdvertisingId = advertising;
    }

    public void doInTask() {
        // Each call starts a fresh task.
        new GenerationAdvertisingIdTask().execute();
    }

    public static class Advertising {
        private final String advertisingId;
        private final String lmt;

        public Advertising(String advertisingId, String lmt) {
            this.advertisingId = advertisingId;
            this.lmt = lmt;
        }

        public String getAdvertisingId() {
            return advertisingId;
        }

        public String getLmt() {
            return lmt;
        }
    }
}
