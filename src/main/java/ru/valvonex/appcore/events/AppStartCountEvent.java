package ru.valvonex.appcore.events;

import ru.valvonex.appcore.AppStatesGraph;

/**
 * Event of type APP_START_COUNT; the boxed count is passed through unchecked.
 */
public class AppStartCountEvent extends SimpleDataEvent<Long> {

    /**
     * Отправляет данные о текущем номере сессии работы приложения.
     *
     * @param appStartTimes сколько всего раз открывали приложение
     */
    public AppStartCountEvent(Long appStartTimes) {
        super(AppStatesGraph.Type.APP_START_COUNT, appStartTimes);
    }
}
