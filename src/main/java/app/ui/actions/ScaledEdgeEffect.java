/*
 * Platform EdgeEffect that records the display density at creation. It resets pullOffset to 0
 * before each absorb, pull or release call is passed on to the superclass.
 */
package app.ui.actions;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScaledEdgeEffect extends EdgeEffect {

   public final float densityScale;

   public float pullOffset;

   public ScaledEdgeEffect(Context context) {
      super(context);
      // densityScale is 1 times the context's density; for example, a density of 2.75 gives 2.75.
      this.densityScale = (float)1 * androidx.compose.ui.unit.AndroidDensity_androidKt.Density(context).getDensity();
   }

   public final void onAbsorb(int velocity) {
      this.pullOffset = (float)0;
      super.onAbsorb(velocity);
   }

   public final void onPull(float deltaDistance) {
      this.pullOffset = (float)0;
      super.onPull(deltaDistance);
   }

   public final void onPull(float deltaDistance, float displacement) {
      this.pullOffset = (float)0;
      super.onPull(deltaDistance, displacement);
   }

   public final void onRelease() {
      this.pullOffset = (float)0;
      super.onRelease();
   }
}
