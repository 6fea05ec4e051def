/*
 * Model layer that answers message 1150 by calling Requester.sendPlayTvod with arg1 and replying
 * to the view with message 1151 carrying the boolean result.
 */
package ru.valvonex.client.model;

import android.content.Context;
import android.os.Message;

import com.zendevia.asyncmvp.core.Presenter;

@Presenter.ModelLayer
public class MovieStatisticLayer implements Presenter.ModelLayerInterface {

    @Override
    public void init(final Context context) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;

        // Any failure still answers 1151, with false, so the view always gets a reply; other codes
        // return false as unhandled.
        switch (msg.what) {
            case 1150:
                try{
                    boolean res = Requester.sendPlayTvod(msg.arg1);
                    Presenter.getInst().sendViewMessage(1151, res);
                }catch (Exception ex){
                    Presenter.getInst().sendViewMessage(1151, false);
                }
                break;

            default:
                handled = false;
                break;
        }

        return handled;
    }

    @Override
    public Presenter.LayerStatus getStatus() {
        return null;
    }
}
