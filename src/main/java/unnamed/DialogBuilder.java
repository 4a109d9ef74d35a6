/*
 * Builds a dialog fragment with no title from one layout, through chained setters called before
 * show. The listener gets the inflated view wrapped in a DialogHolder, plus this fragment as its
 * DialogController. onStart applies the outside-touch and window alpha settings each time the
 * dialog starts.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** A dialog showing one layout; its listener is handed the views when they are made. */
public class DialogBuilder extends DialogFragment implements DialogController {
    private int layoutId;
    private boolean cancelOutside = true;
    /**
     * Window alpha for the whole dialog, from 0 (fully transparent) to the default 1 (opaque).
     */
    private float alpha = 1f;
    private DialogListener listener;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public DialogBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogBuilder setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public DialogBuilder setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public DialogBuilder setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, "DialogBuilder");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId must be set first; with the default 0 there is no layout to inflate.
        View view = inflater.inflate(layoutId, container, false);
        if (listener != null) {
            // Runs before the view is returned, so the listener can bind text and clicks before
            // the dialog appears.
            listener.onShow(new DialogHolder(view), this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(cancelOutside);
        // Changes to these attributes take effect only once they are passed back through
        // setAttributes.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.alpha = alpha;
        getDialog().getWindow().setAttributes(params);
    }
}
