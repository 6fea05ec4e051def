/*
 * Declares the views of a profile screen as final fields: background and profile icon images, the
 * icon letter, login and title text, the app bar, the toolbar, and an embedded inner layout held
 * as a child binding. A subclass resolves these views and passes them to the constructor, which
 * stores them once.
 */
package ru.valvonex.client.databinding;

/**
 * Abstract, so a subclass supplies the binding lifecycle; the fields are fixed at construction.
 */
public abstract class MyIviFragmentBinding extends android.databinding.ViewDataBinding {
  public final android.widget.ImageView background;
  public final ru.valvonex.tools.view.CustomFontTextView login;
  public final MyIviFragmentInnerBinding myIviFragmentInner;
  public final android.widget.ImageView profileIconBackground;
  public final android.widget.TextView profileIconChar;
  public final android.widget.ImageView profileIconImage;
  public final android.support.design.widget.AppBarLayout profileInfoContainer;
  public final ru.valvonex.tools.view.CustomFontTextView title;
  public final android.support.v7.widget.Toolbar toolBar;

  protected MyIviFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
                                 android.widget.ImageView background,
                                 ru.valvonex.tools.view.CustomFontTextView login,
                                 MyIviFragmentInnerBinding myIviFragmentInner,
                                 android.widget.ImageView profileIconBackground,
                                 android.widget.TextView profileIconChar,
                                 android.widget.ImageView profileIconImage,
                                 android.support.design.widget.AppBarLayout profileInfoContainer,
                                 ru.valvonex.tools.view.CustomFontTextView title,
                                 android.support.v7.widget.Toolbar toolBar) {
    // One observable field slot is reserved for subclasses.
    super(_bindingComponent, _root, 1);
    this.background = background;
    this.login = login;
    this.myIviFragmentInner = myIviFragmentInner;
    // Registers the inner layout's binding as a child of this one.
    setContainedBinding(this.myIviFragmentInner);
    this.profileIconBackground = profileIconBackground;
    this.profileIconChar = profileIconChar;
    this.profileIconImage = profileIconImage;
    this.profileInfoContainer = profileInfoContainer;
    this.title = title;
    this.toolBar = toolBar;
  }
}
