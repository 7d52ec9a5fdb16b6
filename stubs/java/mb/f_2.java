// Stand-in for a class that R8 merged from several origins under this name (not served):
// DisplayUtils.verifyDependencies asks it for its dependencies through a().
package mb;

public abstract class f_2 {
    public abstract Object a();
}
