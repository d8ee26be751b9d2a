/*
 * Wraps a Balloon so that running it, for example as a posted Runnable, dismisses that balloon.
 */
package unnamed;

import com.skydoves.balloon.Balloon;

public final class BalloonDismisser implements Runnable {

    public final Balloon balloon;

    public BalloonDismisser(Balloon balloon) {
        this.balloon = balloon;
    }

    @Override
    public final void run() {
        this.balloon.dismiss();
    }
}
