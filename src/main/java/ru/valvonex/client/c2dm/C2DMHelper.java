/*
 * Static helpers for push messaging over C2DM. They ask the platform service to register or
 * unregister the app, post the received token to the app's push server, and read push-related
 * values from PreferencesManager. Registration is asynchronous: the token arrives later in a
 * REGISTRATION broadcast that C2DMReceiver stores under KEY_C2DM_TOKEN, which getToken reads.
 * sendRegistrationToken runs its HTTP POST on an AsyncTask and records the outcome under
 * KEY_IS_TOKEN_REGISTRED, which isRegistered reads.
 */
package ru.valvonex.client.c2dm;

import static ru.valvonex.client.c2dm.Constants.ACTION_REGISTER;
import static ru.valvonex.client.c2dm.Constants.ACTION_UNREGISTER;
import static ru.valvonex.client.c2dm.Constants.C2DM_SERVER_URL;
import static ru.valvonex.client.c2dm.Constants.KEY_C2DM_TOKEN;
import static ru.valvonex.client.c2dm.Constants.KEY_IS_TOKEN_REGISTRED;
import static ru.valvonex.client.c2dm.Constants.TOKEN_SALT;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.zendevia.asyncmvp.core.PreferencesManager;
import com.twmacinta.util.MD5;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Phone Tools for Cloud 2 Device Messaging
 */
public class C2DMHelper {

    private static final String TAG = "C2DM";

    /**
     * Method for registrtion app on Google C2DM
     *
     * @param context - app context
     * @param sender  - app sender (from Google)
     */
    public static void registration(Context context, String sender) {
        // Request to register this application with C2DM servers.
        Intent registrationIntent = new Intent(ACTION_REGISTER);
        // The empty broadcast PendingIntent identifies this app to the C2DM service through the
        // "app" extra.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
        registrationIntent.putExtra("app", pi);
        // The sender id is passed unchanged as the "sender" extra that the registration intent
        // carries.
        registrationIntent.putExtra("sender", sender);
        // Registration is requested by starting the service, and its answer comes back as a
        // REGISTRATION broadcast rather than a return value.
        context.startService(registrationIntent);
    }

    /**
     * Method for unregistration app on Google C2DM
     *
     * @param context - app context
     */
    public static void unRegister(Context context) {
        Intent unregIntent = new Intent(ACTION_UNREGISTER);
        // Unregistering sends the same "app" extra so the service knows which package to drop.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
        unregIntent.putExtra("app", pi);
        context.startService(unregIntent);
    }

    @Deprecated
    public static void sendRegistrationToken(final Context context, final String token) {

        // The POST runs in the background and the caller returns at once, so the stored flag is
        // the only sign of the outcome.
        new AsyncTask<Void, Void, Void>() {

            private boolean isRegistrationSuccess = false;

            @Override
            protected Void doInBackground(Void... params) {
                DefaultHttpClient httpclient = new DefaultHttpClient();
                try {
                    HttpPost request = new HttpPost(C2DM_SERVER_URL);
                    List<NameValuePair> nameValuePairs = new ArrayList<>(
                            1);
                    nameValuePairs.add(new BasicNameValuePair("token",
                            token));
                    // The server receives the token together with an MD5 hex of the token with
                    // TOKEN_SALT appended.
                    nameValuePairs.add(new BasicNameValuePair("key", generateSalt(token)));
                    request.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                    request.setHeader("Content-Encoding", "UTF-8");
                    HttpResponse response = httpclient.execute(request);
                    HttpEntity entity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();
                    Log.e(TAG, "send token status code: " + statusCode);
                    // Only status 200 counts as success, and the response body is opened and
                    // closed without being read.
                    if (statusCode == 200) {
                        isRegistrationSuccess = true;
                        InputStream is = entity.getContent();
                        is.close();
                    }
                } catch (ClientProtocolException e) {

                    Log.e(TAG, "ClientProtocolException " + e.toString());
                } catch (IOException e) {
                    Log.e(TAG, "IOException " + e.toString());

                } catch (Exception e) {
                    Log.e(TAG, "Exception " + e.toString());

                } finally {
                    // The finally block runs on every path, so the client is shut down and the
                    // flag is written each time, and any exception records false.
                    httpclient.getConnectionManager().shutdown();

                    PreferencesManager.getInst().put(KEY_IS_TOKEN_REGISTRED, isRegistrationSuccess);
                }

                return null;
            }
        }.execute();

    }

    // MD5 hex of the token with the salt appended
    private static String generateSalt(String token) throws UnsupportedEncodingException {
        MD5 md5 = new MD5();
        md5.Update(token + TOKEN_SALT, "utf-8");
        return md5.asHex();
    }

    /**
     * Checks if C2DM is supported
     *
     * @return true if C2DM is supported
     */
    public static boolean isC2DMSupported() {
        // C2DM needs API level 8 or higher.
        return Build.VERSION.SDK_INT >= 8;
    }

    @Deprecated
    public static boolean isRegistered() {
        // Returns false until a send has stored its outcome.
        return PreferencesManager.getInst().get(KEY_IS_TOKEN_REGISTRED, false);
    }

    //получить токен
    public static String getToken() {
        // Returns an empty string until a registration broadcast has saved a token.
        return PreferencesManager.getInst().get(KEY_C2DM_TOKEN, "");
    }

    public static boolean isPushEnabled() {
        // Push counts as enabled until "PUSH_ENABLED" is stored as false, and C2DMReceiver checks
        // the same key before showing a notification.
        return PreferencesManager.getInst().get("PUSH_ENABLED", true);
    }
}
