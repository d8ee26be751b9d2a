/*
 * Thread pool subclass built with 10000 and the name "light", plus a static atomic reference to
 * hold a shared instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LightSetting extends NamedThreadPool {
   public static final AtomicReference<LightSetting> instanceRef = new AtomicReference<>();

   public LightSetting() {
      super(10000, "light");
   }
}
