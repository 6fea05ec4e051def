/*
 * Routes D-pad key presses to the selected row of a ListView when that row's adapter item is an
 * IRemoteControlItem. Only ACTION_DOWN events are looked at. The item's return value becomes the
 * listener's result, so false leaves the key to the ListView's default navigation. Rows that are
 * not IRemoteControlItem, and key codes outside the six handled ones, are never consumed.
 */
package ru.valvonex.client.view.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * Controls navigation by remote control for ListView.
 */
public class RemoteKeyListener implements View.OnKeyListener {
    private final ListView listView;
    private final Adapter adapter;

    public RemoteKeyListener(ListView listView, Adapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consumed = false;
        int pos;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            pos = listView.getSelectedItemPosition();
            // getSelectedItemPosition returns a negative value when nothing is selected, and an
            // out-of-range position would break getItem, so both are skipped.
            if (pos >= 0 && pos < adapter.getCount()) {
                switch(keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        IRemoteControlItem item;
                        if(adapter.getItem(pos) instanceof IRemoteControlItem) {
                            item = (IRemoteControlItem) adapter.getItem(pos);
                            consumed = item.onDPadLeft();
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        IRemoteControlItem item;
                        if(adapter.getItem(pos) instanceof IRemoteControlItem) {
                            item = (IRemoteControlItem) adapter.getItem(pos);
                            consumed = item.onDPadRight();
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_UP: {
                        IRemoteControlItem item;
                        if(adapter.getItem(pos) instanceof IRemoteControlItem) {
                            item = (IRemoteControlItem) adapter.getItem(pos);
                            // Vertical moves clear the item's inner focus before asking whether it
                            // handles the key itself.
                            item.removeFocus();
                            consumed = item.onDPadTop();
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_DOWN: {
                        IRemoteControlItem item;
                        if(adapter.getItem(pos) instanceof IRemoteControlItem) {
                            item = (IRemoteControlItem) adapter.getItem(pos);
                            item.removeFocus();
                            consumed = item.onDPadBottom();
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_CENTER: {
                        IRemoteControlItem item;
                        if(adapter.getItem(pos) instanceof IRemoteControlItem) {
                            item = (IRemoteControlItem) adapter.getItem(pos);
                            consumed = item.onDPadCenter();
                        }
                        break;
                    }
                    // Enter is handled the same way as the D-pad centre key.
                    case KeyEvent.KEYCODE_ENTER: {
                        IRemoteControlItem item;
                        if(adapter.getItem(pos) instanceof IRemoteControlItem) {
                            item = (IRemoteControlItem) adapter.getItem(pos);
                            consumed = item.onDPadCenter();
                        }
                        break;
                    }
                }
            }
        }
        return consumed;
    }
}
