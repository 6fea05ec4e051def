package ru.valvonex.uikit.tabs;

import android.view.View;

/**
 * Класс страницы {@link UiKitTabLayout}. Используется в {@link UiKitPagerAdapter}.
 * По умолчанию страница всегда активна и не имеет тайтла.
 */
public abstract class UiKitTabPage {

    /**
     * Получить View вкладки.
     * @return View вкладки.
     */
    public abstract View getView();

    /**
     * Метод отсоединения view вкладки от родителя.
     */
    public void detachView() {}

    /**
     * Перевод вкладки в активное состояние.
     */
    public void start() {}

    /**
     * Перевод вкладки в неактивное состояние.
     */
    public void stop() {}

    /**
     * Пересоздание разметки вкладки.
     */
    public void reinflate() {}

    /**
     * Получить заголовок вкладки.
     * @return заголовок вкладки.
     */
    public String getTitle() {
        // By default there is no title; UiKitPagerAdapter.getPageTitle() returns this value as is.
        return null;
    }

    /**
     * Получить статус страницы. По умолчанию активна.
     * @return флаг активности страницы.
     */
    public boolean isEnabled() {
        // UiKitPagerAdapter.instantiateItem() adds no view for a page that returns false here.
        return true;
    }
}
