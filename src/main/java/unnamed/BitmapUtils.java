/*
 * Produces JPEG bytes of at most 32 KiB from a bitmap, given either directly or downloaded from a
 * URL. downloadBitmapBytes fetches the image, decodes it with a subsample factor picked from the
 * reported content length, then hands the bitmap to compressBitmap. compressBitmap lowers JPEG
 * quality until the bytes fit or its attempts run out. Failures surface as ItsRepairException,
 * while a result that is still too large comes back as null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final public class BitmapUtils
{
    /**
     * 压缩图片
     * @param targetBitmap 目标图片
     * @exception ItsRepairException
     */
    public static byte[] compressBitmap(Bitmap targetBitmap) throws ItsRepairException
    {
        byte[] byteArray;
        try (ByteArrayOutputStream byteStream = new ByteArrayOutputStream())
        {
            targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
            int quality = 100;
            int size = 20;
            // Retries at most 21 times, as size counts from 20 down to -1. The first retry repeats
            // quality 100, later ones step through 90, 80 and so on down to 10, then stay at 0.
            while (byteStream.toByteArray().length > 32 * 1024 && size >= 0)
            {
                byteStream.reset();
                targetBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteStream);
                quality = quality < 10 ? quality : quality - 10;
                size--;
            }
            // The input bitmap is recycled here, so callers must not draw or reuse it after this
            // call.
            if (!targetBitmap.isRecycled())
            {
                targetBitmap.recycle();
            }
            // Returns null rather than throwing when even the last attempt is above 32 KiB.
            if (byteStream.toByteArray().length > 32 * 1024)
            {
                Log.e("Repair", "Compress image byte failed, size is " + byteStream.toByteArray().length);
                byteArray = null;
            }
            else
            {
                byteArray = byteStream.toByteArray();
            }
        }
        catch (IOException e)
        {
            throw new ItsRepairException("Compress image byte failed.", e);
        }
        return byteArray;
    }

    /**
     * 下载网络图片
     * @param url 网络路径
     * @exception ItsRepairException
     */
    public static byte[] downloadBitmapBytes(String url) throws ItsRepairException
    {
        byte[] byteArray;
        InputStream inputStream = null;
        HttpURLConnection connection = null;

        try
        {
            // Zero means the image is decoded at full size.
            int sampleSize = 0;
            connection = (HttpURLConnection)(new URL(url)).openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
            {
                throw new ItsRepairException("Open connection failed, url is " + url);
            }
            inputStream = connection.getInputStream();
            // getContentLength is -1 when the server sends no length, which falls through every
            // branch and leaves decoding unsampled. Example: 614400 bytes (600 KiB) is above 512
            // KiB but not above 1 MiB, so the factor is 10.
            int length = connection.getContentLength();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            if (length > 1024 * 1024)
            {
                sampleSize = 12;
            }
            else if (length > 512 * 1024)
            {
                sampleSize = 10;
            }
            else if (length > 256 * 1024)
            {
                sampleSize = 8;
            }
            else if (length > 128 * 1024)
            {
                sampleSize = 6;
            }
            else if (length > 32 * 1024)
            {
                sampleSize = 4;
            }
            if (sampleSize > 0)
            {
                opts.inSampleSize = sampleSize;
            }
            else
            {
                // A null options object makes decodeStream use its defaults.
                opts = null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
            // decodeStream returns null for data it cannot decode, and that becomes an exception
            // here instead of reaching compressBitmap.
            if (bitmap == null)
            {
                throw new ItsRepairException("Decode net image to byte failed, url is " + url);
            }

            byteArray = compressBitmap(bitmap);
            return byteArray;
        }
        catch (IOException e)
        {
            throw new ItsRepairException("Decode net image to byte failed, url is " + url);
        }
        finally
        {
            // Runs on success and on every throw, so the stream and the connection are released
            // either way.
            AccessKeyStore.closeQuietly(inputStream);
            if (connection != null)
            {
                connection.disconnect();
            }
        }
    }
}
