package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IAllowMidrolls;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IDurationChecker;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IManifest;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPreLoader;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IMidrollShow;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastClose;
import nsk.ads.sdk.library.adsmanagment.data.cue.Cue;
import nsk.ads.sdk.library.adsmanagment.data.cue.CueParser;
import nsk.ads.sdk.library.adsmanagment.data.cue.CueStorage;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;

public class ManifestManager {

    private ArrayList<String> tagsListManifest;
    private ArrayList<String> memoryTagsListManifest;
    private CueStorage cues;
    private IPreLoader iPreLoader;
    private IDurationChecker iDurationChecker;
    private IAllowMidrolls iAllowMidrolls;
    private IMidrollShow midrollShow;
    private IVastClose vastClose;
    private IManifest iManifest;
    private Handler stopAdsHandler;
    private Runnable stopAdsRunnable;
    private Handler attemptShowAdsHandler;
    private Runnable attemptShowAdsRunnable;
    private long memoryMessageId = 0;
    private boolean isAllowStartMidrolls = true;
    public static final long EXIT_TIME_DELAY = 1000L;

    /**
     * Запуск проверки времени для показа рекламы
     * @param cue - элемент, по которому принимаем решение, начинать ли показ
     */
    private void checkDurationBeforeStart(Cue cue) {
        // Cleared first so parse tasks finishing meanwhile do not start another cue. It is set
        // back to true only when the duration is unknown, or by requestNextCueFromStorage when
        // storage runs out.
        isAllowStartMidrolls = false;

        long duration = cue.getCueDuration();
        // Оставшаяся задержка до старта с учётом времени, прошедшего с момента получения cue
        long cueDelayFromStartAd = cue.getStartDelay() - (System.currentTimeMillis() - cue.getCueTime());

        NLog.printSctePublic(">>> CueId = " + cue.getCueDateRangeId());
        NLog.printSctePublic("Start after delayBeforeAdStart = " + cueDelayFromStartAd + ", duration " + duration);

        // A late cue is skipped. The next cue from storage goes through this same check.
        if (cueDelayFromStartAd < 0) { // если время на запуск рекламы для cue прошло, то переход к следующему
            NLog.printSctePublic(">>> ALARM!!! cueDelayFromStartAd is " + cueDelayFromStartAd + ", tagsListManifest = " + cue.getSourceManifest());
            requestNextCueFromStorage();
        } else {
            if (duration > 0) { // Если длина рекламы известна сразу
                // The show is posted this much earlier than the cue start by the configured
                // midroll delay, e.g. 7000 - 2000 = 5000 ms.
                long delay = cueDelayFromStartAd - NskConfiguration.getMidrollDelay();
                // The block is kept one EXIT_TIME_DELAY longer than the ad, e.g. 30000 ms gives
                // 31000 ms.
                long durationMidroll = EXIT_TIME_DELAY + duration;

                iAllowMidrolls.setUpid(cue.getUpid()); // СНАЧАЛА записываем, потом отсылаем доступ к прогрузке рекламы
                iAllowMidrolls.setAvailNumber(cue.getAvailNumber());
                iAllowMidrolls.setDurationMidroll(durationMidroll);

                initializationAdsHandlers(delay, durationMidroll);
                iPreLoader.loadFirstAds(delay);
            } else { // Если длина неизвестна, запрашиваем duration
                NLog.printSctePublic(">>> ALARM!!! Duration is " + duration);
                // Re-allowed while the duration request is pending. useNewDuration later re-checks
                // the first cue in storage.
                isAllowStartMidrolls = true;
                iDurationChecker.requestDuration(cue.getUpid(), cue.getAvailNumber());
            }
        }
    }

    /**
     * Проверка массива меток на совпадение с предыдущим т.к. иначе запуск новой задачи
     */
    private boolean checkMemoryManifestOnEquals() {
        if (memoryTagsListManifest == null) {
            return false;
        } else {
            return memoryTagsListManifest.equals(tagsListManifest);
        }
    }

    /**
     * Заполнение handlerов
     */
    private void initializationAdsHandlers(long delay, long duration) {
        NLog.printAdsLog("initializationAdsHandlers(" + delay + ", " + duration + ")  time=" + System.currentTimeMillis());
        // Handlers and runnables are built only when null. The runnables keep the duration of the
        // call that built them until removeManifestManagerCallBacks clears them.
        if (stopAdsHandler == null) {
            stopAdsHandler = new Handler(Looper.getMainLooper());
        }
        if (stopAdsRunnable == null) {
            stopAdsRunnable = () -> closeVastByTime(duration);
        }

        if (attemptShowAdsHandler == null) {
            attemptShowAdsHandler = new Handler(Looper.getMainLooper());
        }
        if (attemptShowAdsRunnable == null) {
            attemptShowAdsRunnable = () -> showMidrollsForDuration(duration);
        }
        attemptShowMidrolls(delay);
    }

    /**
     * Закрытие рекламы по времени
     * @param duration - длина блока
     */
    private void closeVastByTime(long duration) {
        NLog.printAdsLog("### Closing by time = " + System.currentTimeMillis() + ", duration was " + duration);
        vastClose.needCloseVastAdsByTime();
    }

    /**
     * Запуск показа мидроллов
     * @param duration - длина блока
     */
    private void showMidrollsForDuration(long duration) {
        NLog.printAdsLog("attemptShowAdsRunnable duration =" + duration + " time=" + System.currentTimeMillis());
        midrollShow.needShowMidrolls(duration);
        midrollShow.needSendStartEvent();
    }

    /**
     * Отложенный запуск показа мидроллов
     * @param delay - время до момента показа рекламы
     */
    public void attemptShowMidrolls(long delay) {
        NLog.printAdsLog("attemptShowMidrolls(" + delay + ") time=" + System.currentTimeMillis());
        // Does nothing until initializationAdsHandlers has run, and again after
        // removeManifestManagerCallBacks.
        if (attemptShowAdsHandler != null && attemptShowAdsRunnable != null) {
            attemptShowAdsHandler.postDelayed(attemptShowAdsRunnable, delay);
            NLog.printAdsLog("attemptShowAdsHandler.postDelayed(attemptShowAdsRunnable, " + delay + ") time=" +
                    System.currentTimeMillis());
        }
    }

    /**
     * Проверка storage на содержание элементов
     * @return storage не содержит элементов
     */
    public boolean checkStorageIsEmptyAfterRemove() {
        return cues == null || cues.isEmptyAfterRemove();
    }

    /**
     * DASH задача для сохранения метки или переключения пре-лоадера
     * @param dataObject - "сборная солянка" основных данных
     */
    public void dashTaskCatchingTags(DashDataObject dataObject) {
        if (iAllowMidrolls != null) {
            // A negative time shift counts as zero.
            long timeShift = dataObject.timeShiftMs <= 0 ? 0 : dataObject.timeShiftMs;
            long eventMessage = dataObject.presentationTimes;
            long timescale = dataObject.timescale;
            long systemTimeAfterRequest = dataObject.publishTimeMs + dataObject.currentPosition;
            // Converted to ms in whole and remainder parts so epoch-based times with a 10 MHz
            // timescale cannot overflow, e.g. presentationTimes 1999 with timescale 1000 gives
            // 1999 ms before the shift and the current time are applied.
            long delay = eventMessage / timescale * 1000L + eventMessage % timescale * 1000L / timescale
                    + timeShift - systemTimeAfterRequest;

            NLog.printScte("### DELAY with timeShift = " + delay + ", timescale = " + dataObject.timescale);
            //Если:___________________________
            //*Полученная метка новая метка
            //*Значение delay больше 0
            //*duration больше 0
            if (dataObject.id != memoryMessageId && delay > 0 && dataObject.duration > 0) {
                NLog.printScte(">>> Метка! " + dataObject.id + ", duration = " + dataObject.duration / 1000. + ", DELAY = " + delay / 1000.);
                TaskDashCatchingTags task = new TaskDashCatchingTags();
                task.execute(dataObject);
            }
        }
    }

    /**
     * Ручной запуск midroll метки
     * @param durationMs длина рекламы в мс
     */
    public void forceShowMidroll(long delayMs, long durationMs, int upid, int availNumber) {
        ArrayList<String> testManifest = new ArrayList<>();
        // The cue has an empty source manifest. A durationMs of zero or less goes to the duration
        // request instead of being scheduled.
        Cue cue = new Cue("test", true, System.currentTimeMillis(),
                delayMs, durationMs, String.valueOf(upid), availNumber, testManifest);
        checkDurationBeforeStart(cue);
    }

    /**
     * HLS задача по парсингу метки или переключения пре-лоадера
     * @param listManifest массив меток
     * @param currentPosition текущая позиция в потоке
     */
    public void hlsTaskCatchingTags(ArrayList<String> listManifest, long currentPosition) {
        if (iAllowMidrolls != null) {
            tagsListManifest = listManifest;
            TaskCatchingTags task = new TaskCatchingTags();
            task.execute(currentPosition);
        }
    }

    /**
     * Отложенное закрытие рекламы
     * @param delay - время, через которое реклама закроется автоматически (stopAdsRunnable)
     */
    public void launchStopAds(long delay) {
        NLog.printAdsLog("launchStopAds(" + delay + ") time=" + System.currentTimeMillis());
        // Requires initializationAdsHandlers to have run since the last
        // removeManifestManagerCallBacks. Otherwise the handler is null.
        stopAdsHandler.postDelayed(stopAdsRunnable, delay);
    }

    /**
     * Ликвидация Handlerов
     */
    public void removeManifestManagerCallBacks() {
        try {
            if (attemptShowAdsHandler != null && attemptShowAdsRunnable != null) {
                attemptShowAdsHandler.removeCallbacks(attemptShowAdsRunnable);
            }
            // Nulling forces the next initializationAdsHandlers to build runnables bound to the
            // new duration.
            attemptShowAdsHandler = null;
            attemptShowAdsRunnable = null;
            if (stopAdsHandler != null && stopAdsRunnable != null) {
                stopAdsHandler.removeCallbacks(stopAdsRunnable);
            }
            stopAdsHandler = null;
            stopAdsRunnable = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Запрос следующего cue из storage
     */
    public void requestNextCueFromStorage() {
        if (cues == null) return;
        NLog.printSctePublic(">>> requestNextCueFromStorage! Cue SIZE is " + cues.size());
        // With nothing left, starts are re-allowed so the next parsed cue can be scheduled.
        if (cues.isEmpty() || checkStorageIsEmptyAfterRemove()) {
            isAllowStartMidrolls = true;
            NLog.printSctePublic(">>> CueStorage is empty!");
        } else {
            NLog.printSctePublic(">>> useCueFromStorage!");
            useCueFromStorage();
        }
    }

    /**
     * Принудительный запуск stopAdsRunnable
     */
    public void runStopAdsRunnable() {
        NLog.printAdsLog("runStopAdsRunnable() time=" + System.currentTimeMillis());
        if (stopAdsRunnable != null) {
            // Runs right away on the calling thread, not through the handler.
            stopAdsRunnable.run();
        }
    }

    public void setAllowMidrolls(IAllowMidrolls iAllowMidrolls) {
        this.iAllowMidrolls = iAllowMidrolls;
    }

    public void setDevMidrollInterface(IManifest iManifest) {
        this.iManifest = iManifest;
    }

    public void setIDurationChecker(IDurationChecker iDurationChecker) {
        this.iDurationChecker = iDurationChecker;
    }

    public void setIPreLoadInterface(IPreLoader preLoadInterface) {
        this.iPreLoader = preLoadInterface;
    }

    public void setIsAllowStartMidrolls(boolean iSAllowStart) {
        isAllowStartMidrolls = iSAllowStart;
    }

    public void setMidrollShowInterface(IMidrollShow midrollShowInterface) {
        this.midrollShow = midrollShowInterface;
    }

    public void setVastCloseInterface(IVastClose vastCloseInterface) {
        this.vastClose = vastCloseInterface;
    }

    /**
     * Извлечение cue из CueStorage для старта
     */
    public void useCueFromStorage() {
        // Requires cues to be non-null. This method is only called from requestNextCueFromStorage,
        // which checks that.
        checkDurationBeforeStart(cues.getFirst());
    }

    /**
     * Повторная проверка первой cue с новым duration
     * @param newDuration - новая длина рекламы
     */
    public void useNewDuration(long newDuration) {
        // Does nothing while cues is null. A new duration of zero or less asks for the duration
        // again.
        if (cues != null && cues.isNotEmpty()) { // duration применяется к самой первой cue в storage
            Cue cue = cues.getFirst();
            if (cue != null) {
                // The stored cue is not changed. Only the copy with the new duration is checked.
                checkDurationBeforeStart(cue.copyWithNewDuration(newDuration));
            }
        }
    }

    /**
     * DASH задача парсинга метки
     */
    @SuppressLint("StaticFieldLeak")
    public class TaskDashCatchingTags extends AsyncTask<DashDataObject, Integer, Boolean> {

        @Override
        public Boolean doInBackground(DashDataObject... params) {
            DashDataObject data = params[0];
            // Recorded before parsing, so the id is remembered in onPostExecute even when parsing
            // fails or throws.
            eventId = data.id;
            try {
                Cue cue = CueParser.findCueInDash(data);
                if (cue == null) return Boolean.FALSE;

                // Storage is created lazily here, on the background thread.
                if (cues ==null){
                    cues = new CueStorage(new LinkedList<>());
                }
                LinkedList<Cue> cueList = new LinkedList<>();
                cueList.add(cue);
                NLog.printSctePublic("Cues = " + cue);
                cues.addCues(cueList);
                return cues.isNotEmpty();
            } catch (Exception e) {
                NLog.printScte(">>> Exception in doInBackground" + e.getMessage());
                return Boolean.FALSE;
            }
        }

        @Override
        public void onPostExecute(Boolean isSuccessful) {
            // Runs on the main thread. The first stored cue is started only while no other cue
            // holds isAllowStartMidrolls.
            memoryMessageId = eventId;
            if (isSuccessful && isAllowStartMidrolls && cues != null) {
                if (cues.isNotEmpty()) {
                    Cue cue = cues.getFirst();
                    if (cue != null) {
                        checkDurationBeforeStart(cue);
                    }
                }
            }
        }

        private long eventId;
    }

    /**
     * HLS задача парсинга меток, пропускающая набор меток, совпадающий с предыдущим
     */
    @SuppressLint("StaticFieldLeak")
    public class TaskCatchingTags extends AsyncTask<Long, Integer, Boolean> {

        @Override
        public Boolean doInBackground(Long... params) {
            try {
                long currentPosition = params[0];

                //Если массив с метками имеет тот же набор как предыдущий, то не проверяем, ибо напрасная нагрузка
                if (checkMemoryManifestOnEquals()) {
                    return Boolean.FALSE;
                }

                // Keeps the same list object as tagsListManifest for the next comparison.
                memoryTagsListManifest = tagsListManifest;
                LinkedList<Cue> cueList = CueParser.findCueInTags(tagsListManifest, currentPosition);
                // An empty parse leaves storage and the start flag untouched.
                if (cueList.isEmpty()) {
                    return Boolean.FALSE;
                }
                if (cues ==null){
                    cues = new CueStorage(new LinkedList<>());
                }
                NLog.printSctePublic("Cues = " + cueList);
                cues.addCues(cueList);
                return cues.isNotEmpty();
            } catch (Exception e) {
                NLog.printScte(">>> Exception in doInBackground" + e.getMessage());
                return Boolean.FALSE;
            }
        }

        @Override
        public void onPostExecute(Boolean isSuccessful) {
            // Same start rule as the DASH task: only the first stored cue, and only while starting
            // is allowed.
            if (isSuccessful && isAllowStartMidrolls && cues != null) {
                if (cues.isNotEmpty()) {
                    Cue cue = cues.getFirst();
                    if (cue != null) {
                        checkDurationBeforeStart(cue);
                    }
                }
            }
        }
    }
}
