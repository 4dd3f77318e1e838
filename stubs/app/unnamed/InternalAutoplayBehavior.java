// Stand-in for the Audience Network SDK's inner toggle states (the served SDK clashes with the
// app's copies of its classes).
package unnamed;

public enum InternalAutoplayBehavior {
    DEFAULT,
    ON,
    OFF
}
