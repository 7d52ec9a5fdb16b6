// Stand-in for an interface of an unpublished library internal that the merged MultiTypeListener
// names; the built code calls none of its members.
package loading;

public interface Hook {
}
