package map.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.findthedifferences.view.comparisonview.ComparisonView;
import com.jalsario.janes.journey.differences.R;

import app.animation.comparison.ComparisonCallback;

import java.util.List;

/**
 * Shows one comparison view per PictureResult and blurs every stage except the one at
 * selectedPosition. Rows are inflated from item_stage, and each holder binds its result to its
 * ComparisonView. selectedPosition starts at 0, so the first stage is shown clear.
 */
public class StageAdapter extends RecyclerView.Adapter {

    public static final String TAG = "b";
    public List<PictureResult> results;
    public LayoutInflater inflater;
    public ComparisonCallback listener;
    /**
     * Changing this field does not notify the adapter, so rows already on screen keep their old
     * overlays until they are rebound.
     */
    public int selectedPosition = 0;

    public StageAdapter(Context context, List<PictureResult> results,
                        ComparisonCallback listener) {
        this.results = results;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StageViewHolder(inflater.inflate(R.layout.item_stage, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StageViewHolder holder = (StageViewHolder) viewHolder;
        // results must not be null, because both binding and getItemCount read it directly.
        final PictureResult result = results.get(position);
        holder.bind(result);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class StageViewHolder extends RecyclerView.ViewHolder {
        public ComparisonView comparisonView;

        public StageViewHolder(View itemView) {
            super(itemView);

            comparisonView = itemView.findViewById(R.id.itemStageComparisonView);
        }

        void bind(PictureResult result) {
            Log.d(TAG, "bind: " + result.getName() + ", position: " + getAdapterPosition());
            // The stage and listener are set only when the view holds a different result by
            // equals. Rebinding the same result, for example after a selection change, keeps the
            // view's current state and updates only the blur overlays.
            if (!result.equals(comparisonView.getStage())) {
                comparisonView.setStage(result);
                comparisonView.setComparisionListener(listener);
            }

            // overlays are shown on every stage except the selected one
            if (getAdapterPosition() != selectedPosition) {
                // Both blur views switch together; GONE, not INVISIBLE, removes them from layout
                // on the selected stage.
                comparisonView.blurView1.setVisibility(View.VISIBLE);
                comparisonView.blurView2.setVisibility(View.VISIBLE);
            } else {
                comparisonView.blurView1.setVisibility(View.GONE);
                comparisonView.blurView2.setVisibility(View.GONE);
            }
        }
    }
}
