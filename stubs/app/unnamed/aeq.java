// Stand-in for the Audience Network SDK's inner start states, which no registry serves.
package unnamed;

public enum aeq {
    NOT_STARTED,
    USER_STARTED,
    AUTO_STARTED
}
