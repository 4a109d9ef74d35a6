package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's DebouncingOnClickListener under the name a binding uses. */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
