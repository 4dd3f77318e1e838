// Stand-in for the Audience Network SDK's inner toggle states, which no registry serves.
package unnamed;

public enum zc {
    DEFAULT,
    ON,
    OFF
}
