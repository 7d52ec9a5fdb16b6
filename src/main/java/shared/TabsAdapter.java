package shared;

/**
 * What the home container hands to its tabs (HomeTabFragment.searchCallback, ExploreFragment.tabsAdapter)
 * and they pass on to the results list; nothing in the app calls a member of it.
 */
public interface TabsAdapter {
}
