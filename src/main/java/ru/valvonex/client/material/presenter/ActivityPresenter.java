package ru.valvonex.client.material.presenter;

/**
 * Интерфейс презентера для Activity
 *
 */
public interface ActivityPresenter<VM> {
}
