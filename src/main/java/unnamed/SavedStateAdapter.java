/*
 * A saved-state provider that forwards saveState to one of two activity methods, chosen by kind.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateAdapter implements SavedStateRegistry.SavedStateProvider {
  public final ComponentActivity activity;
  public final int kind;


  public SavedStateAdapter(final ComponentActivity adaptee, int kind) {
    this.activity = adaptee;
    this.kind = kind;
  }

  @Override
  public final Bundle saveState() {
    //noinspection EnhancedSwitchMigration
    switch (kind) {
      // Any kind other than 0 casts the activity to FragmentActivity, so a plain ComponentActivity
      // throws ClassCastException there.
      case 0:
        return ComponentActivity.j(activity);
      default:
        return FragmentActivity.m((FragmentActivity) activity);
    }
  }
}
