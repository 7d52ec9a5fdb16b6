package app.main;

/**
 * Callback fired when the active country changes.
 */
public interface CountryChangeListener {
    /** Called with the new country code. */
    void onCountryChanged(String countryCode);
}
