// Stand-in for the consent SDK's vendor list lookup (Usercentrics is not served), held by a
// ComponentWrapper of kind 23.
package lookup;

public interface ClassLocator {
}
