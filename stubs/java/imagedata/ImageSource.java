// Stand-in for the Usercentrics consent SDK's image source (the SDK is not served by Maven
// Central), under the name the app's code gives it: the address of the image.
package imagedata;

public final class ImageSource {
    public final String url;

    public ImageSource(String url) {
        this.url = url;
    }
}
