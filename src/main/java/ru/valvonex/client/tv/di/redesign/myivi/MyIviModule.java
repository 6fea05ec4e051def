/*
 * A stateless module; the builder creates one by default when none is set.
 */
package ru.valvonex.client.tv.di.redesign.myivi;

public final class MyIviModule {

}
