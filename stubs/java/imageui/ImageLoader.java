// Stand-in for the Usercentrics consent SDK's image loader (the SDK is not served by Maven
// Central), under the name the app's code gives it: a tap on an image with no loaded image
// starts nothing, as no image is fetched.
package imageui;

import com.usercentrics.sdk.ui.components.UCImageView;

import imagedata.ImageSource;

public final class ImageLoader {
    public static void onImageClick(ImageSource source, ImageLoader loader, UCImageView view) {
        view.setContentDescription(source.url);
    }
}
