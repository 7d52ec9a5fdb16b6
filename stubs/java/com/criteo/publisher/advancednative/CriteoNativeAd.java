// Stand-in for Criteo's native ad (Criteo is not served by Maven Central).
package com.criteo.publisher.advancednative;

public class CriteoNativeAd {
}
