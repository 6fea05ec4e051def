/*
 * Renders a two-button switch whose labels, selected state and click handling all come from a
 * CheckerController, so the item keeps no selection state of its own. getView inflates the layout
 * once, caches both buttons in a Tag on the view, and on each bind reads the labels and
 * isSelFirst() so that exactly one button is selected. Clicks only go to onFirstClick or
 * onSecondClick; the buttons are not redrawn here, so a new state shows on the next getView.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.IListItem;

public class ListItemCheckerDouble implements IListItem, View.OnClickListener {
    public void isAdapted() {

    }

    /**
     * getTextFirst and getTextSecond return string resource ids, which go to Button.setText(int).
     */
    public interface CheckerController {
        public void onFirstClick();

        public void onSecondClick();

        public boolean isSelFirst();

        public int getTextFirst();

        public int getTextSecond();

    }

    public static final int TYPE_PERSON = 1;
    public static final int TYPE_REVIEW = 2;

    CheckerController checkerController;


    public ListItemCheckerDouble(CheckerController checkerController) {
        this.checkerController = checkerController;
    }
	
	
	@Override
	public int getType() {
		return 7;
	}

    class Tag {
        public Button buttonFirst;
        public Button buttonSecond;


    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        Tag tag;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.checker_in_list, null);
            tag = new Tag();
            tag.buttonFirst = (Button) convertView.findViewById(R.id.show_button_first);
            tag.buttonSecond = (Button) convertView.findViewById(R.id.show_button_second);

            convertView.setTag(tag);
        } else {
            tag = (Tag) convertView.getTag();
        }

        // Set on every bind, so a recycled view forwards clicks to this item's controller.
        tag.buttonFirst.setOnClickListener(this);
        tag.buttonSecond.setOnClickListener(this);

        tag.buttonFirst.setText(checkerController.getTextFirst());
        tag.buttonSecond.setText(checkerController.getTextSecond());

        if (checkerController.isSelFirst()) {
            tag.buttonFirst.setSelected(true);
            tag.buttonSecond.setSelected(false);
        } else {
            tag.buttonFirst.setSelected(false);
            tag.buttonSecond.setSelected(true);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_button_first:


                checkerController.onFirstClick();

                break;

            case R.id.show_button_second:


                checkerController.onSecondClick();

                break;


        }
    }
}
