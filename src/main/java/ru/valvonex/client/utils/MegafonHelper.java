/*
 * Talks to two HTTP endpoints: one reports which mobile provider the device uses, the other
 * subscribes to, unsubscribes from or queries a fixed data packet. checkProvider runs once per
 * loaded class and answers through ICheckProviderListener. Packet commands go through
 * executeRequestAsync, which downloads on a background thread with downloadSync and parses the
 * JSON reply in onPostExecute before calling IMegafonListener. A failed subscribe triggers a
 * status query, so the caller can tell an already active packet from a real failure.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.AppVersionHolder;
import ru.valvonex.framework.model.value.AppVersionInfo;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.L;

public class MegafonHelper {

    private static final String PACKET_ID = "23679";
    private static final String COMMAND_ADD_PACKET = "SGSubscribePacket";
    private static final String COMMAND_DEL_PACKET = "SGUnsubscribePacket";
    private static final String COMMAND_GET_PACKET_STATUS = "SGGetStatusPacket";
    private static final String BASE_URL = "http://packets.example?";
    private static final String URL_PROVIDER = "https://api.service.example/mobileapi/provider/v5/";

    /**
     * Set as soon as the first checkProvider call starts its task, whatever that task later finds;
     * later calls then return without notifying their listener.
     */
    private static boolean checked = false;

    public interface IMegafonListener {
        void onComplete(CompleteType enabled);

        void onError(ErrorType errorType);

        void onPacketStatus(boolean isPacketEnabled);
    }

    public enum CompleteType {
        add, delete, checkStatus
    }

    public enum ErrorType {
        add, delete, checkStatus, addExist
    }

    /**
     * Starts at true, but any failure, including missing Wi-Fi network info, yields false.
     */
    public static boolean isWifiAvailable(final Context context) {
        boolean isWifiAvailable = true;
        try {
            final ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // The device counts as on Wi-Fi only when that network is connected.
            if (!(wifi.isConnected() && wifi.getType() == ConnectivityManager.TYPE_WIFI)) {
                isWifiAvailable = false;
            }
        } catch (final Exception e) {
            e.printStackTrace();
            isWifiAvailable = false;
        }
        return isWifiAvailable;
    }

    public interface ICheckProviderListener {
        void isMegafon(boolean isMegafon);
    }

    public static void checkProvider(final ICheckProviderListener listener, final Context context) {
        // Second and later calls are ignored completely, even when they pass a different listener.
        if (checked) {
            return;
        }
        final ListenedTask<Void, Void, Void> versionCheck = new ListenedTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... params) {
                // On Wi-Fi the answer is false and no request is made; the listener is called on
                // the worker thread, not the UI thread.
                if (isWifiAvailable(context)) {
                    listener.isMegafon(false);
                } else {
                    AppVersionHolder.getInfo(new AppVersionHolder.IAppVersionListener() {
                        @Override
                        public void onInfo(AppVersionInfo appVersionInfo) {
                            // A null version info means the listener is not called at all.
                            if (appVersionInfo != null) {
                                try {
                                    // The provider endpoint is queried only when this flag on the
                                    // version info is set.
                                    if (!appVersionInfo.megafon_no_boundaries) {
                                        listener.isMegafon(false);
                                    } else {
                                        // A blocking download inside the callback; a non-200 reply
                                        // or a network error gives null, which is answered with
                                        // false.
                                        final String json = downloadSync(URL_PROVIDER + "?app_version=" + BaseConstants.APP_INFO.getAppVersion());
                                        if (TextUtils.isEmpty(json)) {
                                            listener.isMegafon(false);
                                        } else {
                                            final JSONObject jb = new JSONObject(json);
                                            final String res = jb.optString("provider");
                                            // Case-insensitive comparison of the provider field; a
                                            // missing key gives a non-matching value and therefore
                                            // false.
                                            if ("megafon".equalsIgnoreCase(res)) {
                                                listener.isMegafon(true);
                                            } else {
                                                listener.isMegafon(false);
                                            }
                                        }
                                    }
                                } catch (final JSONException e) {
                                    L.e(e);
                                    listener.isMegafon(false);
                                }
                            }
                        }
                    });
                }
                return null;
            }
        };
        versionCheck.execute();
        // Set after execute, so the flag is raised even if the task later fails.
        checked = true;
    }

    public static void enableMegafon(final IMegafonListener listener) {
        executeRequestAsync(COMMAND_ADD_PACKET, listener);
    }

    public static void disableMegafon(final IMegafonListener listener) {
        executeRequestAsync(COMMAND_DEL_PACKET, listener);
    }

    /**
     * Maps a command back to its enum constant; an unknown command gives null.
     */
    private static CompleteType getTypeByCommand(final String command) {
        return COMMAND_ADD_PACKET.equals(command) ? CompleteType.add
                : COMMAND_DEL_PACKET.equals(command) ? CompleteType.delete
                : COMMAND_GET_PACKET_STATUS.equals(command) ? CompleteType.checkStatus
                : null;
    }

    private static ErrorType getErrorTypeByCommand(final String command) {
        return COMMAND_ADD_PACKET.equals(command) ? ErrorType.add
                : COMMAND_DEL_PACKET.equals(command) ? ErrorType.delete
                : COMMAND_GET_PACKET_STATUS.equals(command) ? ErrorType.checkStatus
                : null;
    }

    private static void executeRequestAsync(final String command, final IMegafonListener listener) {
        final ListenedTask<Void, Void, String> task = new ListenedTask<Void, Void, String>() {
            @Override
            protected String doInBackground(final Void... aVoid) {
                // The command and the fixed packet id are appended to the base query without URL
                // encoding.
                return downloadSync(BASE_URL + "status=" + command + "&params=" + PACKET_ID);
            }

            @Override
            protected void onPostExecute(final String result) {
                // super notifies any ListenedTask listeners before the reply is handled.
                super.onPostExecute(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        final JSONObject json = new JSONObject(result);
                        // getString throws when result is missing, and the catch below then sends
                        // the reply to the error path.
                        final String res = json.getString("result");
                        // The status is reported first whenever the reply has an output object,
                        // even when the result code then signals failure; status 1 maps to
                        // enabled.
                        if (json.has("output")) {
                            final JSONObject output = json.getJSONObject("output");
                            listener.onPacketStatus(output.getInt("status") == 1);
                        }
                        // Only the string 200 counts as success.
                        if ("200".equalsIgnoreCase(res)) {
                            listener.onComplete(getTypeByCommand(command));
                        } else {
                            onError(listener, command);
                        }
                    } catch (final JSONException e) {
                        L.e(e);
                        onError(listener, command);
                    }
                } else {
                    onError(listener, command);
                }
            }
        };
        task.execute();
    }

    /**
     * Errors for commands other than add go straight to the caller; a failed add is followed by a
     * status query before anything is reported.
     */
    private static void onError(final IMegafonListener l, final String command) {
        final ErrorType errorType = getErrorTypeByCommand(command);
        if (errorType == ErrorType.add) {
            executeRequestAsync(COMMAND_GET_PACKET_STATUS, new IMegafonListener() {
                // Records whether a status was already passed on, so a later error from the status
                // request does not produce a second report.
                private boolean reported;

                @Override
                public void onComplete(final CompleteType completeType) {
                }

                @Override
                public void onPacketStatus(final boolean isPacketEnabled) {
                    reported = true;
                    // Example: the add fails and the status query returns status 1, so the caller
                    // gets addExist; status 0 gives add.
                    l.onError(isPacketEnabled ? ErrorType.addExist : ErrorType.add);
                }

                @Override
                public void onError(final ErrorType errorType) {
                    // When no status was received, the caller still gets a plain add error.
                    if (!reported) {
                        l.onError(ErrorType.add);
                    }
                }
            });
        } else {
            l.onError(errorType);
        }
    }

    /**
     * Reads the stream in 2048-character chunks using the platform default charset. An IOException
     * stops reading and keeps what was already appended. The caller closes the stream.
     */
    public static void buildText(final StringBuilder builder, final InputStream inputStream) {
        try {
            final int bufferSize = 2048;
            final char[] buf = new char[bufferSize];
            final InputStreamReader reader = new InputStreamReader(inputStream);
            while (true) {
                final int ll = reader.read(buf);
                if (ll < 0) break;
                builder.append(buf, 0, ll);
            }
        } catch (final IOException e) {
            L.e(e);
        }
    }

    @SuppressWarnings("deprecation")
    private static String downloadSync(final String urlString) {
        final DefaultHttpClient client = new DefaultHttpClient();
        try {
            final HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            client.setParams(httpParameters);

            final HttpGet request = new HttpGet(urlString);
            request.setHeader("User-Agent", BaseConstants.USER_AGENT);
            final HttpResponse response = client.execute(request);
            final HttpEntity httpEntity = response.getEntity();

            final int responseCode = response.getStatusLine().getStatusCode();
            if (responseCode != 200) {
                return null;
            }
            final InputStream stream = httpEntity.getContent();
            try {
                final StringBuilder builder = new StringBuilder();
                buildText(builder, stream);
                return builder.toString();
            } finally {
                // Closes the body stream even if reading throws, before the outer finally shuts
                // the client down.
                stream.close();
            }

        } catch (final Exception e) {
            L.e(e);
        } finally {
            client.getConnectionManager().shutdown();
        }
        return null;
    }
}
