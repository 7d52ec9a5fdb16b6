/*
 * Stateless "no logo" variant of LogoBase, exposed as one shared instance.
 */
package consent2;

public final class NoLogo extends LogoBase {

    public static final NoLogo instance = new NoLogo();
}
