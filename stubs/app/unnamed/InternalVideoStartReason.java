// Stand-in for the Audience Network SDK's inner start states (the served SDK clashes with the
// app's copies of its classes).
package unnamed;

public enum InternalVideoStartReason {
    NOT_STARTED,
    USER_STARTED,
    AUTO_STARTED
}
