/*
 * Server-side search agent record; type strings tell push from email subscriptions, and viewing
 * resets notificationsCount to 0.
 */
package com.jaldero.model;

public class SearchAgent {
    public String token;
    public Integer notificationsCount;
    public String type;
    public String country;

    public void markAsViewed() {
        notificationsCount = 0;
    }

    public Boolean isPushSubscription() {
        return type.equals("Subscriptions::PushSubscription");
    }

    public Boolean isEmailSubscription() {
        return type.equals("Subscriptions::EmailSubscription");
    }
}
