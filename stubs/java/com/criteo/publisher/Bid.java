// Stand-in for the Criteo publisher SDK (Criteo is not served by Maven Central): a bid for an ad
// unit.
package com.criteo.publisher;

public final class Bid {
}
