/*
 * Static one-call wrappers over Android platform APIs: casting an object to OutcomeReceiver,
 * copying a ContentInfo into a new builder, reading one rounded corner from window insets, and
 * setting fields on notification-action and content-info builders. Nothing is stored between
 * calls.
 */
package unnamed;

import android.app.Notification;
import android.content.ClipData;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class ApiCompat
{
    public static OutcomeReceiver toOutcomeReceiver(final Object o) {
        return (OutcomeReceiver)o;
    }
    
    public static ContentInfo.Builder contentInfoBuilder(final ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
    
    public static RoundedCorner getRoundedCorner(final WindowInsets windowInsets) {
        // Always asks for corner position 1; the platform returns null when no rounded corner is
        // reported there.
        return windowInsets.getRoundedCorner(1);
    }
    
    public static void setAuthenticationRequired(final Notification.Action.Builder builder, final boolean authenticationRequired) {
        builder.setAuthenticationRequired(authenticationRequired);
    }
    
    public static void setClip(final ContentInfo.Builder builder, final ClipData clip) {
        builder.setClip(clip);
    }
    
    public static void setExtras(final ContentInfo.Builder builder, final Bundle extras) {
        builder.setExtras(extras);
    }
}
