/*
 * Base for the app's full-screen dialogs. The constructor applies the app theme, hides the status
 * bar and inflates the subclass's layout. It can also dim what lies behind the dialog, then binds
 * annotated views with ButterKnife.
 */
package app.dialog.animation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatDialog;

import com.jalsario.janes.journey.differences.R;

public abstract class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context, R.style.AppTheme);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The constructor calls getLayoutId and isDimmed before any subclass constructor body
        // runs. Their implementations must not depend on subclass fields that are set there.
        setContentView(getLayoutId());
        if (isDimmed()) {
            getWindow().getAttributes().dimAmount = 0.6f;
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // Binding comes after setContentView because the views to bind exist only once the layout
        // is inflated.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract boolean isDimmed();
}
