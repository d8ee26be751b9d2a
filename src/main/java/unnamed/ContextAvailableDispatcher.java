/*
 * An OnContextAvailableListener that sends the callback for one activity to one of two static
 * hooks, chosen by the kind set at construction.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextAvailableDispatcher implements OnContextAvailableListener {
    /**
     * 0 selects ComponentActivity.i. Any other value selects FragmentActivity.k.
     */
    public final int kind;
    public final ComponentActivity activity;

    public ContextAvailableDispatcher(ComponentActivity componentActivity, int i) {
    
        this.kind = i;
    
        this.activity = componentActivity;
}

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        int i = this.kind;
        ComponentActivity componentActivity = this.activity;
        // For any kind other than 0 the activity is cast to FragmentActivity. A non-zero kind
        // paired with an activity that is not a FragmentActivity throws ClassCastException when
        // the context arrives.
        switch (i) {
    
            default:
                FragmentActivity.k((FragmentActivity) componentActivity, context);
                break;
            case 0:
                ComponentActivity.i(componentActivity, context);
                break;
}
}
}
