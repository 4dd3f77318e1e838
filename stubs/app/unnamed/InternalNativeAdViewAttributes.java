// Stand-in for the Audience Network SDK's ad view attributes (the served SDK clashes with the
// app's copies of its classes).
package unnamed;

public class InternalNativeAdViewAttributes {
}
