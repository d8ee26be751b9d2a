/*
 * Delivers queued events to an EventBus in batches on the handler's looper thread. enqueue wraps
 * each event in an Envelope, queues it under the handler's lock, and posts a message only when
 * none is scheduled. handleMessage drains the queue, and once 10 ms have passed it posts another
 * message and returns so the looper can run other work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class QueuedHandler extends Handler {
    public final EventBus dispatcher;
    public final RetrofitCallbackHandler queue;
    public boolean scheduled;

    public QueuedHandler(EventBus eventBus, Looper looper) {
        super(looper);
        this.dispatcher = eventBus;
        this.queue = new RetrofitCallbackHandler();
    }

    public void enqueue(EventType eventType, Object message) {
        Envelope event = Envelope.obtain(eventType, message);
        synchronized(this) {
            queue.enqueue(event);
            if (!scheduled) {
                scheduled = true;
                if (!sendMessage(obtainMessage())) {
                    throw new HandlerException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        boolean rescheduled = false;
        boolean released = false;
        try {
            long startedAt = SystemClock.uptimeMillis();
            while (true) {
                Envelope event = queue.dequeue();
                if (event == null) {
                    synchronized(this) {
                        // Dequeuing again under the lock catches an event that was queued after
                        // the unlocked dequeue; without it, that event would wait with no message
                        // scheduled.
                        event = queue.dequeue();
                        if (event == null) {
                            /*
                             * Only if there are no elements left do we let go of the baton and allow of sending
                             * of a new message.
                             */
                            scheduled = false;
                            released = true;
                            return;
                        }
                    }
                }

                dispatcher.invokeSubscriber(event);
                long timeInMethod = SystemClock.uptimeMillis() - startedAt;
                if (timeInMethod >= 10) {
                    if (!sendMessage(obtainMessage())) {
                        throw new HandlerException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            if (!released) {
                // If a subscriber throws, scheduled falls back to false, so a later enqueue can
                // post a new message.
                scheduled = rescheduled;
            }
        }
    }
}
