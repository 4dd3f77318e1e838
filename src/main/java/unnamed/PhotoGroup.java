package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of photos, by their file paths.
 */
public class PhotoGroup {

    private final String name;
    private final List<String> photoPaths = new ArrayList<>();

    public PhotoGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getPhotoPaths() {
        return photoPaths;
    }
}
