/*
 * Wraps a dialog's root view so a listener can look up child views by id and attach one click
 * listener to several of them.
 */
package unnamed;

import android.view.View;

/** The views of a DialogBuilder dialog. */
public class DialogHolder {
    private final View root;

    public DialogHolder(View root) {
        this.root = root;
    }

    public View getView(int id) {
        return root.findViewById(id);
    }

    public void setOnClickListeners(int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            getView(id).setOnClickListener(listener);
        }
    }
}
