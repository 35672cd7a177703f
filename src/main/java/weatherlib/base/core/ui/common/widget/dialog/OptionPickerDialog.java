package weatherlib.base.core.ui.common.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A single-choice list under a title, built with OptionPickerBuilder. Picking an item tells the
 * item click listener its position and closes the dialog. With text scales each item is drawn at
 * its own scale, as a preview.
 */
public class OptionPickerDialog extends DialogFragment {

    public int titleRes;
    public int selected;
    public String[] items = new String[0];
    /**
     * Text scale of each item; null draws all items at the normal size.
     */
    public float[] textScales;
    public AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * A dialog that is restored after its screen was recreated (a rotation) has lost its
     * title, items or listener, so it closes instead of showing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onItemClickListener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireContext(), android.R.layout.select_dialog_singlechoice, items) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (textScales != null && position < textScales.length) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 * textScales[position]);
                }
                return view;
            }
        };
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleRes)
                .setSingleChoiceItems(adapter, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(((AlertDialog) dialog).getListView(), null, which, which);
                        }
                        dismiss();
                    }
                })
                .create();
    }

    /**
     * Collects the title, the items, the selected position and the text scales.
     */
    public static class OptionPickerBuilder {
        public final OptionPickerDialog dialog = new OptionPickerDialog();

        public OptionPickerBuilder setTitle(int titleRes) {
            dialog.titleRes = titleRes;
            return this;
        }

        public OptionPickerBuilder setSelected(int position) {
            dialog.selected = position;
            return this;
        }

        public OptionPickerBuilder setItems(String[] items) {
            dialog.items = items;
            return this;
        }

        public OptionPickerBuilder setTextScales(float[] scales) {
            dialog.textScales = scales;
            return this;
        }

        public OptionPickerDialog build() {
            return dialog;
        }
    }
}
