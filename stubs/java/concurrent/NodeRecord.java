// Stand-in for a future library's internal type (the future; not public in any served library): named
// only in the abstract compare-and-set helpers of app.util3.AppHelpers.
package concurrent;

public class NodeRecord {
}
