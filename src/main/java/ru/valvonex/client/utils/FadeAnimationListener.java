package ru.valvonex.client.utils;

/**
 * Single-method callback for when a fade animation finishes.
 */
public interface FadeAnimationListener {

    /**
     * Вызывается при завершении анимации
     */
    void onFadeComplete();
}
