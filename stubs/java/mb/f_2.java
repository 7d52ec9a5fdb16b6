// Stand-in for the Usercentrics SDK's handler of a second layer's HTML text (Usercentrics is not
// served by Maven Central): whether the full text shows, the text it holds, and its link taps,
// which open nothing here; and the CCPA toggle state the merged SwitchLambda stores.
package mb;

public class f_2 {
    public boolean t;
    public Boolean k;
    private final Text text = new Text();

    public Text a() {
        return text;
    }

    public void onHtmlLinkClick(Object linkType) {
    }

    public static final class Text {
        public String a = "";
    }
}
