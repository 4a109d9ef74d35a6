package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The look-ups of the generated bindings, handed on to ButterKnife's Utils. ViewFinder,
 * ViewBindUtils, ViewBindingUtils, ViewBinder and FindUtils are this class under other names.
 */
public class ViewUtils {

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T castParam(Object value, String from, int fromPos, String to, int toPos, Class<T> cls) {
        return Utils.castParam(value, from, fromPos, to, toPos, cls);
    }

    public static View findView(View source, int id, String who) { return findRequiredView(source, id, who); }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) { return findRequiredViewAsType(source, id, who, cls); }

    public static <T> T castRequiredView(View source, int id, String who, Class<T> cls) { return findRequiredViewAsType(source, id, who, cls); }
}
