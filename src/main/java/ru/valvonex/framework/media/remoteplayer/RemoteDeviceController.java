/*
 * Keeps a single process-wide controller for casting video to remote devices found by the
 * ConnectSDK discovery manager. Discovery is set up only after the backend version info arrives
 * and does not disable it. Found devices go into an id-keyed map and a sorted picker adapter,
 * filtered by a name exclusion list. The device the user picks in the picker dialog gets this
 * controller as its listener; once that device is ready, it becomes the single connected device.
 * Registered listeners are told about added, removed and connected devices, and are called on a
 * snapshot taken outside the locks.
 */
package ru.valvonex.framework.media.remoteplayer;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.CapabilityFilter;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.CastService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import junit.framework.Assert;

import ru.valvonex.framework.R;
import ru.valvonex.framework.model.Retrier;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Dialogs;

/**
 * The one enum constant is the shared instance; it is registered as the discovery listener and
 * also as the listener of each device the user chooses to connect.
 */
public enum RemoteDeviceController implements ConnectableDeviceListener, DiscoveryManagerListener {
    INSTANCE;

    /**
     * Discovery reports only devices that offer the video playback capability.
     */
    private final static CapabilityFilter CAPABILITY_FILTER = new CapabilityFilter("MediaPlayer.Play.Video");

    /**
     * Guards mDiscoveryManager and mDiscoveryManagerInitCount together; doneInner also takes
     * mDiscoveredDevices while holding it, so that lock always comes second.
     */
    private final Object mDiscoveryManagerLock = new Object();
    private volatile DiscoveryManager mDiscoveryManager;
    /**
     * Number of initInner calls not yet balanced by doneInner; the manager exists only while it is
     * above zero.
     */
    private volatile int mDiscoveryManagerInitCount = 0;
    /**
     * Keyed by device id; each pair holds the device and its display name. The same pair objects
     * are added to the picker adapter, so removing a pair from the map also gives the exact entry
     * to remove from the adapter.
     */
    private final Map<String, Pair<ConnectableDevice, String>> mDiscoveredDevices =
            new HashMap<String, Pair<ConnectableDevice, String>>();
    /**
     * The LinkedHashSet keeps registration order and ignores a listener that is registered twice.
     */
    private final Collection<OnDeviceEventsListener> mOnDeviceEventsListeners =
            new LinkedHashSet<OnDeviceEventsListener>();
    /**
     * Written under mConnectedDeviceLock and read without a lock by the getters, hence volatile.
     */
    private volatile RemoteDevice mConnectedDevice;
    private final Object mConnectedDeviceLock = new Object();
    /**
     * Created by the first initInner and cleared by the last doneInner; it is null outside that
     * window.
     */
    private DevicePickerAdapter mDevicePickerAdapter;
    /**
     * A weak reference, so a closed screen's context can be collected; createDevicePicker sets it
     * and the pairing prompt reads it.
     */
    private Reference<Context> mDialogContextRef;
    private int mDialogTheme;
    /**
     * Set once by init and reset by done, so repeated init calls before done do nothing.
     */
    private final AtomicBoolean mIsInited = new AtomicBoolean(false);
    /**
     * Stays null until version info with ConnectSDK enabled arrives; while it is null, addDevice
     * excludes only devices with empty names.
     */
    private volatile VersionInfo mVersionInfo = null;

    RemoteDeviceController() {
    }

    /**
     * Asynchronous: the only work done here is requesting version info, and discovery starts up
     * only inside the callback.
     */
    public void init(final Context context, int baseAppVersion) {
        Assert.assertNotNull(context);

        if (mIsInited.compareAndSet(false, true)) {
            // Проверяем возможность использования поиска
            VersionInfoProviderFactory.getVersionInfo(
                    baseAppVersion, new VersionInfoProvider.OnVersionInfoListener() {
                        @Override
                        public void onVersionInfo(int baseAppVersion, @NonNull VersionInfo versionInfo) {
                            // Если инстанс был задеинициализован - то выходим
                            if (mIsInited.get()) {
                                // Если в ВерсионИнфо замапана опция отлкючения ЧромкастЧекера - отключить работу с Chromecast
                                if (!versionInfo.connectsdk_disabled) {
                                    // The callback checks mIsInited again because done may have
                                    // run before the version info arrived. mVersionInfo is set
                                    // after initInner, so the filter call then removes any already
                                    // listed device whose name matches the received list.
                                    initInner(context);

                                    // Запоминаем версионИнфо для возможности фильтрования
                                    mVersionInfo = versionInfo;

                                    // И профильтровываем все подключенные девайсы на случай
                                    // если включили фильтро в момент работы приложения
                                    //
                                    // Подразумеваем что из VersionInfo getExcludedCastReceivers
                                    // Не менялся в момент работы
                                    filterExcludedDevices(versionInfo.excluded_cast_receivers);
                                }
                            }
                        }

                        // Errors are ignored, so discovery stays off while mIsInited remains true;
                        // further init calls do nothing until done is called.
                        @Override
                        public void onError(int baseAppVersion, @NonNull Retrier.ErrorContainer er) {
                        }
                    }
            );
        }
    }

    /**
     * Undoes one initInner. The compareAndSet makes a second done, or a done without init, do
     * nothing.
     */
    public void done() {
        if (mIsInited.compareAndSet(true, false)) {
            doneInner();
        }
    }

    /**
     * Reference-counted: only the first call creates the adapter and the discovery manager; later
     * calls just raise the count.
     */
    protected void initInner(final Context context) {
        synchronized (mDiscoveryManagerLock) {
            if (mDiscoveryManagerInitCount == 0) {
                Assert.assertNull(mDiscoveryManager);

                // The adapter keeps the caller's context, which it uses for the row layout and the
                // string resources.
                mDevicePickerAdapter = new DevicePickerAdapter(context);

                // ConnectSDK gets the application context, not the caller's.
                DiscoveryManager.init(context.getApplicationContext());
                mDiscoveryManager = DiscoveryManager.getInstance();
                mDiscoveryManager.setCapabilityFilters(CAPABILITY_FILTER);
                mDiscoveryManager.addListener(this);
            }
            ++mDiscoveryManagerInitCount;
        }
    }

    /**
     * Releases one reference; when the count reaches zero it stops discovery, empties the device
     * store, unregisters, destroys the manager and clears the adapter and the map.
     */
    protected void doneInner() {
        synchronized (mDiscoveryManagerLock) {
            if (mDiscoveryManager != null && mDiscoveryManagerInitCount > 0) {
                --mDiscoveryManagerInitCount;
                if (mDiscoveryManagerInitCount == 0) {
                    Assert.assertNotNull(mDiscoveryManager);

                    // Discovery is stopped before the listener is removed and the manager
                    // destroyed; stopDiscover re-enters the same lock, which Java allows.
                    stopDiscover();
                    mDiscoveryManager.getConnectableDeviceStore().removeAll();
                    mDiscoveryManager.removeListener(this);
                    mDiscoveryManager = null;
                    DiscoveryManager.destroy();
                    mDevicePickerAdapter = null;
                    // The lock order here is mDiscoveryManagerLock, then mDiscoveredDevices.
                    synchronized (mDiscoveredDevices) {
                        mDiscoveredDevices.clear();
                    }
                }
            }
        }
    }

    /**
     * Does nothing when discovery was never started up or has been torn down.
     */
    public void startDiscover() {
        synchronized (mDiscoveryManagerLock) {
            if (mDiscoveryManager != null) {
                mDiscoveryManager.start();
            }
        }
    }

    public void stopDiscover() {
        synchronized (mDiscoveryManagerLock) {
            if (mDiscoveryManager != null) {
                mDiscoveryManager.stop();
            }
        }
    }

    /**
     * Null is ignored; duplicate registrations collapse into one.
     */
    public void addOnDeviceEventsListener(final OnDeviceEventsListener listener) {
        if (listener != null) {
            synchronized (mOnDeviceEventsListeners) {
                mOnDeviceEventsListeners.add(listener);
            }
        }
    }

    public void removeOnDeviceEventsListener(final OnDeviceEventsListener listener) {
        if (listener != null) {
            synchronized (mOnDeviceEventsListeners) {
                mOnDeviceEventsListeners.remove(listener);
            }
        }
    }

    /**
     * Returns null when discovery is not started up. When a device is connected, the dialog offers
     * three choices: pick another device, disconnect, or cancel. Otherwise it goes straight to the
     * picker.
     */
    public AlertDialog createRemoteDeviceDialog(final Context context, final int theme) {
        AlertDialog dialog = null;
        if (mDiscoveryManager != null) {
            final RemoteDevice connectedDevice = mConnectedDevice;
            if (connectedDevice != null) {
                dialog = Dialogs.newDialogBuilder(context)
                        .setMessage(context.getString(
                                R.string.remote_connect_dialog_message,
                                connectedDevice.getDeviceName()))
                        .setPositiveButton(R.string.remote_connect_choose_another_device,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens the picker with the same context and theme as this
                                        // dialog.
                                        RemoteDeviceController.INSTANCE.createDevicePicker(context, theme).show();
                                    }
                                })
                        .setNegativeButton(R.string.cancel, null)
                        .setNeutralButton(R.string.remote_connect_disconnect,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Captured when the dialog was built, so it disconnects
                                        // that device even if the connected device changed in the
                                        // meantime.
                                        connectedDevice.disconnect();
                                    }
                                })
                        .create();
            } else {
                dialog = createDevicePicker(context, theme);
            }
        }

        return dialog;
    }

    /**
     * Also records the context for a later pairing prompt. The shared adapter serves as both the
     * item list and the click handler, so every picker shows the same live device list.
     */
    private AlertDialog createDevicePicker(final Context context, final int theme) {
        mDialogContextRef = new WeakReference<Context>(context);
        mDialogTheme = theme;

        return Dialogs.newDialogBuilder(context)
                .setTitle(R.string.remote_connect_dialog_title)
                .setAdapter(mDevicePickerAdapter, mDevicePickerAdapter)
                .create();
    }

    /**
     * Copies the listeners under the lock so callbacks run without it and may add or remove
     * listeners without disturbing the loop.
     */
    private OnDeviceEventsListener[] getOnDeviceEventsListeners() {
        synchronized (mOnDeviceEventsListeners) {
            return mOnDeviceEventsListeners.toArray(
                    new OnDeviceEventsListener[mOnDeviceEventsListeners.size()]);
        }
    }

    /**
     * The notify methods each call every listener from the snapshot, on whatever thread triggered
     * the event.
     */
    private void notifyDeviceAdded(final ConnectableDevice addedDevice) {
        final OnDeviceEventsListener[] listeners = getOnDeviceEventsListeners();
        for (final OnDeviceEventsListener listener : listeners) {
            listener.onDeviceAdded(addedDevice);
        }
    }

    private void notifyDeviceRemoved(final ConnectableDevice removedDevice) {
        final OnDeviceEventsListener[] listeners = getOnDeviceEventsListeners();
        for (final OnDeviceEventsListener listener : listeners) {
            listener.onDeviceRemoved(removedDevice);
        }
    }

    /**
     * A null newConnectedDevice means the previous device disconnected and nothing is connected
     * now.
     */
    protected void notifyDeviceConnected(final RemoteDevice prevConnectedDevice,
                                         final RemoteDevice newConnectedDevice) {
        final OnDeviceEventsListener[] listeners = getOnDeviceEventsListeners();
        for (final OnDeviceEventsListener listener : listeners) {
            listener.onDeviceConnected(prevConnectedDevice, newConnectedDevice);
        }
    }

    /**
     * Devices without the MediaPlayer capability are ignored. Otherwise the device is wrapped and
     * becomes the connected device, unless RemoteDevice.equals reports it equal to the current
     * one.
     */
    @Override
    public void onDeviceReady(ConnectableDevice connectableDevice) {
        final MediaPlayer playerCapability = connectableDevice.getCapability(MediaPlayer.class);
        if (playerCapability != null) {
            final RemoteDevice newDevice = new RemoteDevice(connectableDevice, playerCapability);

            boolean isConnectedDeviceChanged = false;
            RemoteDevice prevDevice = null;
            synchronized (mConnectedDeviceLock) {
                // The swap happens under the lock, so concurrent ready events each see a
                // consistent previous device.
                if (!newDevice.equals(mConnectedDevice)) {
                    prevDevice = mConnectedDevice;
                    mConnectedDevice = newDevice;
                    isConnectedDeviceChanged = true;
                }
            }

            // Clean-up of the replaced device and notification run outside the lock: its volume
            // listener is cleared, it is disconnected and it stops reporting to this controller.
            if (isConnectedDeviceChanged) {
                if (prevDevice != null) {
                    prevDevice.setVolumeChangedListener(null);
                    prevDevice.disconnect();
                    prevDevice.getConnectableDevice().removeListener(this);
                }

                notifyDeviceConnected(prevDevice, newDevice);
            }
        }
    }

    /**
     * Acts only when the disconnected device has the connected device's id; events from other
     * devices are ignored.
     */
    @Override
    public void onDeviceDisconnected(ConnectableDevice connectableDevice) {
        RemoteDevice prevDevice = null;
        synchronized (mConnectedDeviceLock) {
            // проверяем, что отключилось именно то устройство, которое было подключено
            if (mConnectedDevice != null
                    && connectableDevice.getId().equals(mConnectedDevice.getConnectableDevice().getId())) {
                // The device is cleared under the lock, then released and announced as connected
                // to null.
                prevDevice = mConnectedDevice;
                mConnectedDevice = null;
            }
        }
        if (prevDevice != null) {
            prevDevice.setVolumeChangedListener(null);
            prevDevice.disconnect();
            prevDevice.getConnectableDevice().removeListener(this);

            notifyDeviceConnected(prevDevice, null);
        }
    }

    /**
     * Only PIN_CODE pairing gets a prompt; other pairing types, or a context that has been
     * collected, get no response here.
     */
    @Override
    public void onPairingRequired(final ConnectableDevice connectableDevice,
                                  DeviceService deviceService, DeviceService.PairingType pairingType) {
        final Context context = mDialogContextRef.get();

        if (context != null && pairingType == DeviceService.PairingType.PIN_CODE) {
            // TODO: вынести на экранную клавиатуру и добавить возможность вызывать ее с десятки
            final EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_TEXT);

            Dialogs.newDialogBuilder(context)
                    .setTitle(R.string.remote_connect_enter_pairing_code)
                    .setView(input)
                    .setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    // Surrounding whitespace is trimmed before the key is sent.
                                    String value = input.getText().toString().trim();
                                    connectableDevice.sendPairingKey(value);
                                    BaseUtils.hideSoftKeyboard(input);
                                }
                            })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            BaseUtils.hideSoftKeyboard(input);
                            // Cancelling detaches the controller from this device, so its later
                            // ready or disconnect events no longer reach it.
                            connectableDevice.removeListener(RemoteDeviceController.INSTANCE);
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Capability changes are ignored; a device is checked for MediaPlayer only when it becomes
     * ready.
     */
    @Override
    public void onCapabilityUpdated(ConnectableDevice connectableDevice, List<String> added,
                                    List<String> removed) {
    }

    /**
     * A failed connection just detaches the controller; the connected device and the listeners are
     * left unchanged.
     */
    @Override
    public void onConnectionFailed(ConnectableDevice connectableDevice,
                                   ServiceCommandError serviceCommandError) {
        connectableDevice.removeListener(this);
    }

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice connectableDevice) {
        addDevice(connectableDevice);
    }

    /**
     * Holding mDiscoveredDevices across both calls makes the remove and re-add one step for other
     * threads using that lock; the nested locks are reentrant. Listeners get onDeviceRemoved, then
     * onDeviceAdded when the device still passes the filter.
     */
    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice connectableDevice) {
        synchronized (mDiscoveredDevices) {
            removeDevice(connectableDevice);
            addDevice(connectableDevice);
        }
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice connectableDevice) {
        removeDevice(connectableDevice);
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError serviceCommandError) {
    }

    /**
     * Добавить найденное устройство если оно удовлетворяет условиям отображения
     * @param connectableDevice найденое устройство
     */
    private void addDevice(ConnectableDevice connectableDevice) {
        Assert.assertNotNull(connectableDevice);

        // The display name comes from RemoteDevice.makeDeviceName and is both matched against the
        // exclusions and shown in the picker.
        String deviceName = RemoteDevice.makeDeviceName(connectableDevice);
        // Устройство с сервисом Chromecast отображается, даже если оно попадает под префикс исключения.
        // Остальные устройства не отображаются, если их имя попадает в список исключений из ВерсионИнфо
        if ( hasDeviceChromecastService( connectableDevice ) || !isDeviceExcluded(mVersionInfo, deviceName)) {
            // The Chromecast check runs before the exclusion test, so such a device is listed even
            // when its name matches an exclusion or is empty.
            synchronized (mDiscoveredDevices) {
                Pair<ConnectableDevice, String> newDeviceAndName =
                        new Pair<ConnectableDevice, String>(connectableDevice, deviceName);
                // put returns the pair previously stored for this id; that exact pair is removed
                // from the adapter so a rediscovered device appears only once.
                final Pair<ConnectableDevice, String> oldDeviceAndName =
                        mDiscoveredDevices.put(connectableDevice.getId(), newDeviceAndName);

                if (oldDeviceAndName != null) {
                    mDevicePickerAdapter.remove(oldDeviceAndName);
                }
                mDevicePickerAdapter.add(newDeviceAndName);
            }

            // Fires for re-added devices too, so listeners can receive onDeviceAdded several times
            // for the same device.
            notifyDeviceAdded(connectableDevice);
        }
    }

    /**
     * Выяснить, что у устройства есть сервис хромкаст
     * @param connectableDevice устройство, информацию по которому нам нужно проверить на наличие сервиса хромкаст
     */
    private boolean hasDeviceChromecastService( @NonNull ConnectableDevice connectableDevice ) {
        // True when any service is a CastService whose service name matches "Chromecast", ignoring
        // case.
        boolean hasChromeCastService = false;
        final Collection<DeviceService> servicesList = connectableDevice.getServices();
        for (DeviceService nextService : servicesList) {
            if (nextService instanceof CastService
                    && "Chromecast".equalsIgnoreCase(((CastService)nextService).getServiceName())) {
                hasChromeCastService = true;
                break;
            }
        }
        return hasChromeCastService;
    }

    /**
     * Removing an unknown id does nothing, and no listener is notified in that case.
     */
    private void removeDevice(ConnectableDevice connectableDevice) {
        Assert.assertNotNull(connectableDevice);

        Pair<ConnectableDevice, String> oldDeviceAndName;
        synchronized (mDiscoveredDevices) {
            oldDeviceAndName = mDiscoveredDevices.remove(connectableDevice.getId());
            if (oldDeviceAndName != null) {
                mDevicePickerAdapter.remove(oldDeviceAndName);
            }
        }
        if (oldDeviceAndName != null) {
            notifyDeviceRemoved(oldDeviceAndName.first);
        }
    }

    /**
     * An empty name is always excluded. A null versionInfo means no list has arrived, so any
     * non-empty name passes.
     */
    private static boolean isDeviceExcluded(VersionInfo versionInfo, String deviceName)
    {
        return TextUtils.isEmpty(deviceName) || (versionInfo != null && isDeviceExcluded(deviceName,
                versionInfo.excluded_cast_receivers ));
    }

    /**
     * Выясним соответствие имени найденного устройства тому, что пришло с бэкенда
     * @param deviceName имя найденного устройства
     * @param excludedDevices имена, при наличии для ключа которых не следует показывать устройство клиенту
     * @return признак того, что устройство нужно исключить
     */
    private static boolean isDeviceExcluded(final String deviceName, final String[] excludedDevices) {
        // Example: the name "Living Room TV" with excludedDevices {"tv"} becomes "living room tv",
        // which contains "tv", so the result is true. With a null or empty array, the same name
        // gives false.
        boolean isExcluded = true;
        if (!TextUtils.isEmpty(deviceName)) {
            if (!ArrayUtils.isEmpty(excludedDevices)) {
                final String lowerCaseDeviceName = deviceName.toLowerCase();
                for (String excludedDevice : excludedDevices) {
                    // Only the device name is lowercased; each entry is matched as a substring
                    // exactly as it was given.
                    if (lowerCaseDeviceName.contains( excludedDevice )) {
                        return isExcluded;
                    }
                }
            }
            isExcluded = false;
        }
        return isExcluded;
    }

    /**
     * Убрать из монитора найденных устройств те, что попадают в исключения и не должны отображаться
     */
    public void filterExcludedDevices(final String[] excludedDevices) {
        // The values are copied first because removeDevice deletes from mDiscoveredDevices while
        // the loop runs.
        final Collection<Pair<ConnectableDevice, String>> discoveredDevices = new ArrayList< Pair<ConnectableDevice, String> >();

        synchronized (mDiscoveredDevices) {
            discoveredDevices.addAll( mDiscoveredDevices.values() );

            for(Pair<ConnectableDevice, String> nextDevice : discoveredDevices ) {
                // Checks against the array passed in, not against mVersionInfo.
                if ( isDeviceExcluded( nextDevice.second, excludedDevices ) ) {
                    removeDevice( nextDevice.first );
                }
            }
        }
    }

    /**
     * Counts discovered devices only; the adapter's local pseudo-item is not in the map.
     */
    public boolean hasDiscoveredDevices() {
        boolean isNotEmpty;
        synchronized (mDiscoveredDevices) {
            isNotEmpty = mDiscoveredDevices.size() > 0;
        }
        return isNotEmpty;
    }

    public RemoteDevice getConnectedDevice() {
        return mConnectedDevice;
    }

    public boolean hasConnectedDevice() {
        return mConnectedDevice != null;
    }

    /**
     * Only asks the device to disconnect; mConnectedDevice is changed only in onDeviceDisconnected
     * or onDeviceReady.
     */
    public void disconnect() {
        RemoteDevice connectedDevice = mConnectedDevice;
        if (connectedDevice != null) {
            connectedDevice.disconnect();
        }
    }

    /**
     * Lists a local pseudo-item followed by discovered devices sorted by name, and handles picker
     * clicks.
     */
    private static class DevicePickerAdapter extends ArrayAdapter<Pair<ConnectableDevice, String>>
            implements DialogInterface.OnClickListener {

        /**
         * A pair with a null device is placed before any other, which keeps the local item at
         * position 0; device pairs are ordered by display name, case-sensitive.
         */
        private final Comparator<Pair<ConnectableDevice, String>> mComparator =
                new Comparator<Pair<ConnectableDevice, String>>() {
                    @Override
                    public int compare(final Pair<ConnectableDevice, String> leftDeviceAndName,
                                       final Pair<ConnectableDevice, String> rightDeviceAndName) {
                        return (leftDeviceAndName.first == null) ? -1
                                : ((rightDeviceAndName.first == null) ? 1
                                : leftDeviceAndName.second.compareTo(rightDeviceAndName.second));
                    }
                };

        /**
         * The first entry has a null device and the "use local" label; picking it disconnects the
         * current device.
         */
        public DevicePickerAdapter(final Context context) {
            super(context, android.R.layout.select_dialog_singlechoice);
            // добавить псевдоустройство для отключения от текущего
            Pair<ConnectableDevice, String> item =
                    new Pair<ConnectableDevice, String>(null, context.getString(R.string.remote_connect_use_local)) {
                        // Identity equality keeps this item from ever matching another pair, so
                        // remove calls for discovered devices never delete it.
                        @Override
                        public boolean equals(Object o) {
                            return o == this;
                        }

                        @Override
                        public int hashCode() {
                            return second.hashCode();
                        }
                    };
            super.add(item);
        }

        @Override
        public void add(Pair<ConnectableDevice, String> deviceAndName) {
            super.add(deviceAndName);
            // The list is re-sorted after each insertion; the constructor calls super.add
            // directly, so that first add skips the sort.
            sort(mComparator);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are marked by comparing ids with the connected device as it is at render time.
            final RemoteDevice connectedDevice = RemoteDeviceController.INSTANCE.getConnectedDevice();
            final String connectedDeviceId = (connectedDevice != null)
                    ? connectedDevice.getConnectableDevice().getId() : null;

            final Pair<ConnectableDevice, String> deviceAndName = getItem(position);
            Assert.assertNotNull(deviceAndName);
            final String deviceId = (deviceAndName.first != null) ? deviceAndName.first.getId() : null;

            final View view = super.getView(position, convertView, parent);
            Assert.assertTrue(view instanceof CheckedTextView);
            CheckedTextView checkedTextView = (CheckedTextView) view;

            // The radio check mark and the text are tinted white on every bind.
            Drawable radioDrawable = getContext().getResources().getDrawable(R.drawable.abc_btn_radio_material);
            if (radioDrawable != null) {
                radioDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                checkedTextView.setCheckMarkDrawable(radioDrawable);
            }
            checkedTextView.setTextColor(Color.WHITE);

            // The local row is checked when nothing is connected; a device row is checked when its
            // id matches the connected device's id.
            if ((deviceId == null && connectedDeviceId == null)
                    || ((deviceId != null) && deviceId.equals(connectedDeviceId))) {
                checkedTextView.setChecked(true);
                checkedTextView.setSelected(true);
            } else {
                checkedTextView.setChecked(false);
                checkedTextView.setSelected(false);
            }
            checkedTextView.setText(deviceAndName.second);

            return view;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            final RemoteDeviceController deviceController = RemoteDeviceController.INSTANCE;
            final RemoteDevice connectedDevice = deviceController.getConnectedDevice();
            final Pair<ConnectableDevice, String> deviceAndName = getItem(which);
            Assert.assertNotNull(deviceAndName);

            // Choosing local only disconnects; listeners hear about it through
            // onDeviceDisconnected, if the device reports one.
            if (which == 0) { // first item - local device
                Assert.assertNull(deviceAndName.first);
                // unplug current device if any or do nothing
                if (connectedDevice != null) {
                    connectedDevice.disconnect();
                }
            } else {
                Assert.assertNotNull(deviceAndName.first);
                // connect to device if not currently connected
                if (connectedDevice == null
                        || !connectedDevice.getConnectableDevice().getId()
                        .equals(deviceAndName.first.getId())) {
                    // The listener is attached before connect so that the ready, pairing and
                    // failure callbacks from this attempt reach the controller.
                    deviceAndName.first.addListener(deviceController);
                    deviceAndName.first.connect();
                }
            }
        }
    }

    /**
     * Callbacks arrive on the thread that raised the event; onDeviceConnected gets null for either
     * side when there was no previous device or the device disconnected.
     */
    public interface OnDeviceEventsListener {
        void onDeviceAdded(final ConnectableDevice addedDevice);

        void onDeviceRemoved(final ConnectableDevice removedDevice);

        void onDeviceConnected(final RemoteDevice prevConnectedDevice,
                               final RemoteDevice newConnectedDevice);
    }
}
