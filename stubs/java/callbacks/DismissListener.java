// Stand-in for the consent SDK's dialog dismiss callback (Usercentrics is not served): told once when
// its dialog goes away.
package callbacks;

import dialogs.DismissEvent;

public interface DismissListener {
    void onDismiss(DismissEvent event);
}
