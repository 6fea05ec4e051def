/*
 * Builds a text report for diagnosing stuck commands: the device model and device name in lower
 * case, then the commands in the adapter's full command history that never appear in its success
 * history, then both histories in full. Both histories are concurrent queues read without locking,
 * so their iterators are weakly consistent and commands added during the report may or may not be
 * listed.
 */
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
        ConcurrentLinkedQueue history = baseMediaAdapter.mCommandsHistory;
        ConcurrentLinkedQueue successHistory = baseMediaAdapter.mCommandsSuccessHistory;
        ArrayList failedCommands = null;
        // A null history gives an empty list of unsucceeded commands.
        if (history != null) {
            int size = history.size();
            // Sized to the full history, which bounds the number of failed commands.
            ArrayList failed = new ArrayList(size);
            Iterator it = history.iterator();
            while (it.hasNext()) {
                // For example, history [play, pause, play] with success history [play] gives
                // failed [pause].
                String command = (String) it.next();
                // Matching is by string equality, so one successful entry hides every equal entry
                // in the full history.
                if (!successHistory.contains(command)) {
                    failed.add(command);
                }
            }
            failedCommands = failed;
        } else {
            failedCommands = new ArrayList(0);
        }
        sb.append(StringUtils.tryToString(-1, failedCommands));
        sb.append("\nAll:");
        sb.append(StringUtils.tryToString(-1, history));
        sb.append("\nSuccess: ");
        sb.append(StringUtils.tryToString(-1, successHistory));
        return sb.toString();
    }
}
