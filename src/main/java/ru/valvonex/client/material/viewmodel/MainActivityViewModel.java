/*
 * Marker interface with no members, implemented by BaseViewModelFragment.
 */
package ru.valvonex.client.material.viewmodel;

public interface MainActivityViewModel {
}
