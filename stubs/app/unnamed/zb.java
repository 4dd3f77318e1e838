// Stand-in for the Audience Network SDK's inner ad view heights, which no registry serves.
package unnamed;

public enum zb {
    HEIGHT_100,
    HEIGHT_120,
    HEIGHT_300,
    HEIGHT_400
}
