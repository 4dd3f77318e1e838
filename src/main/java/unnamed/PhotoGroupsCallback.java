package unnamed;

import java.util.List;

/**
 * Handed the photo groups that PhotoGroupsLoadTask found.
 */
public interface PhotoGroupsCallback {
    void onResult(List<PhotoGroup> photos);
}
