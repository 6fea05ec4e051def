/*
 * Holds the two included child bindings of the inner layout and links each to this binding with
 * setContainedBinding, tying them to this container; the 2 passed to super sets how many local
 * fields the binding can observe.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class MyIviFragmentInnerBinding extends ViewDataBinding {
    @NonNull
    public final MyIviIncludeBinding myIviInclude;
    @NonNull
    public final ProfileIdVidIncludeBinding profileIdVidInclude;

    protected MyIviFragmentInnerBinding(android.databinding.DataBindingComponent bindingComponent, View root_
        , MyIviIncludeBinding myIviInclude
        , ProfileIdVidIncludeBinding profileIdVidInclude
        ) {
        super(bindingComponent, root_, 2);
        this.myIviInclude = myIviInclude;
        setContainedBinding(this.myIviInclude);
        this.profileIdVidInclude = profileIdVidInclude;
        setContainedBinding(this.profileIdVidInclude);
    }

}
