// Stand-in for a class that R8 merged from several origins under this name (not served): the
// Usercentrics consent SDK's handler of a second layer's HTML text (whether the full text shows,
// the text it holds, its link taps, which open nothing here, and the flag SwitchLambda's branch
// reads), which DisplayUtils.verifyDependencies also asks for its dependencies through a().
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
