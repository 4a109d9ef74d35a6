/*
 * Shows a list dialog of strings. The Builder collects a title, a copy of the option list and the
 * listener, and build makes a picker that can be shown on any activity. Tapping a row passes that
 * option's text and position to the listener, and the dialog then closes.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A titled list dialog; the listener gets the chosen option and its index. */
public class OptionPicker {

    public interface OnOptionSelectedListener {
        void onOptionSelected(String option, int index);
    }

    private final String title;
    private final List<String> options;
    private final OnOptionSelectedListener listener;

    private OptionPicker(String title, List<String> options, OnOptionSelectedListener listener) {
        this.title = title;
        this.options = options;
        this.listener = listener;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(options.toArray(new String[0]), (dialog, which) -> listener.onOptionSelected(options.get(which), which))
                .show();
    }

    public static class Builder {
        private final OnOptionSelectedListener listener;
        private String title;
        private List<String> options = new ArrayList<>();

        /**
         * The context is not kept.
         */
        public Builder(Context context, OnOptionSelectedListener listener) {
            this.listener = listener;
        }

        public Builder setOptions(List<String> options) {
            this.options = new ArrayList<>(options);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public OptionPicker build() {
            return new OptionPicker(title, options, listener);
        }
    }
}
