/*
 * Declares the single injection entry point, which fills a MyIviFragment's presenter.
 */
package ru.valvonex.client.tv.di.redesign.myivi;

import ru.valvonex.client.tv.redesign.ui.fragment.myivi.MyIviFragment;

public interface MyIviComponent{
    void inject(MyIviFragment myIviFragment);
}
