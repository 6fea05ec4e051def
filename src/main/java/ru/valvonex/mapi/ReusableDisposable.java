/*
 * Holds one RxJava CompositeDisposable in a public field that starts as null.
 */
package ru.valvonex.mapi;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ReusableDisposable {

    public CompositeDisposable mComposite = null;
}
