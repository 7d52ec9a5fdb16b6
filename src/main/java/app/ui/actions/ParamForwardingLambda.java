/*
 * Two-argument composable callback that replays an image call using the values captured at
 * construction. invoke takes the composer, builds the change flags from changedFlags, and calls
 * ImageHelpers.image with the stored drawing parameters, composer and flags.
 */
package app.ui.actions;

public final class ParamForwardingLambda extends runtime.FunctionBase implements function.BinaryFunction {
   public final float alpha;
   public final painting.ImagePainter painter;
   public final color.ColorTint colorFilter;
   public final int changedFlags;
   public final int flagsOverride;
   public final modifier.UiModifier modifier;
   public final modifier.AlignmentRule alignment;
   public final layout.ContentScaling contentScale;

   public ParamForwardingLambda(painting.ImagePainter painter, modifier.UiModifier uiModifier, modifier.AlignmentRule alignment, layout.ContentScaling contentScale, float alpha, color.ColorTint colorFilter, int changedFlags, int flagsOverride) {
      super(2);
      this.painter = painter;
      this.modifier = uiModifier;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.alpha = alpha;
      this.colorFilter = colorFilter;
      this.changedFlags = changedFlags;
      this.flagsOverride = flagsOverride;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      composition.ComposerHandle composer = (composition.ComposerHandle)composerArg;
      ((Number)changedArg).intValue();
      // The change flags passed on are changedFlags with bit 1 forced on, then run through
      // ChangeFlags.update; for example, changedFlags 6 becomes update(7).
      int changed = this.changedFlags;
      int updatedFlags = composition.ChangeFlags.update(changed | 1);
      painting.ImagePainter imagePainter = this.painter;
      modifier.UiModifier uiModifier = this.modifier;
      modifier.AlignmentRule imageAlignment = this.alignment;
      Object scaling = this.contentScale;
      float imageAlpha = this.alpha;
      color.ColorTint tint = this.colorFilter;
      // flagsOverride is passed through unchanged as the final argument to image.
      int defaultFlags = this.flagsOverride;
      graphics.ImageHelpers.image(imagePainter, uiModifier, imageAlignment, (layout.ContentScaling)scaling, imageAlpha, tint, composer, updatedFlags, defaultFlags);
      return kotlin.Unit.INSTANCE;
   }
}
