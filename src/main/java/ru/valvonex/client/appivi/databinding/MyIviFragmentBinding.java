/*
 * Declares the public view fields of a profile screen and a constructor that stores the views it
 * is given, without looking any of them up itself. A subclass must locate the views first and pass
 * them in, and the constructor reserves one local field slot and links the included inner binding
 * as a child of this one. Every field is final, so the references are fixed for the life of the
 * binding.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.uikit.CustomFontTextView;

public abstract class MyIviFragmentBinding extends ViewDataBinding {


    public final ImageView background;

    public final CustomFontTextView login;

    public final MyIviFragmentInnerBinding myIviFragmentInner;

    public final ImageView profileIconBackground;

    public final TextView profileIconChar;

    public final ImageView profileIconImage;

    public final AppBarLayout profileInfoContainer;

    public final CustomFontTextView title;

    public final Toolbar toolBar;

   protected MyIviFragmentBinding(final android.databinding.DataBindingComponent bindingComponent,
        final android.view.View root_,
        final android.widget.ImageView background, final ru.valvonex.uikit.CustomFontTextView login,
        final ru.valvonex.client.appivi.databinding.MyIviFragmentInnerBinding myIviFragmentInner,
        final android.widget.ImageView profileIconBackground,
        final android.widget.TextView profileIconChar,
        final android.widget.ImageView profileIconImage,
        final android.support.design.widget.AppBarLayout profileInfoContainer,
        final ru.valvonex.uikit.CustomFontTextView title,
        final android.support.v7.widget.Toolbar toolBar) {
        // The 1 reserves one local field slot, matching the one nested binding that this layout
        // holds.
        super(bindingComponent, root_, 1);
        this.background = background;
        this.login = login;
        this.myIviFragmentInner = myIviFragmentInner;
        // Linking the inner binding as a child has to happen after it is assigned; a null argument
        // here would leave no child to link.
        setContainedBinding(this.myIviFragmentInner);
        this.profileIconBackground = profileIconBackground;
        this.profileIconChar = profileIconChar;
        this.profileIconImage = profileIconImage;
        this.profileInfoContainer = profileInfoContainer;
        this.title = title;
        this.toolBar = toolBar;
    }
}
