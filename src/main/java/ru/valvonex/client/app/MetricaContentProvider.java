/*
 * Subclass of the library provider that adds nothing, so it behaves exactly like the inherited
 * one.
 */
package ru.valvonex.client.app;

public class MetricaContentProvider extends com.yandex.metrica.MetricaContentProvider {

}
