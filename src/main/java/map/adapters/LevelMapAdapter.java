/*
 * Supplies map rows to a RecyclerView, one per entry of levelIds. Each row's image is loaded
 * through Picasso from the level resource id, with the image id at the same index shown as a
 * placeholder. Rows are built from the item_map layout and share one LevelClickListener.
 */
package map.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsario.findthedifferences.adapter.MapViewHolder;
import com.jalsario.janes.journey.differences.R;

import app.animation.LevelClickListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class LevelMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LevelClickListener levelClickListener;
    public List<Integer> levelIds;
    public List<Integer> imageIds;

    public LevelMapAdapter(List<Integer> levelIds, List<Integer> imageIds,
                           LevelClickListener levelClickListener) {
        super();
        this.levelClickListener = levelClickListener;
        this.levelIds = levelIds;
        this.imageIds = imageIds;
        // Only levelIds is replaced with an empty list when null. A null levelIds gives zero rows,
        // so imageIds is then never read.
        if (levelIds == null) {
            this.levelIds = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return levelIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MapViewHolder mapViewHolder = (MapViewHolder) viewHolder;
        Integer resourceId = levelIds.get(position);
        // imageIds must have an entry at every index that levelIds has, because the row count
        // comes from levelIds alone.
        Integer mapTriumphResourceId = imageIds.get(position);
        RequestCreator request = Picasso.get().load(resourceId);
        request.placeholder(mapTriumphResourceId);
        // A null callback means no action runs when the load succeeds or fails.
        request.into(mapViewHolder.image, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // passed only so the layout parameters resolve.
        View view = inflater.inflate(R.layout.item_map, parent, false);
        return new MapViewHolder(view, levelClickListener);
    }

}
