/*
 * Lists four consent actions: accept all, deny all, granular, and no interaction.
 */
package consent2;

public enum ConsentAction {
	ACCEPT_ALL,
	DENY_ALL,
	GRANULAR,
	NO_INTERACTION
}
