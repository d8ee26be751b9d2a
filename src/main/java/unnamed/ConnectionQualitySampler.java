/*
 * Decides once per process whether connection quality sampling is on for the push service, and
 * caches the answer in a static field.
 */
package unnamed;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.Arrays;
import java.util.List;

public final class ConnectionQualitySampler {
   public static final List<String> samplingCodes = Arrays.asList("001", "002", "003", "004", "005");
   /**
    * Null means not decided yet; after the first call it holds true or false for good.
    */
   public static Boolean sampling = null;

   public static boolean isSamplingEnabled(XMPushService service) {
      if (sampling == null) {
         try {
            if (!ManifestHelper.isEnabled(service)) {
               sampling = false;
               return sampling;
            }

            String channelCode = ChannelHelper.getChannelCode(service);
            // Only the last three characters of the channel code count; for example, "X9003"
            // yields "003", which is in samplingCodes, so sampling turns on.
            if (!TextUtils.isEmpty(channelCode) && channelCode.length() >= 3) {
               channelCode = channelCode.substring(channelCode.length() - 3);
               sampling = samplingCodes.contains(channelCode);
            } else {
               sampling = false;
            }
         } catch (Throwable e) {
            sampling = false;
            PushLogger.error("Determine sampling switch error: ", e, "Push-ConnectionQualityStatsHelper");
         }
      }

      return sampling;
   }
}
