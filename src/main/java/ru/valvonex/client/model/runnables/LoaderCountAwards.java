/*
 * Passes the FullContentInfo to Requester.requestAwardCount and discards any return value. On
 * failure it sends message 1092 and logs the exception.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.utils.L;

public class LoaderCountAwards implements Runnable{
    private final FullContentInfo mFullContentInfo;

    public LoaderCountAwards(FullContentInfo fullContentInfo){
        mFullContentInfo = fullContentInfo;
    }

    @Override
    public void run(){
        try{
            Requester.requestAwardCount(mFullContentInfo);
        }
        catch (Exception e){
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
