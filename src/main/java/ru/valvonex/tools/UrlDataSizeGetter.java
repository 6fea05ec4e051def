/*
 * Only declares an empty nested listener interface; the class has no state or behaviour of its
 * own.
 */
package ru.valvonex.tools;

public class UrlDataSizeGetter {

    public interface OnSizeListener {
    }

}
