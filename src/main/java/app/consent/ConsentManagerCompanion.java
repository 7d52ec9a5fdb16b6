/*
 * Declares no members, and ConsentManager exposes one instance of it as Companion.
 */
package app.consent;

public final class ConsentManagerCompanion {
}
