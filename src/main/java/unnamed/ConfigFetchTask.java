/*
 * Loads a configuration blob into a ConfigHolder and later clears the holder's pending task.
 * fetchConfig sets loaded only when decoding and loading all succeed, and notifyConfigListeners
 * reads that flag.
 */
package unnamed;

import android.util.Base64;

public final class ConfigFetchTask extends ConfigService.ConfigCallback {

    public final ConfigHolder owner;

    public boolean loaded = false;

    public ConfigFetchTask(ConfigHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void fetchConfig() {
        try {
            byte[] str = Base64.decode(Base64Decoder.fetch(Constants2.configSource), 10);
            ByteBuffer2 buf = new ByteBuffer2();
            buf.load(0, str.length, str);
            // owner.config is set before loaded, so an onConfigLoaded that throws still leaves
            // loaded true; the exception is only logged.
            owner.config = buf;
            loaded = true;
            owner.onConfigLoaded();
        } catch (Exception e) {
            ErrorHelper.logException(e, new StringBuilder("fetch config failure: "));
        }
    }

    @Override
    public final void notifyConfigListeners() {
        owner.pendingTask = null;
        if (loaded) {
            ConfigHolder.Listener[] listeners;
            synchronized(owner) {
                // Snapshot taken under the owner's lock; the loop then runs outside it.
                listeners = owner.listeners.toArray(new ConfigHolder.Listener[owner.listeners.size()]);
            }
            for (ConfigHolder.Listener listener : listeners) {
                listener.getClass();
            }
        }
    }
}
