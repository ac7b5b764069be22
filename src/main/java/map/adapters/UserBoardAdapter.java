package map.adapters;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.findthedifferences.model.User;
import com.jalsario.findthedifferences.model.UserBoardData;
import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.findthedifferences.view.UserBoard;
import com.jalsario.findthedifferences.view.comparisonview.ComparisonPointsView;
import com.jalsario.janes.journey.differences.R;

import app.animation.UserBoardGlowListener;
import app.util.BoardCallback;
import app.util.ResultUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps player boards in a SortedList ranked by score and feeds them to a RecyclerView of
 * UserBoard views. The SortedList callback converts every insert, remove, move and change into the
 * matching adapter notification, so callers change sortedBoards and never notify directly.
 * pictureResults decides which per-stage points views a board shows, and glowEnabled decides
 * whether the current user's board pulses. Row ids come from the user's hashCode, and the holder
 * reuses a board's previous state when the same user is bound again.
 */
public class UserBoardAdapter extends RecyclerView.Adapter {
    public BoardCallback callback;
    public SortedList<UserBoardData> sortedBoards;
    public List<PictureResult> pictureResults;
    public boolean glowEnabled;

    public UserBoardAdapter(BoardCallback callback) {
        this.callback = callback;
        sortedBoards = new SortedList<>(UserBoardData.class,
                new SortedList.Callback<UserBoardData>() {
                    @Override
                    public int compare(UserBoardData o1, UserBoardData o2) {
                        // Higher total score sorts first: o1 with 120 and o2 with 90 gives 90 -
                        // 120 = -30, so o1 comes before o2. Subtraction is exact only while the
                        // score difference fits in an int.
                        int result = o2.getGameResult().getTotalScore()
                                - o1.getGameResult().getTotalScore();
                        // On a tie, the board with more found areas across all stages ranks first;
                        // null area lists count as zero. For example, 5 areas against 3 gives 3 -
                        // 5 = -2, so the 5-area board leads.
                        if (result == 0) {
                            int o2Areas = 0;
                            int o1Areas = 0;
                            for (List<Area> areas : o2.getStagesAreasMap().values()) {
                                o2Areas += areas != null ? areas.size() : 0;
                            }
                            for (List<Area> areas : o1.getStagesAreasMap().values()) {
                                o1Areas += areas != null ? areas.size() : 0;
                            }
                            result = o2Areas - o1Areas;
                        }
                        return result;
                    }

                    @Override
                    public void onRemoved(int position, int count) {
                        UserBoardAdapter.this.notifyItemRangeRemoved(position, count);
                    }

                    @Override
                    public void onChanged(int position, int count) {
                        // Every list change is passed on to the adapter, so a row that moves after
                        // a score change is shown at its new place.
                        UserBoardAdapter.this.notifyItemRangeChanged(position, count);
                    }

                    @Override
                    public void onInserted(int position, int count) {
                        UserBoardAdapter.this.notifyItemRangeInserted(position, count);
                    }

                    @Override
                    public void onMoved(int fromPosition, int toPosition) {
                        UserBoardAdapter.this.notifyItemMoved(fromPosition, toPosition);
                    }

                    @Override
                    public boolean areContentsTheSame(UserBoardData data1, UserBoardData data2) {
                        // Content is the same only if user, score, last selected area, stage
                        // number and the whole stage-to-areas map all match; any other change
                        // leads to an onChanged call and a rebind.
                        return data1.getGameResult().getUser().equals(data2.getGameResult().getUser())
                                && data1.getGameResult().getTotalScore() == data2.getGameResult().getTotalScore()
                                && Objects.equals(data1.getLastSelectedArea(), data2.getLastSelectedArea())
                                && data1.getStageNumber() == data2.getStageNumber()
                                && data1.getStagesAreasMap().equals(data2.getStagesAreasMap());
                    }

                    @Override
                    public boolean areItemsTheSame(UserBoardData item1, UserBoardData item2) {
                        // Identity is equals on UserBoardData itself, which decides whether an add
                        // replaces an existing entry or inserts a new one.
                        return item1.equals(item2);
                    }

                }
        );
        // Stable ids come from getItemId below, so two boards whose users have equal hash codes
        // would share an id.
        setHasStableIds(true);
    }

    /**
     * Returns the current user's position in sorted order, or -1 when there is none.
     */
    public final int findCurrentUserPosition() {
        User user;
        // A linear scan that returns the first board whose user ResultUtils reports as current, so
        // an empty list gives -1.
        for (int i = 0; i < sortedBoards.size(); i++) {
            user = sortedBoards.get(i).getGameResult().getUser();
            if (ResultUtils.isCurrentUser(user)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebinds the row at this position.
     */
    public void refreshBoard(int position) {
        // Only the adapter is notified; the SortedList order is not recomputed, so a changed score
        // does not move the row.
        notifyItemChanged(position);
    }

    @Override
    public long getItemId(int position) {
        // Each user's hashCode is narrowed to a long and used as the row id.
        return sortedBoards.get(position).getGameResult().getUser().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserBoardViewHolder(new UserBoard(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserBoardViewHolder holder = (UserBoardViewHolder) viewHolder;
        UserBoardData data = sortedBoards.get(position);
        holder.bind(data);
    }

    @Override
    public int getItemCount() {
        return sortedBoards.size();
    }

    /**
     * Copies the game results out in the current ranked order, so index 0 holds the top score; the
     * list can be changed without touching sortedBoards.
     */
    public ArrayList<UserGameResult> getResults() {
        final int count = sortedBoards.size();
        ArrayList<UserGameResult> results = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            results.add(sortedBoards.get(i).getGameResult());
        }
        return results;
    }

    public class UserBoardViewHolder extends RecyclerView.ViewHolder {
        public UserBoard board;

        public UserBoardViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a UserBoard as the item
            // view.
            board = (UserBoard) itemView;
        }

        void bind(UserBoardData data) {
            UserGameResult result = data.getGameResult();
            itemView.setTag(data.getGameResult().getUser());
            // The tag holds the user, which lets code that has only the row view find which player
            // it shows.
            final boolean isCurrentUser = ResultUtils.isCurrentUser(result.getUser());

            UserGameResult boardResult = board.getUserGameResult();
            // A board is reset only when it shows nothing yet or shows a different user; rebinding
            // the same user skips the stage setup and background and keeps points already marked.
            final boolean different = boardResult == null
                    || !result.getUser().equals(boardResult.getUser());
            if (different) {
                List<PictureResult> stages = pictureResults;
                if (stages != null) {
                    // one points view per stage, the rest are hidden
                    for (int i = 0; i < board.comparisonPointsViews.size(); i++) {
                        ComparisonPointsView pointsView = board.comparisonPointsViews.get(i);
                        // With 4 points views and 3 stages, views 0 to 2 get their stage's areas
                        // and become visible, and view 3 is hidden. When pictureResults is null,
                        // this block is skipped and the points views keep their previous state.
                        if (i < stages.size()) {
                            pointsView.setSelectedAreas(stages.get(i));
                            pointsView.setVisibility(View.VISIBLE);
                        } else {
                            pointsView.setVisibility(View.GONE);
                        }
                    }
                }

                if (isCurrentUser) {
                    board.setBoardBackground(R.drawable.bg_orange_board);
                } else {
                    board.setBoardBackground(R.drawable.bg_blue_board);
                }
            }
            // The new result is stored on the board on every bind, even when the user is
            // unchanged.
            board.setUserGameResult(data.getGameResult());

            Map<Integer, List<Area>> stagesAreas = data.getStagesAreasMap();
            for (Map.Entry<Integer, List<Area>> entry : stagesAreas.entrySet()) {
                Integer stage = entry.getKey();
                // Stage keys are used as indexes into the points views, so a null key, or a key
                // equal to or above the view count (for example 3 with 3 views), is skipped.
                if (stage == null || stage.intValue() >= board.comparisonPointsViews.size()) {
                    continue;
                }
                List<Area> areas = entry.getValue();
                // A null areas list is skipped; later stages in the map are still added.
                if (areas == null) {
                    continue;
                }
                ComparisonPointsView pointsView = board.comparisonPointsViews.get(stage);
                // Areas are marked without clearing; marking an already marked area again
                // changes nothing.
                for (Area area : areas) {
                    pointsView.selectPoint(area);
                }
            }

            // The score shown is read back from the board's gameResult field, not from data.
            int score = board.gameResult.getTotalScore();
            Log.d(UserBoard.simpleName, "updatePointsView: " + score);
            board.scoresTextView.setText(String.valueOf(score));

            // The glow runs only for the current user when glow is on; otherwise it is
            // cancelled and hidden so a recycled board does not keep a glow.
            if (isCurrentUser && glowEnabled) {
                ValueAnimator glowAnimator = board.glowAnimator;
                // Any running glow is cancelled and alpha reset to 0 before it starts again, so
                // each rebind restarts the pulse from fully transparent.
                if (glowAnimator != null) {
                    glowAnimator.cancel();
                }
                board.looseGlowImageView.setAlpha(0.0f);
                // The animator is built once per board and kept on it: alpha runs from 0 to 1 and
                // back to 0 over 2000 ms, repeating forever, with UserBoardGlowListener applying
                // each value to the board.
                if (board.glowAnimator == null) {
                    board.glowAnimator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f);
                    board.glowAnimator.setDuration(2000L);
                    board.glowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    board.glowAnimator.addUpdateListener(new UserBoardGlowListener(board));
                }
                board.glowAnimator.start();
            } else {
                ValueAnimator glowAnimator = board.glowAnimator;
                if (glowAnimator != null) {
                    glowAnimator.cancel();
                }
                board.looseGlowImageView.setAlpha(0.0f);
            }
        }
    }

}
