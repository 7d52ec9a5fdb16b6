// Stand-in for the argument type of transform.Transformer; only named.
package transform;

public interface Source {
}
