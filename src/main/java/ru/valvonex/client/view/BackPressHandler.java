package ru.valvonex.client.view;

/**
 * Lets a screen consume BACK before the default handling runs.
 */
public interface BackPressHandler {

    /**
     * @return true означает что мы сами обработали нажатие кнопки BACK и провели все необходимые операции
     * false означает что нам нечего обработать или мы не взаимодействуем с нажатиями кнопки BACK
     */

    boolean handleBackPressed();
}
