package gallery;

/**
 * Stand-in for the Huawei App Linking SDK (not served): the AppGallery referrer row it reads.
 */
public final class GalleryRecord {
    public String value;
}
