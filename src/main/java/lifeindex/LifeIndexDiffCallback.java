package lifeindex;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Objects;

import app.weather.scene.LifeIndexAlertSceneHelper;
import model.DailyIndexInfo;

/**
 * Compares the life index list the page shows (the helper's items) with a new one. Two entries
 * are the same index when their names match; their contents match when value, icon and day do
 * too.
 */
public final class LifeIndexDiffCallback extends DiffUtil.Callback {
    public final LifeIndexAlertSceneHelper helper;
    public final ArrayList newItems;

    public LifeIndexDiffCallback(LifeIndexAlertSceneHelper helper, ArrayList newItems) {
        this.helper = helper;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return helper.items.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DailyIndexInfo oldItem = (DailyIndexInfo) helper.items.get(oldItemPosition);
        DailyIndexInfo newItem = (DailyIndexInfo) newItems.get(newItemPosition);
        return Objects.equals(oldItem.name, newItem.name);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DailyIndexInfo oldItem = (DailyIndexInfo) helper.items.get(oldItemPosition);
        DailyIndexInfo newItem = (DailyIndexInfo) newItems.get(newItemPosition);
        return oldItem.date == newItem.date
                && oldItem.iconResId == newItem.iconResId
                && Objects.equals(oldItem.value, newItem.value);
    }
}
