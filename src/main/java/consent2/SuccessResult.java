/*
 * Success case of ConsentHolder, carrying a SettingsBundle value.
 */
package consent2;

public final class SuccessResult extends ConsentHolder {

    public final SettingsBundle value;

    public SuccessResult(SettingsBundle value) {
        Hd.l.f(value, "value");
        this.value = value;
    }
}
