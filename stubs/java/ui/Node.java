// Stand-in for the consent SDK's layer callbacks (Usercentrics is not served), two of which a
// ComponentWrapper of kind 9 holds.
package ui;

public interface Node {
}
