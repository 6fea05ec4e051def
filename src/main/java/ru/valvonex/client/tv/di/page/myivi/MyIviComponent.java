/*
 * Declares the single call that sets a MyIviPage's presenter field.
 */
package ru.valvonex.client.tv.di.page.myivi;

import ru.valvonex.client.tv.presentation.page.MyIviPage;

public interface MyIviComponent {

    void inject(MyIviPage myIviPage);
}
