/*
 * Shows a person in search results by reusing the parent's person view, switching it to the search
 * look and reporting the type passed in instead of the parent's. The view from the latest bind is
 * kept so focus calls can swap its background between the title_in_list_back drawable and a
 * DrawableWrapper around it. Every D-pad handler returns false.
 */
package ru.valvonex.client.view.widget;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.DrawableWrapper;
import ru.valvonex.framework.model.value.Persone;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemPersonSearch extends ListItemPerson {
    
    private int type;
    private Drawable background;
    private Drawable backgroundOnFocus;
    private ViewPerson viewPerson;

    /**
     * Both drawables are loaded once per item through the application context held by Presenter,
     * not through the fragment.
     */
    public ListItemPersonSearch(Persone persone, boolean isLastRow, int type, BaseFragment fragment) {
                super(persone,isLastRow,  fragment, null);
                        this.type = type;
                        background = Presenter.getInst().getApplicationContext().getResources().getDrawable(R.drawable.title_in_list_back);
                        backgroundOnFocus = new DrawableWrapper(background) ;
    }

    @Override
    public int getType() {
        return type;
    }
    
    @Override
    public View getView(LayoutInflater inflater, View view) {
        // Relies on the parent returning a ViewPerson; the stored reference is what the focus
        // methods change.
        viewPerson = (ViewPerson)super.getView(inflater, view);
        viewPerson.setSearchViewType();
        return viewPerson;
    }
    

    @Override
    public boolean onDPadLeft() {
        return false;
    }

    @Override
    public boolean onDPadRight() {
        return false;
    }

    @Override
    public boolean onDPadTop() {
        return false;
    }

    @Override
    public boolean onDPadBottom() {
        return false;
    }

    /**
     * First and last focus look the same; removeFocus restores the plain background.
     */
    @Override
    public void setFocusToFirst() {
        BaseUtils.setBackground(viewPerson, backgroundOnFocus);
    }

    @Override
    public void setFocusToLast() {

        BaseUtils.setBackground(viewPerson,backgroundOnFocus);
    }

    @Override
    public void removeFocus() {
        BaseUtils.setBackground(viewPerson,background);
    }
    
}
