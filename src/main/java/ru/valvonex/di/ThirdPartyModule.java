/*
 * Empty module type whose instance the provider factories take in their constructors.
 */
package ru.valvonex.di;

public final class ThirdPartyModule {
}
