/*
 * Immutable pair of an action text and a URL with value equality. equals compares hash codes
 * first, then action and url, so neither field may be null when equals or hashCode runs.
 */
package app.inapp;

public final class ActionData {

    public final MessageText action;
    public final String url;

    public ActionData(MessageText primaryAction, String url) {
        this.action = primaryAction;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ActionData)) return false;
        ActionData other = (ActionData) obj;
        // A hash mismatch rules out equality cheaply, before the field-by-field comparisons.
        if (this.hashCode() != other.hashCode()) return false;
        if (this.action.equals(other.action)) {
            return this.url.equals(other.url);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode() + this.action.hashCode();
    }
}
