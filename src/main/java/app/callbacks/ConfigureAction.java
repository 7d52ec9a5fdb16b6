/*
 * Shared one-argument callback that casts its argument to a semantics receiver, stores Unit under
 * the group key and returns Unit, so the key carries no data beyond being set.
 */
package app.callbacks;

import core.Unit;

import function.UnaryFunction;

import reflect.PropertyRef;

import runtime.BaseLambda;

import semantics.SemanticsAccessors;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsReceiver;

/**
 * Semantics block that sets the group key on its receiver.
 */
public final class ConfigureAction extends BaseLambda implements UnaryFunction {
	/**
	 * Arity 1 matches the single argument invoke accepts.
	 */
	public static final ConfigureAction INSTANCE = new ConfigureAction(1);

	public ConfigureAction(int arity) {
		super(arity);
	}

	@Override
	public final Object invoke(Object arg) {
		// Throws ClassCastException when the argument is not a SemanticsReceiver.
		SemanticsReceiver config = (SemanticsReceiver) arg;
		PropertyRef[] properties = SemanticsAccessors.properties;
		SemanticsKey groupKey = SemanticsKeys.groupKey;
		Unit unit = Unit.INSTANCE;
		config.set(groupKey, unit);
		return unit;
	}
}
