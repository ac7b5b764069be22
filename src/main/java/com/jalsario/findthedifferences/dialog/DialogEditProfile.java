/*
 * Profile editor dialog with a name field and a horizontal avatar carousel. The constructor builds
 * the avatar list: one entry per built-in icon, plus a URL avatar last when one exists. It sizes
 * the carousel's side padding from the dialog background bitmap's width and scrolls to the saved
 * choice, while ScaleLayoutManager shrinks items away from the centre. On save, the trimmed name
 * is stored and the child still scaled above 0.9 is taken as the chosen avatar. The constructor
 * body uses the bound views right after super(context), so they must be bound by then.
 */
package com.jalsario.findthedifferences.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.recyclerview.widget.LinearSnapHelper;

import com.common.data.prefs.PrefsUtils;
import app.dialog.animation.BaseDialog;
import app.util.SoundManager;
import app.util.UserProfile;
import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.adapter.EditProfileAdapter;
import com.jalsario.findthedifferences.model.UserAvatar;
import com.jalsario.janes.journey.differences.R;

import java.util.ArrayList;
import java.util.List;

public class DialogEditProfile extends BaseDialog {

    @BindView(R.id.editProfileName)
    public EditText profileName;
    @BindView(R.id.editProfileRecyclerView)
    public RecyclerView recyclerView;

    public DialogEditProfile(@NonNull Context context) {
        super(context);

        List<UserAvatar> avatars = getAvatars();

        // inJustDecodeBounds fills only outWidth and outHeight of ava_dialog_bg without loading
        // pixels, which is all the padding calculation needs.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.ava_dialog_bg, options);

        EditProfileAdapter adapter = new EditProfileAdapter(avatars);
        ScaleLayoutManager layoutManager = new ScaleLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setClipToPadding(false);

        // Each side gets half of 75% of the background width, e.g. outWidth 400 gives 150 px; with
        // clipToPadding off, the first and last items can still scroll to the centre.
        int padding = (int) ((options.outWidth * .75f) / 2);
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // A URL avatar is always the final list entry, hence size-1; otherwise the stored icon
        // index is used, defaulting to 0.
        if (UserProfile.isAvatarUsed()) {
            recyclerView.smoothScrollToPosition(avatars.size() - 1);
        } else {
            recyclerView.smoothScrollToPosition(App.instance.storage.getInt("current_user_avatar_index", 0));
        }


        profileName.setText(UserProfile.getOrCreateUserName());
    }

    /**
     * Rebuilt on every call; onSaveClick indexes a fresh list with adapter positions, so this must
     * keep the same order as the list given to the adapter. The URL entry carries index 0 and
     * resource 0.
     */
    public final List<UserAvatar> getAvatars() {
        List<UserAvatar> result = new ArrayList<>();


        for (int i = 0; i < UserProfile.avatarIcons.length; i++) {
            result.add(new UserAvatar(i, UserProfile.avatarIcons[i], null));
        }

        String avatarUrl = UserProfile.getAvatarUrl();
        if (avatarUrl != null) {
            result.add(new UserAvatar(0, 0, avatarUrl));
        }

        return result;
    }

    @OnClick
    public void onCloseClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        dismiss();
    }

    @OnClick
    public void onSaveClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);

        String name = profileName.getText().toString().trim();
        // A blank or whitespace-only name returns early, saving nothing and leaving the dialog
        // open.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        UserProfile.setUserName(name);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                View view = layoutManager.getChildAt(i);
                // Only a child near the middle passes: with a 1000 px wide list, scale > 0.9 needs
                // sqrt(d/1000)*0.66 < 0.1, i.e. its centre within about 23 px. If no child passes,
                // only the name is saved.
                if (view != null && view.getScaleX() > .9f && view.getScaleY() > .9f) {
                    int position = layoutManager.getPosition(view);

                    UserAvatar avatar = getAvatars().get(position);
                    // A URL avatar just sets the used flag; a built-in icon clears it and stores
                    // its index, which the constructor reads for the next initial scroll.
                    if (avatar.getUrl() != null) {
                        UserProfile.setAvatarUsed(true);
                    } else {
                        UserProfile.setAvatarUsed(false);
                        PrefsUtils.putInt(App.instance.storage, "current_user_avatar_index", avatar.getIndex());
                    }
                    break;
                }
            }
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_profile;
    }

    @Override
    public boolean isDimmed() {
        return true;
    }

    /**
     * Layout manager that reruns applyScaleEffect after every layout pass and horizontal scroll,
     * so scales always match the current child positions.
     */
    public static class ScaleLayoutManager extends LinearLayoutManager {

        public ScaleLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        // Shrinks children the farther they are from the horizontal center
        public final void applyScaleEffect() {
            float mid, childMid;
            View child;
            float distance;

            mid = getWidth() / 2f;

            for (int i = 0; i < getChildCount(); i++) {
                child = getChildAt(i);
                if (child != null) {
                    childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                    distance = Math.abs(mid - childMid);
                    float scale;
                    // Children beyond 40% of their own width from the centre are clamped to 0.8.
                    // Closer children follow 1 - 0.66*sqrt(distance/width); for example, 0 gives 1.0.
                    if (distance >= child.getWidth() * .4f) {
                        scale = .8f;
                    } else {
                        // Example: with a 1000 px list and a child 100 px off centre (under the
                        // threshold for a 300 px child), 1 - sqrt(0.1)*0.66 is about 0.79.
                        scale = (float) (1 - Math.sqrt(distance / getWidth()) * .66f);
                    }

                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
            }
        }

        @Override
        public int scrollHorizontallyBy(final int dx, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
            // In vertical orientation nothing scrolls and the scaling pass is skipped.
            if (getOrientation() == LinearLayoutManager.VERTICAL) {
                return 0;
            }
            // Scaling runs after super has moved the children, so it sees their new positions.
            final int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            applyScaleEffect();
            return scrolled;
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);
            // Also scales after layout, so items are sized correctly before any scroll happens.
            applyScaleEffect();
        }
    }
}
