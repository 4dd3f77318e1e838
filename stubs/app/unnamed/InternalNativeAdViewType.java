// Stand-in for the Audience Network SDK's inner ad view heights (the served SDK clashes with the
// app's copies of its classes).
package unnamed;

public enum InternalNativeAdViewType {
    HEIGHT_100,
    HEIGHT_120,
    HEIGHT_300,
    HEIGHT_400
}
