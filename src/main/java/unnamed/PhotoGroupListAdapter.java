package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The list of photo groups, each by its name and photo count.
 */
public class PhotoGroupListAdapter extends BaseAdapter {

    private final Context context;
    private final List<PhotoGroup> groups;

    public PhotoGroupListAdapter(Context context, List<PhotoGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        PhotoGroup group = groups.get(position);
        ((TextView) convertView).setText(group.getName() + " (" + group.getPhotoPaths().size() + ")");
        return convertView;
    }
}
