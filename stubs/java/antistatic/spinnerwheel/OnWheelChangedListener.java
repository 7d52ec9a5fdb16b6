// Stand-in for android-spinnerwheel (not served by Maven Central): told when a wheel's current item
// changes.
package antistatic.spinnerwheel;

public interface OnWheelChangedListener {
    void onChanged(WheelVerticalView wheel, int oldValue, int newValue);
}
