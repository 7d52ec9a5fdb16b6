package app.home.ui2;

public abstract class ButtonStyleHolder {

    /**
     * Shared caption content for the button, wrapping the singleton lambda with a fixed key.
     */
    public static final a0.a buttonContent = new a0.a(-845729187, ButtonTextLambda.INSTANCE, false);
}
