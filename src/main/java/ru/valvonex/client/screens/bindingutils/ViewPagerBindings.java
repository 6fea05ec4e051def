package ru.valvonex.client.screens.bindingutils;

/**
 * Declares no binding adapters.
 */
public class ViewPagerBindings {
}
