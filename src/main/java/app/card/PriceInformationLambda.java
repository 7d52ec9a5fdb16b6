package app.card;

import function.ProducerFunction;

import internal.LambdaBase;

import runtime.ComposeUtils;
import runtime.Defaults;

public final class PriceInformationLambda extends LambdaBase implements ProducerFunction {
    public static final PriceInformationLambda Instance = new PriceInformationLambda(0);

    @Override
    public final Object produce() {
        // Creates a state starting at PRICE_INFORMATION with the default equality policy.
        return ComposeUtils.mutableState(PriceRowType.PRICE_INFORMATION, Defaults.policy);
    }

    public PriceInformationLambda(int arity) {
        super(arity);
    }
}
