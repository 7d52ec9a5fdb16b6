package app.viewmodel;

/**
 * Entry point type used to look up the view model provider binding.
 */
public interface ViewModelEntryPoint {
}
