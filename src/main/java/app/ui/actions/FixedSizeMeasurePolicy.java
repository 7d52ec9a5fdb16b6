/*
 * Measure policy that ignores its children. measure reports a size equal to the minimum width and
 * height of the incoming constraints and places nothing. All four intrinsic queries are delegated
 * to DefaultIntrinsics, with this policy passed along.
 */
package app.ui.actions;

import java.util.List;

public final class FixedSizeMeasurePolicy implements layout.MeasureRules {

   /**
    * The policy holds no fields, so this single instance can be shared by any number of layouts.
    */
   public static final FixedSizeMeasurePolicy instance = new FixedSizeMeasurePolicy();

   @Override
   public final int minIntrinsicWidth(layout.IntrinsicScope scope, List measurables, int size) {
      return intrinsics.DefaultIntrinsics.defaultMinIntrinsicWidth(this, scope, measurables, size);
   }

   @Override
   public final int minIntrinsicHeight(layout.IntrinsicScope scope, List measurables, int size) {
      return intrinsics.DefaultIntrinsics.defaultMinIntrinsicHeight(this, scope, measurables, size);
   }

   @Override
   public final int maxIntrinsicWidth(layout.IntrinsicScope scope, List measurables, int size) {
      return intrinsics.DefaultIntrinsics.defaultMaxIntrinsicWidth(this, scope, measurables, size);
   }

   @Override
   public final layout.MeasuredLayout measure(layout.MeasuringScope scope, List measurables, long constraints) {
      // The measurables are not measured here. For example, constraints with min width 0, max
      // width 300, min height 40 and max height 40 give a 0 by 40 layout with an empty
      // alignment-line map and the empty placement block.
      int width = unit.ConstraintValues.minWidth(constraints);
      int height = unit.ConstraintValues.minHeight(constraints);
      PlacementBlock placement = PlacementBlock.emptyPlacement;
      return scope.layout(width, height, collections.EmptyMapValue.INSTANCE, placement);
   }

   @Override
   public final int maxIntrinsicHeight(layout.IntrinsicScope scope, List measurables, int size) {
      return intrinsics.DefaultIntrinsics.defaultMaxIntrinsicHeight(this, scope, measurables, size);
   }
}
