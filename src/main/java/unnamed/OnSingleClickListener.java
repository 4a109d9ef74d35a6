package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's DebouncingOnClickListener whose click is onSingleClick. */
public abstract class OnSingleClickListener extends DebouncingOnClickListener {

    @Override
    public void doClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
