/*
 * Describes one subscriber method for an event bus: the reflected method, its event type,
 * ThreadMode, priority and sticky flag. Equality uses a text key built lazily from the declaring
 * class, the method name and the event type, so two instances for the same handler match even when
 * created separately.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class EventSubscription {
    public final Method method;

    public final ThreadMode threadMode;

    public final Class<?> eventType;

    public final int priority;

    public final boolean sticky;

    public String methodKey;


    public EventSubscription(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }


    /**
     * Builds the key once under the lock, for example "com.app.Foo#onEvent(com.app.Bar"; later
     * calls find it non-null and return.
     */
    public final synchronized void computeKey() {
        if (methodKey == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#');
            builder.append(method.getName());
            builder.append('(');
            builder.append(eventType.getName());
            methodKey = builder.toString();
        }
    }


    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof EventSubscription) {
            // Both keys are built before comparing, since either side may not have one yet.
            computeKey();
            EventSubscription otherSubscription = (EventSubscription) other;
            otherSubscription.computeKey();
            return methodKey.equals(otherSubscription.methodKey);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return method.hashCode();
    }
}
