/*
 * Fetches the award entries through Requester and posts them to the view as message 1058. On any
 * exception it sends message 1092 and then 1058 with a null payload, so the 1058 receiver is
 * reached on both paths.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.AwardEntry;
import ru.valvonex.framework.utils.L;

public class LoaderAwards implements Runnable{
    @Override
    public void run(){
        try{
            final AwardEntry[] pages = Requester.getAwardsEntry();
            Presenter.getInst().sendViewMessage(1058, pages);
        }
        catch (Exception e){
            L.e(" ", e);
            Presenter.getInst().sendViewMessage(1092);
            Presenter.getInst().sendViewMessage(1058, (Object[])null);
        }
    }
}
