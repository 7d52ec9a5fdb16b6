package app.search.fragment;

/**
 * Injector of the search fragments; the fragment component implements it.
 */
public interface FragmentComponent {
}
