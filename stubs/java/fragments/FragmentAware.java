// Stand-in for an unidentified library role of a fragment's helper (named as the code names it);
// ComponentWrapper's kind 24 prints the fragment it belongs to.
package fragments;

public interface FragmentAware {
}
