/*
 * Player settings for the renderer mode, extra properties, per-component log levels and one
 * boolean log flag, all read from JSON keys. After either a JSON read or a serialized read, each
 * integer log level is replaced by what the utility's log level filter returns.
 */
package ru.valvonex.framework.model.value;

import java.io.Serializable;

import org.json.JSONException;

import ru.valvonex.framework.utils.JsonableReader;
import ru.valvonex.framework.utils.JsonableWriter;
import ru.valvonex.framework.utils.NexPlayerUtils;
import ru.valvonex.framework.utils.SerializableReader;
import ru.valvonex.framework.utils.SerializableWriter;

public class NexPlayerSettings extends BaseValue implements CustomJsonable, CustomSerializable, Serializable {
    private static final String RENDERER = "renderer";
    private static final String PROPERTIES = "properties";
    private static final String AL_FACTORY_LOG = "alFactoryLog";
    private static final String PLAYER_LOG = "playerLog";
    private static final String CODEC_LOG = "codecLog";
    private static final String RENDERER_LOG = "rendererLog";
    private static final String PROTOCOL_LOG = "protocolLog";
    private static final String VM_LOG = "vmLog";

    @Value(jsonKey = RENDERER) public NexPlayerRendererMode renderer = NexPlayerRendererMode.values()[0].getDefault();
    @Value(jsonKey = PROPERTIES) public NexPlayerProperty[] properties;
    @Value(jsonKey = AL_FACTORY_LOG) public int alFactoryLogLevel = 0;
    @Value(jsonKey = PLAYER_LOG) public int playerLogLevel = 0;
    /**
     * The codec and renderer levels default to -1, and the other levels default to 0.
     */
    @Value(jsonKey = CODEC_LOG) public int codecLogLevel = -1;
    @Value(jsonKey = RENDERER_LOG) public int rendererLogLevel = -1;
    @Value(jsonKey = PROTOCOL_LOG) public int protocolLogLevel = 0;
    @Value(jsonKey = VM_LOG) public boolean vmLogEnabled = false;

    @Override
    public void read(JsonableReader jr) throws JSONException {
        filterLogLevels();
    }

    @Override
    public void write(JsonableWriter jw) throws JSONException {
    }

    @Override
    public void read(SerializableReader sr) {
        filterLogLevels();
    }

    @Override
    public void write(SerializableWriter sw) {

    }

    /**
     * Each of the five levels is reassigned from the filter's result, so only values the filter
     * returns remain after a read. The boolean log flag is left as read.
     */
    private void filterLogLevels() {
        alFactoryLogLevel = NexPlayerUtils.filterLogLevel(alFactoryLogLevel);
        playerLogLevel = NexPlayerUtils.filterLogLevel(playerLogLevel);
        codecLogLevel = NexPlayerUtils.filterLogLevel(codecLogLevel);
        rendererLogLevel = NexPlayerUtils.filterLogLevel(rendererLogLevel);
        protocolLogLevel = NexPlayerUtils.filterLogLevel(protocolLogLevel);
    }
}
