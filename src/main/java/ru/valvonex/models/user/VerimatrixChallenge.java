/*
 * Holds a challenge as mapped from JSON: size, count, seed, sign, an expiry time and an id, plus
 * an xored flag. The custom read takes xored through readBoolean, and the custom write emits it as
 * 1 or 0 only when the writer is not writing all fields. toString prints each field on its own
 * line.
 */
package ru.valvonex.models.user;

import java.io.IOException;
import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class VerimatrixChallenge extends BaseValue implements CustomJsonable {
    @Value(jsonKey = "size")
    public int size;

    @Value(jsonKey = "count")
    public int count;

    @Value(jsonKey = "seed")
    public String seed;

    @Value(jsonKey = "sign")
    public String sign;

    @Value
    public boolean xored;

    @Value(jsonKey = "valid_thru")
    public long valid_thru;

    @Value(jsonKey = "verimatrix_id")
    public String verimatrix_id;

    @Override
    public final void read(JsonableReader reader) throws IOException {
        // Reads xored as a boolean from the key of the same name.
        xored = reader.readBoolean("xored");
    }

    @Override
    public final String toString() {
        return "size:" + size + "\n" + "count:" + count + "\nseed:" + seed + "\nsign:" + sign
                + "\nxored:" + xored + "\nvalid_thru:" + valid_thru + "\nverimatrix_id:" + verimatrix_id;
    }

    @Override
    public final void write(JsonableWriter writer) throws JSONException {
        if (!writer.AllFields) {
            // Written as an int, 1 for true and 0 for false, and skipped when all fields are
            // written.
            writer.writeInt((xored) ? 1 : 0, "xored");
        }
    }
}
