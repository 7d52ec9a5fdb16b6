package app.bottomsheet;

/**
 * Injector of the highlights fragment; the fragment component implements it.
 */
public interface BottomSheetComponent {
}
