// Stand-in for the Audience Network SDK's ad view attributes, which no registry serves.
package unnamed;

public class za {
}
