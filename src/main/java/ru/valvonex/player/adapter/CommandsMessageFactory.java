package ru.valvonex.player.adapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.CommandTimeoutHandler;
import ru.valvonex.utils.Factory;
import ru.valvonex.utils.StringUtils;

public final /* synthetic */ class CommandsMessageFactory implements CommandTimeoutHandler, Factory {
    public final /* synthetic */ BaseMediaAdapter adapter;

    public /* synthetic */ CommandsMessageFactory(BaseMediaAdapter baseMediaAdapter) {
        this.adapter = baseMediaAdapter;
    }

    @Override // ru.valvonex.utils.Factory
    public final Object create() {
        BaseMediaAdapter baseMediaAdapter = this.adapter;
        baseMediaAdapter.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append("\nmodel: ");
        sb.append(BrandModelProvider.getModel().toLowerCase());
        sb.append("\ndevice: ");
        sb.append(BrandModelProvider.getDevice().toLowerCase());
        sb.append("\nCommands that not succeed: ");
        ConcurrentLinkedQueue concurrentLinkedQueue = baseMediaAdapter.mCommandsHistory;
        ConcurrentLinkedQueue concurrentLinkedQueue2 = baseMediaAdapter.mCommandsSuccessHistory;
        ArrayList arrayList = null;
        // A null history gives an empty list of unsucceeded commands.
        if (concurrentLinkedQueue != null) {
            int size = concurrentLinkedQueue.size();
            ArrayList arrayList2 = new ArrayList(size);
            Iterator it = concurrentLinkedQueue.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Matching is by string equality, so one successful entry hides every equal entry
                // in the full history.
                if (!concurrentLinkedQueue2.contains(str)) {
                    arrayList2.add(str);
                }
            }
            arrayList = arrayList2;
        } else {
            arrayList = new ArrayList(0);
        }
        sb.append(StringUtils.tryToString(-1, arrayList));
        sb.append("\nAll:");
        sb.append(StringUtils.tryToString(-1, concurrentLinkedQueue));
        sb.append("\nSuccess: ");
        sb.append(StringUtils.tryToString(-1, concurrentLinkedQueue2));
        return sb.toString();
    }
}
