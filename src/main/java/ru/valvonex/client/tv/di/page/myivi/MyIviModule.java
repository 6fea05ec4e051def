/*
 * Empty, stateless module; DaggerMyIviComponent's builder makes one when unset.
 */
package ru.valvonex.client.tv.di.page.myivi;

public final class MyIviModule {
}
