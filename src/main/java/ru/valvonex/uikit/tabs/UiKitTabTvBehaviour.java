package ru.valvonex.uikit.tabs;

/**
 * Declares no fields or methods, so it carries no behaviour of its own.
 */
public final class UiKitTabTvBehaviour {
}
