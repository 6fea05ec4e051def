package ru.valvonex.framework.utils;


import ru.valvonex.client.R;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.framework.view.OnCancelListener;
import ru.valvonex.logging.L;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;

/**
 * Хэлпер-класс для запроса "опасных" прав доступа у пользователя.
 * Начиная с Android 6, такие права надо запрашивать на лету (не в AndroidManifest.xml).
 * Получить список прав, для которых это стоит делать, можно в {@link android.Manifest.permission_group}.
 */
public final class PermissionsHelper {

    public interface OnPermissionRequestListener {

        /**
         * Показать диалоговое окно с обоснованием запроса разрешения
         * @param context Контекст
         * @param explanation Текст обоснования запроса
         * @param listener Листенер, в который следует передать управление, нажав OK
         * @return {@code true}, если диалог показан
         */
        boolean onShowPermissionDialog(Context context, String explanation, OnContinueRequestListener listener);

        void onPermissionGranted();

        void onPermissionDenied();

    }

    /**
     * onCancel, inherited from OnCancelListener, reports the permission as denied without asking
     * the system.
     */
    public interface OnContinueRequestListener extends OnCancelListener {

        /**
         * Продолжить запрос разрешения
         * @return requestCode, который можно передавать в {@link #handlePermissionRequestResponse}
         */
        int onContinueRequest();

    }

    private static final String TAG = "PERMISSIONS";

    /** Специальное значение requestCode, при котором requestPermission выполняется синхронно, а не ожидает ответа */
    private static final int REQUEST_EXEC_SYNC_ = 0;
    /** Специальное значение requestCode, для отложенного запроса разрешения */
    private static final int REQUEST_WAIT_FOR_CONTINUE = 2;

    /**
     * Seeded with REQUEST_WAIT_FOR_CONTINUE so the first incrementAndGet() returns 3, above both
     * special return values 0 and 2.
     */
    private static final AtomicInteger sRequestCodeGen = new AtomicInteger(REQUEST_WAIT_FOR_CONTINUE);
    /**
     * Pending requests keyed by requestCode, each holding the permission and its listener until
     * the response is handled. Every access goes through a lock on this array.
     */
    private static final SparseArray<Pair<String, OnPermissionRequestListener>> sRequests = new SparseArray<>();

    private static final OnPermissionRequestListener sDefaultPermissionRequestListener = new SimplePermissionRequestListener() {
        @Override
        public void onPermissionGranted() {
        }

        @Override
        public void onPermissionDenied() {
        }
    };

    /**
     * Запросить право доступа у пользователя. Метод показывает диалоговое окно (при необходимости), чтобы обосновать, зачем
     * нужно данное разрешение.
     *
     * <p/>
     * Если разрешение уже было получено, повторно ничего спрашивать не нужно.
     * <br/>
     * Если {@code explanation} пустое, запрос разрешения выполняется немедленно,
     * иначе сначала будет показано диалоговое окно, а запрос выполнится только когда пользователь нажмёт "ОК".
     * <p/>
     * Нельзя запрашивать сразу все разрешения, потому что пользователь увидит перечень разрешений только для
     * первого запроса.
     * <p/>
     * @param listener Вызовы {@link OnPermissionRequestListener#onShowPermissionDialog}, {@link OnPermissionRequestListener#onPermissionGranted}
     *                  и {@link OnPermissionRequestListener#onPermissionDenied()} происходят в UI-потоке
     *
     * @return {@code requestCode}. Если он не 0 и не 2,
     * то полученные {@code permissions} и {@code grantResults}
     * нужно передать в {@link #handlePermissionRequestResponse}
     */
    public static int requestPermission(Activity activity, String permission, String explanation, OnPermissionRequestListener listener) {
        Assert.assertNotNull("activity == null : 4028818A55B634040155B63404BB0000", activity);
        Assert.assertFalse("TextUtils.isEmpty(permission) : 4028818A55B634040155B6346CD80001", TextUtils.isEmpty(permission));

        // With a null listener the default one still shows the explanation dialog but ignores the
        // outcome.
        if (listener == null) {
            listener = sDefaultPermissionRequestListener;
        }

        final Context context = activity;
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            // Below Android 6 a permission cannot be requested at runtime, so an ungranted one is
            // reported as denied synchronously.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!TextUtils.isEmpty(explanation)) {
                    // Объяснить, зачем нам это разрешение
                    L.dTag(TAG, "Show explanation for permission \"", permission, "\"");

                    // A final copy for the anonymous class, because listener is reassigned above.
                    final OnPermissionRequestListener listener2 = listener;
                    final OnContinueRequestListener wrapper = new OnContinueRequestListener() {
                        @Override
                        public int onContinueRequest() {
                            // This code must be matched in handlePermissionRequestResponse; 2
                            // returned by the outer call is never a registered key.
                            return requestPermissionInner(activity, permission, listener2);
                        }

                        @Override
                        public void onCancel() {
                            if (listener2 != null) {
                                listener2.onPermissionDenied();
                            }
                        }
                    };

                    // The real request starts only when the dialog calls
                    // wrapper.onContinueRequest(). Until then the caller holds no code to match a
                    // response against.
                    listener.onShowPermissionDialog(activity, explanation, wrapper);
                    return REQUEST_WAIT_FOR_CONTINUE;
                } else {
                    // объяснение не нужно, просто запросить разрешение
                    return requestPermissionInner(activity, permission, listener);
                }
            } else {
                // До Android 6 разрешение на лету не запросить, поэтому считаем его отклонённым
                L.dTag(TAG, "Permission \"", permission, "\" is denied");
                listener.onPermissionDenied();
            }
        } else {
            L.dTag(TAG, "Permission \"", permission, "\" is already granted");
            listener.onPermissionGranted();
        }

        // 0 means the listener has already been called synchronously and no response will follow.
        return REQUEST_EXEC_SYNC_;
    }

    /**
     * Проверяет, есть ли в очереди запрос для данного разрешения
     */
    public static boolean hasPermissionRequest(int requestCode, String permission) {
        Assert.assertFalse("TextUtils.isEmpty(permission) : 4028818A55DE8A5F0155DECE885A0003", TextUtils.isEmpty(permission));
        // 0 and 2 are never used as keys in sRequests, so they cannot match a pending request.
        if (requestCode == REQUEST_EXEC_SYNC_ || requestCode == REQUEST_WAIT_FOR_CONTINUE) {
            return false;
        }

        final Pair<String, OnPermissionRequestListener> request;
        synchronized (sRequests) {
            final int index = sRequests.indexOfKey(requestCode);
            if (index >= 0) {
                request = sRequests.valueAt(index);
            } else {
                request = null;
            }
        }
        // True only when the code is pending and was issued for exactly this permission string.
        return request != null && permission.equals(request.first);
    }

    /**
     * Swaps the listener of a pending request and keeps its permission; Pair is immutable, so a
     * new one is stored. Returns false when the code is not pending, e.g. already handled. A null
     * listener is allowed, since handling checks for null before calling.
     */
    public static boolean updatePermissionRequestListener(int requestCode, OnPermissionRequestListener listener) {
        Assert.assertFalse("requestCode == REQUEST_EXEC_SYNC_ : 4028818A55DE8A5F0155DE8A5F6B0000", requestCode == REQUEST_EXEC_SYNC_);
        Assert.assertFalse("requestCode == REQUEST_WAIT_FOR_CONTINUE : 4028818A55DE8A5F0155DE8B10B70001", requestCode == REQUEST_WAIT_FOR_CONTINUE);

        synchronized (sRequests) {
            int index = sRequests.indexOfKey(requestCode);
            if (index >= 0) {
                final Pair<String, OnPermissionRequestListener> request = sRequests.valueAt(index);
                final Pair<String, OnPermissionRequestListener> request2 = new Pair<>(request.first, listener);
                sRequests.setValueAt(index, request2);
            }
            return index >= 0;
        }
    }

    private static int requestPermissionInner(Activity activity, String permission, OnPermissionRequestListener listener) {
        L.dTag(TAG, "Request permission \"", permission, "\"");

        // The counter starts at 2, so the first code handed out is 3. The remainder keeps every
        // code in 0..254; for example, counter value 300 gives code 45.
        int requestCode;
        do {
            requestCode = (sRequestCodeGen.incrementAndGet() % 0xFF);
        } while (requestCode == REQUEST_EXEC_SYNC_ || requestCode == REQUEST_WAIT_FOR_CONTINUE);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        // это запрос разрешения пользователем => запоминаем, что его уже запрашивали
        PreferencesManager.getInst().put("permission_requested." + permission, true);

        // The permission is stored with the listener so the response can be checked against
        // permissions[0].
        final Pair<String, OnPermissionRequestListener> request = new Pair<>(permission, listener);
        synchronized (sRequests) {
            sRequests.put(requestCode, request);
        }

        return requestCode;
    }

    /**
     * Выполняет обработку результатов, полученных из {@link Activity#onRequestPermissionsResult(int, String[], int[])}.
     * Выполняется в UI-потоке
     * @param permissions Массив запрошенных разрешений
     * @param grantResults Массив результатов
     * @return {@code true} - если обработка выполнена. В этом случае дальнейшую обработку (если надо) можно прервать, считая, что всё уже обработано
     */
    public static boolean handlePermissionRequestResponse(int requestCode, String[] permissions, int[] grantResults) {
        // Android may deliver empty arrays when the request is interrupted. The entry then stays
        // in sRequests and the caller can handle the response itself.
        if (permissions == null || permissions.length <= 0 || grantResults == null || grantResults.length <= 0) {
            // непонятный ответ
            return false;
        }

        final Pair<String, OnPermissionRequestListener> request;
        synchronized (sRequests) {
            // The lookup and removal happen under one lock, so a given response is dispatched to
            // its listener at most once.
            int index = sRequests.indexOfKey(requestCode);
            if (index >= 0) {
                request = sRequests.valueAt(index);
                sRequests.removeAt(index);
            } else {
                request = null;
            }
        }

        if (request != null) {
            Assert.assertNotNull("request.first == null : 4028818A55B634040155B6762B960002", request.first);
            // Requests are single-permission, so only the first entry is checked. On a mismatch no
            // callback fires, but the entry is already removed and true is still returned.
            if (request.first.equalsIgnoreCase(permissions[0])) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (request.second != null) {
                        request.second.onPermissionGranted();
                    }
                    L.dTag(TAG, "Permission \"", request.first, "\" is granted");
                } else {
                    if (request.second != null) {
                        request.second.onPermissionDenied();
                    }
                    L.dTag(TAG, "Permission \"", request.first, "\" is denied");
                }
            }
            // запрос был => значит обработали
            return true;
        }
        // запрос не зарегистрировали => его и не обрабатываем
        return false;
    }

    public static abstract class SimplePermissionRequestListener implements OnPermissionRequestListener {

        @Override
        public final boolean onShowPermissionDialog(Context context, String explanation, final OnContinueRequestListener listener) {
            final DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    listener.onContinueRequest();
                }
            };

            final AlertDialog alert = Dialogs.newDialogBuilder(context).setTitle(R.string.string_7f1101db)
                .setMessage(explanation)
                .setCancelable(false)
                .setPositiveButton(R.string.string_7f1103f3, null).create();
            alert.setOnDismissListener(onDismissListener);
            alert.show();
            return true;
        }

    }

}
