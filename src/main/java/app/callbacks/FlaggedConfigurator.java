/*
 * Clickable element whose semantics carry one boolean: applySemantics writes the public
 * enabledFlag field into the receiver under the flag key. The constructor hands every argument to
 * ClickableBase and does not set enabledFlag, so it holds Java's default false until a caller
 * assigns it.
 */
package app.callbacks;

import actions.ClickableBase;
import actions.IndicationSource;

import function.ProducerFunction;

import interaction.InteractionSource;

import reflect.PropertyRef;

import semantics.SemanticsAccessors;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsReceiver;
import semantics.SemanticsRole;

public final class FlaggedConfigurator extends ClickableBase {
	/**
	 * Read on each applySemantics call, so a new value reaches the receiver only when semantics
	 * are applied again.
	 */
	public boolean enabledFlag;

	public FlaggedConfigurator(final InteractionSource settingsFragment,
	                           final IndicationSource section,
	                           final boolean initialValue,
	                           final String title,
	                           final SemanticsRole valueMap,
	                           final ProducerFunction flagProvider) {
		super(settingsFragment, section, initialValue, title, valueMap, flagProvider);
	}

	@Override
	public final void applySemantics(SemanticsReceiver config) {
		boolean enabledFlag = this.enabledFlag;
		PropertyRef[] properties = SemanticsAccessors.properties;
		SemanticsKey flagKey = SemanticsKeys.flagKey;
		PropertyRef property = SemanticsAccessors.properties[19];
		// The value written is the one copied into the local at the start of this call.
		flagKey.assign(config, enabledFlag);
	}
}
