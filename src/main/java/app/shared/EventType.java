/*
 * Enumerates two event kinds, each carrying a fixed snake_case string key.
 */
package app.shared;

public enum EventType {
    ContextChoose("context_choose"),
    JoinTournament("join_tournament");

    public final String key;

    EventType(String key) {
        this.key = key;
    }
}
