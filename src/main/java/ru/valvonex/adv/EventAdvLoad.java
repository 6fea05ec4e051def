/*
 * Gathers the inputs for one ad block load as plain fields with no methods or checks, so any code
 * holding the instance can read or replace any value at any time.
 */
package ru.valvonex.adv;

import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.adv.AdvBlockType;
import ru.valvonex.models.adv.AdvProblemContext;
import ru.valvonex.models.adv.AdvTimeoutParams;
import ru.valvonex.models.content.PixelAudit;
import ru.valvonex.models.rpc.RpcContext;

/**
 * Mutable carrier for one ad load. Every field is public, and unset fields keep the Java defaults:
 * null, false or 0.
 */
public final class EventAdvLoad {
    public AdvBlockType type;
    public Adv adv;
    public AdvLoader advLoader;
    public Object sender;
    public String advBlockId;
    /**
     * Array fields such as errorPixels and pixelAudits share the array that was assigned, so
     * changes made through another reference to it show here too.
     */
    public String[] errorPixels;
    public ServerTimeProvider timeProvider;
    public int breakLength;
    public String breakId;
    public String peleParameters;
    public RpcContext rpcContext;
    public AdvTimeoutParams advTimeoutParams;
    public PixelAudit[] pixelAudits;
    public boolean isRemote;
    public boolean isMraidEnabled;
    public String trailerId;
    public int videoId;
    /**
     * The factories and the error listener are only stored here; this class never calls them.
     */
    public IAdvDatabase.Factory databaseFactory;
    public RpcAdvContextFactory rpcAdvContextFactory;
    public AdvProblemContext.AdvErrorListener advErrorListener;
}
