// Stand-in for the event a TaskRunnable branch (its default kind) dispatches to listeners; its
// library is not identified (nothing in the app starts that branch).
package payloads;

public class Payload {
}
