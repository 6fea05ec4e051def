/*
 * Carries the raw contents of a file as an upload payload. fill reads the whole file into data and
 * then deletes the file, whether the read succeeded or not. build turns data into the app log
 * string. needToSend is false and both storage methods do nothing, so SenderReport only posts the
 * app log and keeps nothing after a failure.
 */
package ru.valvonex.client.model.value;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import junit.framework.Assert;

import ru.valvonex.framework.model.value.BaseReport;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.utils.L;

public class BinaryReport extends BaseReport
{
    private static final String BASE64_PREFIX = "Base64";
    private static final int BUFFER_SIZE = 16 * 1024;
    @Value
    public byte[] data;

    @Value
    public String fileName;

    public BinaryReport()
    {
    }

    public BinaryReport(final int appVersion, final String fileName)
    {
        // fileName must be non-empty; fill opens it as a path.
        Assert.assertFalse(TextUtils.isEmpty(fileName));

        this.appVersion = appVersion;
        this.fileName = fileName;
    }

    @Override
    public boolean fill(final Context context)
    {
        Assert.assertNotNull(context);

        // Clearing first means a failed read leaves data null. build then returns false and
        // SenderReport drops the report.
        appLog = null;
        data = null;

        final File file = new File(fileName);
        boolean result;

        InputStream inputStream = null;

        try
        {
            inputStream = new BufferedInputStream(new FileInputStream(file));
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            final byte[] buffer = new byte[BUFFER_SIZE];
            int readLength = inputStream.read(buffer, 0, buffer.length);

            // read returns -1 only at end of stream; each other call appends what it read, in
            // chunks of up to 16 KiB.
            while (readLength >= 0)
            {
                stream.write(buffer, 0, readLength);
                readLength = inputStream.read(buffer, 0, buffer.length);
            }

            data = stream.toByteArray();
            result = true;
        }
        catch (IOException e)
        {
            L.e(e);
            result = false;
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                }
            }

            // The file is deleted even when reading failed, so its contents are lost in that case.
            if (!file.delete())
            {
                L.ee("Unable to delete log file \"", fileName, "\"!");
            }
        }

        return result;
    }

    @Override
    public boolean build()
    {
        boolean result;

        appLog = null;

        if (data != null)
        {
            // Base64 is URL-safe, unwrapped and without padding. For example, 2 bytes encode to 3
            // characters instead of 3 plus '=', giving a 9-character appLog with the 6-character
            // prefix.
            appLog = BASE64_PREFIX + Base64.encodeToString(data, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);

            result = true;
        }
        else
        {
            result = false;
        }

        return result;
    }

    @Override
    public boolean needToBuildAppLog()
    {
        return false;
    }

    @Override
    public boolean needToSend()
    {
        return false;
    }

    @Override
    public void writeToDatabase()
    {
    }

    @Override
    public void removeFromDatabase()
    {
    }
}
