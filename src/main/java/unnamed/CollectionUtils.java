/*
 * Gathers small static helpers that build strings with StringBuilder, throw exceptions whose
 * message is a prefix followed by a value, and release resources. It also implements the OkHttp
 * Authenticator and a Dns interface, both of which only delegate to stock behaviour. The throwing
 * helpers never return normally, so callers can use them as the last statement of a failing
 * branch. closeQuietly and throwIOException pass checked exceptions out unchecked through
 * sneakyThrow.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.tencent.cloud.ai.network.okhttp3.Dns;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class CollectionUtils implements Authenticator, Dns
{
    public static void throwJsonIOException(Object obj, String message)
    {
        // Calls toString directly, so a null obj raises NullPointerException instead of producing
        // a message.
        String item = new StringBuilder(message).append(obj.toString()).toString();

        throw new JsonIOException(item);
    }

    public static void throwIllegalStateWithPrefix(Object arg, String message)
    {
        throw new IllegalStateException(new StringBuilder(message).append(arg).toString());
    }

    public static int sumInts(int arg1, int arg2, int arg3, int arg4)
    {
        // Uses int arithmetic, so a sum past Integer.MAX_VALUE wraps around to a negative value.
        return arg1 + arg2 + arg3 + arg4;
    }

    public static Object getFromEnd(int offset, List list)
    {
        // offset counts back from the end: 1 gives the last element, and with 5 elements an offset
        // of 2 reads index 3. An offset of 0, or one above the size, throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix)
    {
        // The fragment is appended through its string form, and a null fragment becomes "null".
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatTwo(String arg1, String arg2)
    {
        return arg1 + arg2;
    }

    public static String concatThree(String s1, String s2, String s3)
    {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    public static String concatFour(String s1, String s2, String s3, String s4)
    {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).toString();
    }

    /**
     * Changes the caller's builder and returns its whole content, not only the two parts appended
     * here.
     */
    public static String appendTwo(StringBuilder builder, String arg1, String arg2)
    {
        builder.append(arg1);
        builder.append(arg2);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String arg1, String arg2, String arg3)
    {
        builder.append(arg1);
        builder.append(arg2);
        builder.append(arg3);
        return builder.toString();
    }

    public static StringBuilder buildMixedString(int arg1, String s1, int arg2, String s2, String s3)
    {
        // The order is s1, arg1, s2, arg2, s3, so buildMixedString(1, "(", 2, ",", ")") yields
        // "(1,2)".
        return new StringBuilder(s1).append(arg1).append(s2).append(arg2).append(s3);
    }

    public static StringBuilder buildStringBuilder(String arg1, String arg2, String arg3)
    {
        return new StringBuilder(arg1).append(arg2).append(arg3);
    }

    public static void throwAssertion()
    {
        throw new AssertionError();
    }

    /**
     * The IOException leaves without a throws clause because sneakyThrow hides its checked type
     * from the compiler.
     */
    public static void throwIOException(int arg1, String message)
    {
        String item;

        item = new StringBuilder(message).append(arg1).toString();
        throw CollectionUtils.<RuntimeException>sneakyThrow(new IOException(item));
    }

    /**
     * msg is the log tag, and the message is arg1 followed by level: logDebug(3, "level ", "Tag")
     * logs "level 3" under the tag "Tag".
     */
    public static void logDebug(int level, String arg1, String msg)
    {
        String item = new StringBuilder(arg1).append(level).toString();
        Log.d(msg, item);
    }

    public static void putStatusMessage(int status, String msg, HashMap map, String key)
    {
        // An earlier entry under the same key is replaced.
        map.put(key, new StatusMessage(status, msg));
    }

    public static void throwIllegalStateLong(long arg, String arg2)
    {
        String item = new StringBuilder(arg2).append(arg).toString();
        throw new IllegalStateException(item);
    }

    public static void throwAlreadyAttached(Fragment fragment, String message)
    {
        throw new IllegalStateException(
            new StringBuilder(message).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }

    public static void setDefaultItemAnimator(RecyclerView view)
    {
        view.setItemAnimator(new DefaultItemAnimator());
    }

    public static void disableOverScroll(RecyclerView view)
    {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Every Throwable from any branch, checked or not, is rethrown unchecked through sneakyThrow,
     * so callers still see close failures.
     */
    public static void closeQuietly(AutoCloseable obj)
    {
        try
        {
            if (obj instanceof AutoCloseable)
            {
                ((AutoCloseable)obj).close();
            }
            else if (obj instanceof ExecutorService)
            {
                ExecutorService service = (ExecutorService)obj;
                // The shared common pool is left running.
                if (service == ForkJoinPool.commonPool())
                {
                    return;
                }

                boolean completed = service.isTerminated();
                if (!completed)
                {
                    service.shutdown();
                    int count = 0;

                    // Waits in one-day slices until the service ends. The first interrupt forces
                    // shutdownNow and later interrupts are absorbed. Once waiting ends, the
                    // thread's interrupt flag is set again so callers can still see it.
                    while (!completed)
                    {
                        try
                        {
                            completed = service.awaitTermination(1, TimeUnit.DAYS);
                        }
                        catch (InterruptedException unused)
                        {
                            if (count == 0)
                            {
                                service.shutdownNow();
                                count = 1;
                            }
                        }
                    }

                    if (count != 0)
                    {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            else if (obj instanceof TypedArray)
            {
                ((TypedArray)obj).recycle();
            }
            else if (obj instanceof MediaMetadataRetriever)
            {
                MediaMetadataRetriever retriever = (MediaMetadataRetriever)obj;
                retriever.release();
            }
            else
            {
                ErrorLogger.unsupportedType();
            }
        }
        catch (Throwable e)
        {
            throw CollectionUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    public static void throwIllegalStateObject(Object obj)
    {
        String item = obj.toString();

        throw new IllegalStateException(item);
    }

    /**
     * Unlike most helpers here, this exception is checked and declared.
     */
    public static void throwSslPeerUnverified(Object obj, String message) throws SSLPeerUnverifiedException
    {
        String item = new StringBuilder(message).append(obj).toString();

        throw new SSLPeerUnverifiedException(item);
    }

    public static void throwIllegalState(String message)
    {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String arg1, Object mod, Object arg3)
    {
        String item = new StringBuilder(arg1).append(mod).append(arg3).toString();
        throw new IllegalArgumentException(item);
    }

    /**
     * The caller's builder gains arg before it becomes the message, and cause is kept on the
     * thrown exception.
     */
    public static void throwJsonSyntax(StringBuilder builder, Object arg, Throwable cause)
    {
        builder.append(arg);
        String msg = builder.toString();

        throw new JsonSyntaxException(msg, cause);
    }

    /**
     * Returns nothing, so the result is read from the caller's builder.
     */
    public static void appendFour(StringBuilder builder, String arg1, String arg2, String arg3, String arg4)
    {
        builder.append(arg1);
        builder.append(arg2);
        builder.append(arg3);
        builder.append(arg4);
    }

    public static void throwRuntime(Object value, String message)
    {
        throw new RuntimeException(new StringBuilder(message).append(value).toString());
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException
    {
        // Delegates to Authenticator.NONE, so challenges get no retried request with credentials.
        return Authenticator.NONE.authenticate(route, response);
    }

    @Override
    public List lookup(String hostName) throws UnknownHostException
    {
        // Resolves names with the SYSTEM resolver of the imported Dns interface.
        return Dns.SYSTEM.lookup(hostName);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so nothing is checked at run time and any
        // Throwable passes through. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e), because the method never returns.
        throw (T) thrown;
    }
}
