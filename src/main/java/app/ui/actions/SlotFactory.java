/*
 * Builds the content for one subcomposition slot from its id and the composer.
 */
package app.ui.actions;

public interface SlotFactory {

	public abstract SlotContent buildSlot(subcompose.SlotId slotId, composition.ComposerHandle composer);
}
