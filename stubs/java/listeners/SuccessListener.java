// Stand-in for the success listener of the Huawei AppGallery Connect task API (not served by Maven
// Central), under the name the app's code gives it.
package listeners;

public interface SuccessListener {
    void onSuccess(Object result);
}
