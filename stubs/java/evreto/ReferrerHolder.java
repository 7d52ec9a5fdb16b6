// Stand-in for the holder of the install referrer in the Huawei AppGallery Connect app linking SDK
// (not served by Maven Central), under the name the app's code gives it.
package evreto;

public final class ReferrerHolder {
    public String referrer;
}
