package toplayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the main screen's top card (fragment_main_holder_top): the header with its "more"
 * button (a DelayedAction bound to btn_more), the container the theme layouts go into and the
 * hourly strip.
 */
public final class FragmentMainHolderTopBinding {
    public final ConstraintLayout root;
    public final Object hourlyHeader;
    public final Object container;
    public final Object hourlyRecyclerView;

    public FragmentMainHolderTopBinding(ConstraintLayout root, Object hourlyHeader, Object container,
                                        Object hourlyRecyclerView) {
        this.root = root;
        this.hourlyHeader = hourlyHeader;
        this.container = container;
        this.hourlyRecyclerView = hourlyRecyclerView;
    }
}
