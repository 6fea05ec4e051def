/*
 * Holds the two nested bindings of the inner fragment layout and registers each one with
 * setContainedBinding, so a rebind request from either one is routed to this binding. The parent
 * constructor is told to reserve two local observable field slots.
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding;

public abstract class MyIviFragmentInnerBinding extends ViewDataBinding {

    public final ru.valvonex.client.databinding.MyIviIncludeBinding myIviInclude;
    public final ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding profileIdVidInclude;

    protected MyIviFragmentInnerBinding(android.databinding.DataBindingComponent bindingComponent, View root_
        , ru.valvonex.client.databinding.MyIviIncludeBinding myIviInclude
        , ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding profileIdVidInclude
        ) {
        super(bindingComponent, root_, 2);
        this.myIviInclude = myIviInclude;
        setContainedBinding(this.myIviInclude);
        this.profileIdVidInclude = profileIdVidInclude;
        setContainedBinding(this.profileIdVidInclude);
    }

}
