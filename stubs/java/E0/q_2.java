// Stand-in for the Usercentrics SDK's bound reference to its HTML handler's onHtmlLinkClick
// (Usercentrics is not served by Maven Central): invoking it hands the link on to the handler.
package E0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class q_2 implements Function1 {
    private final mb.f_2 receiver;

    /**
     * Drops the owner, name and signature a Kotlin reference keeps.
     */
    public q_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int adapted) {
        this.receiver = (mb.f_2) receiver;
    }

    @Override
    public Object invoke(Object linkType) {
        receiver.onHtmlLinkClick(linkType);
        return Unit.INSTANCE;
    }
}
