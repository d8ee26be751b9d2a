/*
 * Sends statistics events through the shared PushClientProvider: each report fills a fresh
 * PushConfig and passes it to send. A duration is measured by pairing markStart, which records a
 * start time per key, with reportDuration, which reports the elapsed time and then forgets the
 * key; both are synchronized on the class. The error reporters turn an exception into a mapped
 * event id and detail text, and they add a connectivity flag when a current client exists.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

import java.io.IOException;
import java.util.BitSet;
import java.util.Hashtable;

public final class StatsReporter {
    public static long lastStatTime;
    public static final class StartTimes {
        /**
         * Start times in milliseconds, keyed by stat key; an entry lives from markStart until the
         * matching reportDuration.
         */
        public static final Hashtable<Integer, Long> startTimes = new Hashtable<Integer, Long>();
    }
    
    public static synchronized void markStart(int key) {
        // Keys at or above 16777215 are refused with a log entry and are never timed.
        if (key < 16777215) {
            StartTimes.startTimes.put(key, System.currentTimeMillis());
        } else {
            LogUtil.log("stats key should less than 16777215");
        }
    }
    
    public static void reportStat(int key, int stat, int code, String message) {
        PushClientProvider instance = PushClientProvider.Holder.INSTANCE;
        
        final PushConfig config = instance.newConfig();
        config.eventType = 0;
        BitSet flags = config.fieldSetFlags;
        // Bit 0 is set together with eventType, and bit 2 is set in every method here right after
        // value is assigned.
        flags.set(0, true);
        config.setEventId(key);
        config.value = stat;
        flags.set(2, true);
        config.message = message;
        config.setExtra(code);
        instance.send(config);
    }
    
    public static synchronized void reportDuration(int key, final int errorCode, final String message) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Hashtable<Integer, Long> startTimes = StartTimes.startTimes;
        if (startTimes.containsKey(key)) {
            final PushClientProvider instance = PushClientProvider.Holder.INSTANCE;
            final PushConfig config = instance.newConfig();
            config.setEventId(key);
            // Elapsed milliseconds, truncated to int; the key is removed afterwards, so a second
            // call for it only logs.
            config.value = (int)(currentTimeMillis - ((long)startTimes.get(key)));
            config.fieldSetFlags.set(2, true);
            config.message = message;
            // A negative errorCode means no extra value is attached.
            if (errorCode > -1) {
                config.setExtra(errorCode);
            }
            instance.send(config);
            startTimes.remove(key);
            return;
        }
        LogUtil.log("stats key not found");
    }
    
    /**
     * Puts a new task into the binding state on the connection's list, and keeps the result of
     * service.a_15() as its scheduledTask.
     */
    public static void addBinding(final XMPushService service, final com.xiaomi.push.service.t.b connection) {
        final BindingTask task = new BindingTask();
        task.done = false;
        task.service = service;
        task.state = com.xiaomi.push.service.t.c.binding;
        task.connection = connection;
        connection.o.add(task);
        task.scheduledTask = service.a_15();
    }
    
    public static void reportIoError(final String message, final int errorCode, final IOException t) {
        final PushClientProvider instance = PushClientProvider.Holder.INSTANCE;
        final PushConfig config = instance.newConfig();
        if (PushClientProvider.current() != null) {
            XMPushService currentService = PushClientProvider.current().service;
            XMPushService sameService = PushClientProvider.current().service;
            config.setExtra(NetworkMonitor.isConnected() ? 1 : 0);
        }
        // A positive errorCode is reported directly as event 10000 with the code as its value, and
        // the exception is never examined.
        if (errorCode > 0) {
            config.setEventId(10000);
            config.message = message;
            config.value = errorCode;
            config.fieldSetFlags.set(2, true);
            instance.send(config);
            return;
        }
        // A NullPointerException thrown while parsing or sending is dropped, so the caller never
        // sees it.
        try {
            final ExceptionInfo.Info info = ExceptionInfo.parseIoException(t);
            config.setEventId(ErrorHelper.mapToExternalCode(info.code));
            config.detail = info.message;
            config.message = message;
            instance.send(config);
        } catch (NullPointerException ex) {}
    }
    
    /**
     * Works like the exception branch of reportIoError, but accepts any Exception and has no
     * direct-code path.
     */
    public static void reportError(final String message, final Exception t) {
        try {
            final ExceptionInfo.Info info = ExceptionInfo.parseException(t);
            final PushClientProvider instance = PushClientProvider.Holder.INSTANCE;
            final PushConfig config = instance.newConfig();
            config.setEventId(ErrorHelper.mapToExternalCode(info.code));
            config.detail = info.message;
            config.message = message;
            if (PushClientProvider.current() != null) {
                XMPushService currentService = PushClientProvider.current().service;
                XMPushService sameService = PushClientProvider.current().service;
                config.setExtra(NetworkMonitor.isConnected() ? 1 : 0);
            }
            instance.send(config);
        } catch (NullPointerException ex) {}
    }
}
