/*
 * Decides once per process where the app start came from and stores that campaign through
 * GrootHelper. It also releases queued Groot events once both it and the user are ready.
 * initAppStart picks a path by Source: data that arrives with the call is stored directly, while
 * missing data is fetched from CpaManager or replaced by a direct campaign. managerInitialized and
 * userInitialized each set their own flag under mInitLock, and whichever runs second drains
 * mGrootDatas. GrootHelper.trackGroot fills that queue under the same lock until isInitialized is
 * true.
 */
package ru.valvonex.framework.model;

import android.os.Bundle;
import android.os.Handler;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.valvonex.framework.AnswersUtils;
import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.logging.L;
import ru.valvonex.models.AppStartData;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootData;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;

public final class GrootManager {

    /**
     * Действия с цепочкой Groot на старте. Используется для того, чтобы при инициализации уметь понять, что нужно сделать.
     */
    public enum Source {
        DEFAULT,        //инициализация по умолчанию, из CPA провайдера
        URL,            // инициализация, полученная переходом по ссылке(диплинку)
        PUSH,           // инициализация, полученная нажатием на пуш,
        NOTIFICATION,   // инициализация, полученная нажатием на уведомление(например, Continuewatch)
        NON_ORGANIC
    }

    /**
     * Volatile so that double-checked locking in getInstance never exposes a partly built instance
     * to another thread.
     */
    private static volatile GrootManager sInstance = null;
    private static final Object sInstanceLock = new Object();

    private GrootManager() {
    }

    public static GrootManager getInstance() {
        if (null == sInstance) {
            synchronized (sInstanceLock) {
                if (null == sInstance) {
                    sInstance = new GrootManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * A plain HashMap that GrootHelper copies into each event's JSON A/B field.
     */
    public final Map<String, String> mGrootAbTests = new HashMap<>();

    public volatile Handler mHandler;
    public volatile boolean mIsEnabled = true; // WARN: отключение Groot-а

    final Object mInitLock = new Object();
    volatile boolean mIsManagerInitialized = false;
    private volatile boolean mIsUserInitizlied = false;
    /**
     * Events waiting for readiness; trackGroot adds to it and afterInitialized empties it, both
     * under mInitLock.
     */
    final AbstractQueue<GrootData> mGrootDatas = new ConcurrentLinkedQueue<>();

    /**
     * When run before any campaign source has finished, stores the direct campaign and marks the
     * manager ready, so queued events are not held forever. It also reports
     * "init_groot_empty_by_deadline". Once the manager is initialized, it does nothing.
     */
    public final Runnable mInitCheckRunnable = () -> {
        if (!mIsManagerInitialized) {
            setDefaultAppStartData();
            managerInitialized();
            AnswersUtils.fabricEvent("init_groot_empty_by_deadline").send();
        }
    };

    /**
     * Метод, работающий с кампаниями. Нужно обратить внимание на источник, от которого пришла кампания, и выбрать сторатегию
     *
     * @param versionInfo — содержит время жизни куки
     * @param source   — из какого места мы запускаем инициализацию. Необходим для поиска нужной стратегии выполнения запуска.
     * @param data     — данные кампании. Для пуша это Bundle, для ссылки — мапа.
     */
    public final void initAppStart(final VersionInfo versionInfo, final Source source, final Object data) {

        L.dTag("Groot", "onStart app start. From: " + source + "; data: " + data);
        // After the first successful initialization, every source except NON_ORGANIC is ignored. A
        // later NON_ORGANIC call can still replace the stored campaign.
        if (!mIsManagerInitialized || source == Source.NON_ORGANIC) { //повторная инициализация разрешена только для источника NON_ORGANIC
            switch (source) {
                case DEFAULT: {
                    if (data instanceof AppStartData) { //есть результат от третьей стороны
                        initDefault(versionInfo, (AppStartData) data);
                    } else { //данных от третей стороны нет, получаем сами
                        initFromCpaProvider(versionInfo);
                    }
                    break;
                }
                case NON_ORGANIC: {
                    // Data of any other type is ignored here and does not mark the manager ready.
                    if (data instanceof AppStartData) {
                        GrootHelper.setAppStartData((AppStartData) data);
                        managerInitialized();
                    }
                    break;
                }
                case URL: {
                    // The data is cast without a type check, so URL callers must pass a
                    // Map<String, String> or null. Null or empty falls back to the CPA provider.
                    final Map<String, String> params = (Map<String, String>) data;
                    if ((params == null) || params.isEmpty()) {
                        initFromCpaProvider(versionInfo);
                    } else {
                        GrootHelper.setAppStartData(new AppStartData(params));
                        managerInitialized();
                    }
                    break;
                }
                case PUSH: {
                    final Bundle bundle = (Bundle) data;
                    // Missing keys get defaults. A bundle with only delivery_id "d1" yields
                    // campaign "notifications", source "push", term "NULL", medium "notifications"
                    // and content "d1", copied into both the utm and g fields.
                    final String delivId = bundle.containsKey("delivery_id") ? bundle.getString("delivery_id") : "NULL";
                    final String utm_campaign = bundle.containsKey("message_type") ? bundle.getString("message_type") : "notifications";
                    final String utm_term = bundle.containsKey("pressed_button") ? bundle.getString("pressed_button") : "NULL";
                    final AppStartData pushAppStartData = new AppStartData(utm_campaign, "push", utm_term, "notifications", delivId, null, null, utm_campaign, "push", utm_term, "notifications", delivId, null, null, null, null, null);
                    GrootHelper.setAppStartData(pushAppStartData);
                    managerInitialized();
                    break;
                }
                case NOTIFICATION: {
                    // Uses a fixed "continuewatch" push campaign, whatever data was passed.
                    final AppStartData cwMap = new AppStartData("continuewatch", "push", "push", "continuewatch", "push", "push");
                    GrootHelper.setAppStartData(cwMap);
                    managerInitialized();
                    break;
                }
            }
        }
    }

    static void setDefaultAppStartData() {
        CpaManager.getInstance();
        //не было получено никакой информации, устанавливаем defaul кампанию для старта приложения
        GrootHelper.setAppStartData(new AppStartData("(direct)", "(direct)",
                "(none)", "(direct)", "(direct)", "(none)"));
    }

    /**
     * With meta, stores it. Without meta, it resets to the direct campaign only once the lifetime
     * has run out, and otherwise keeps the stored campaign. Both cases end by marking the manager
     * ready.
     */
    final void initDefault(final VersionInfo versionInfo, final AppStartData meta) {
        //получены метаданные, которыми мы и забиваем groot
        if (meta != null) {
            GrootHelper.setAppStartData(meta);
        } else if (GrootHelper.isTimeToReset(versionInfo)) {
            //не получены метаданные, время рефферальной ссылки вышло, установить дефолтные пустые данные
            setDefaultAppStartData();
        }
        managerInitialized();
    }

    @SuppressWarnings("unchecked")
    private void initFromCpaProvider(final VersionInfo versionInfo) {
        // Passes initDefault as the callback, so the manager becomes ready only when CpaManager
        // invokes it, possibly with null data.
        CpaManager.getInstance().getReferer(versionInfo,
                dto -> initDefault(versionInfo, dto),
                AppStartData.class);
    }

    /**
     * Sets the manager flag under mInitLock and drains the queue only if the user side is already
     * ready; otherwise userInitialized drains it later.
     */
    final void managerInitialized() {
        if (!mIsManagerInitialized) {
            //groot инициализирован; если пользователь тоже готов, отправляем накопленные события
            synchronized (mInitLock) {
                if (!mIsManagerInitialized) {
                    mIsManagerInitialized = true;
                    if (mIsUserInitizlied) {
                        afterInitialized();
                    }
                }
            }
        }
    }

    /**
     * Stamps the user id on every event queued so far, then drains them if the manager is already
     * ready. Only the first call has any effect.
     */
    public final void userInitialized(final long userId) {
        if (!mIsUserInitizlied) {
            synchronized (mInitLock) {
                if (!mIsUserInitizlied) {
                    mIsUserInitizlied = true;
                    for (final GrootData d : mGrootDatas) {
                        d.setIviId(userId);
                    }
                    if (mIsManagerInitialized) {
                        afterInitialized();
                    }
                }
            }
        }
    }

    final boolean isInitialized() {
        return mIsManagerInitialized && mIsUserInitizlied;
    }

    /**
     * Always called with mInitLock held, so trackGroot cannot add an event between the copy and
     * the clear. Events are sent in queue order.
     */
    private void afterInitialized() {
        final AbstractQueue<GrootData> datas = mGrootDatas;
        if (!datas.isEmpty()) {
            final List<GrootData> copy = new ArrayList<>(datas);
            datas.clear();
            final int copySize = copy.size();
            for (int i = 0; i < copySize; i++) {
                EventBus.getInst().sendModelMessage(1180, copy.get(i));
            }
        }
        Assert.assertTrue(datas.toString(), datas.isEmpty());
    }

    /**
     * The first-launch preference defaults to true and is set to false before tracking, so
     * "app_install" is sent once per install unless forceInstall is true. versionInfo must be
     * non-null.
     */
    public static void handleApplicationInstall(final int versionId, final VersionInfo versionInfo, final boolean forceInstall) {
        final PreferencesManager prefs = PreferencesManager.getInst();
        final boolean sendTrackInstall = forceInstall || prefs.get("PREF_IS_FIRST_LAUNCH", true);
        if (sendTrackInstall) {
            prefs.put("PREF_IS_FIRST_LAUNCH", false);
            GrootHelper.trackGroot(new GrootTrackData("app_install", versionId, versionInfo.subsite_id));
        }
    }

}
