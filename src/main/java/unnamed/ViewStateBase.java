/*
 * Abstract base holding a scale value and a saved Parcelable state. The int constructor ignores
 * its argument and leaves the Java defaults, which are the same 0 and null the no-argument
 * constructor sets explicitly.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ViewStateBase {
   
   public float scale;
   public Parcelable savedState;

   public ViewStateBase() {
      scale = 0.0F;
      savedState = null;
   }
   
   public float getScale() {
      return scale;
   }

   public ViewStateBase(int ignored) {
   }
}
