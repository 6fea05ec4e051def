/*
 * List item whose click action subclasses supply by overriding onClick.
 */
package ru.valvonex.framework.view;

/**
 * Пункт меню.
 */
public abstract class BaseMenuItem implements IListItem{

    public void onClick() {}
}
