/*
 * Abstract binding for the profile_fragment_inner layout. It holds four included-layout bindings:
 * the certificate block, the id block, the logout block and the profiles block. The constructor
 * registers each one as contained in this binding. Every static factory hands the work to
 * DataBindingUtil or to ViewDataBinding.bind with this layout's id, and casts the returned
 * concrete subclass to this type. None of them checks a tag itself.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import ru.valvonex.client.appivi.databinding.ProfileIdVidIncludeBinding;

public abstract class ProfileFragmentInnerBinding extends ViewDataBinding {
    // views
    public final IviPlusCertificateIncludeBinding iviPlusCertificateInclude;
    public final ProfileIdVidIncludeBinding profileIdVidInclude;
    public final ProfileLogoutIncludeBinding profileLogoutInclude;
    public final ProfileProfilesIncludeBinding profileProfilesInclude;

    /**
     * localFieldCount is passed on unchanged. Subclasses decide how many observable fields they
     * track.
     */
    protected ProfileFragmentInnerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
                                          IviPlusCertificateIncludeBinding iviPlusCertificateInclude,
                                          ProfileIdVidIncludeBinding profileIdVidInclude,
                                          ProfileLogoutIncludeBinding profileLogoutInclude,
                                          ProfileProfilesIncludeBinding profileProfilesInclude) {
        super(bindingComponent, root_, localFieldCount);
        this.iviPlusCertificateInclude = iviPlusCertificateInclude;
        // Registers the include right after assigning it, so the parent knows about every nested
        // binding it holds.
        setContainedBinding(this.iviPlusCertificateInclude);
        this.profileIdVidInclude = profileIdVidInclude;
        setContainedBinding(this.profileIdVidInclude);
        this.profileLogoutInclude = profileLogoutInclude;
        setContainedBinding(this.profileLogoutInclude);
        this.profileProfilesInclude = profileProfilesInclude;
        setContainedBinding(this.profileProfilesInclude);
    }

    public static ProfileFragmentInnerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, through the component overload below.
     */
    public static ProfileFragmentInnerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ProfileFragmentInnerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ProfileFragmentInnerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ProfileFragmentInnerBinding) android.databinding.DataBindingUtil.<ProfileFragmentInnerBinding>inflate(inflater, ru.valvonex.client.R.layout.profile_fragment_inner, root, attachToRoot, bindingComponent);
    }

    public static ProfileFragmentInnerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Unlike the layouts above, this path also goes through DataBindingUtil, with a null root
        // and attachToRoot false.
        return (ProfileFragmentInnerBinding) android.databinding.DataBindingUtil.<ProfileFragmentInnerBinding>inflate(inflater, ru.valvonex.client.R.layout.profile_fragment_inner, null, false, bindingComponent);
    }

    public static ProfileFragmentInnerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The library picks the binding for this layout id and view. The cast assumes that result
        // extends this class.
        return (ProfileFragmentInnerBinding) bind(bindingComponent, view, ru.valvonex.client.R.layout.profile_fragment_inner);
    }
}
