/*
 * Empty holder class for player view binding; it declares no members.
 */
package ru.valvonex.client.screensimpl.tvchannels.binding;

public class PlayerViewBindingAdapter {
}
