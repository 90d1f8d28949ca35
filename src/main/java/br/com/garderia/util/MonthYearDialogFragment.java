package br.com.garderia.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import br.com.garderia.ExtensionKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Period picker for the balance, co-payment and refund screens: one wheel over a list of labels
 * such as "2025" (years) or "Março / 2025" (months). The chosen label goes back unchanged to
 * MonthYearDialogListener.onFinishPickingDate, together with the id given to setFlagId.
 *
 * The callers show one shared instance and call newInstance(list) right after show(). show()
 * commits asynchronously, so newInstance runs before the dialog is built; it records the list
 * as the one the next dialog offers. With no list recorded, the previous 24 months are offered.
 *
 * Written in Java so that the listener's parameters are platform types: the implementing
 * screens declare the id both as Number and as Number?.
 */
public class MonthYearDialogFragment extends DialogFragment {

    /**
     * The id is boxed as an Integer and sent as a Number, matching the Number and Number?
     * parameters the screens declare.
     */
    public interface MonthYearDialogListener {
        void onFinishPickingDate(String date, Number id);
    }

    private static final String ARG_ITEMS = "items";
    private static final String STATE_FLAG_ID = "flagId";
    private static final String STATE_SELECTED = "selected";

    /**
     * List recorded by the latest newInstance call, read when a dialog without its own list is
     * built.
     */
    private static final ArrayList<String> pendingItems = new ArrayList<>();

    @Nullable
    private MonthYearDialogListener listener;
    /**
     * Stays 0 unless setFlagId is called; it is restored after re-creation.
     */
    private int flagId = 0;
    @Nullable
    private String selected;

    public MonthYearDialogFragment() {
    }

    /**
     * Replaces the recorded list. A null list clears it, so the next dialog without its own list
     * falls back to the 24 months.
     */
    public static MonthYearDialogFragment newInstance(List<String> items) {
        pendingItems.clear();
        if (items != null) {
            pendingItems.addAll(items);
        }
        MonthYearDialogFragment fragment = new MonthYearDialogFragment();
        Bundle args = new Bundle();
        // The arguments get their own copy, so a later newInstance call does not change the list
        // of a fragment already made.
        args.putStringArrayList(ARG_ITEMS, new ArrayList<>(pendingItems));
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(MonthYearDialogListener listener) {
        this.listener = listener;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    /**
     * Ignores a second show() while this instance is already on screen (a double tap), which
     * would otherwise throw "Fragment already added".
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded()) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id and the last chosen label survive re-creation. Arguments restore the list; the
        // listener is not restored.
        if (savedInstanceState != null) {
            flagId = savedInstanceState.getInt(STATE_FLAG_ID, flagId);
            selected = savedInstanceState.getString(STATE_SELECTED, selected);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_FLAG_ID, flagId);
        if (selected != null) {
            outState.putString(STATE_SELECTED, selected);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final List<String> items = currentItems();
        final String[] values = items.toArray(new String[0]);

        final NumberPicker picker = new NumberPicker(requireContext());
        // Cleared before the range changes, so an earlier, shorter label array never has to cover
        // the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list leaves a range of 0..0 with no labels, and OK then does nothing.
        picker.setMaxValue(Math.max(values.length - 1, 0));
        if (values.length > 0) {
            picker.setDisplayedValues(values);
        }
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // A previous choice that is not in this list (or no choice at all) starts on the first
        // item.
        int index = selected == null ? -1 : items.indexOf(selected);
        picker.setValue(Math.max(index, 0));

        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        FrameLayout container = new FrameLayout(requireContext());
        container.setPadding(padding, padding, padding, 0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL);
        container.addView(picker, params);

        return new AlertDialog.Builder(requireContext())
                .setTitle("Selecione o período")
                .setView(container)
                .setPositiveButton("OK", (dialog, which) -> {
                    if (values.length > 0) {
                        // Clamped so an out-of-range wheel value never indexes past the labels.
                        int position = Math.min(Math.max(picker.getValue(), 0), values.length - 1);
                        selected = values[position];
                        sendBackDate(selected);
                    }
                })
                .setNegativeButton("Cancelar", (dialog, which) -> dialog.dismiss())
                .create();
    }

    /**
     * Order of sources: this fragment's own arguments, then the list recorded by newInstance, then
     * the previous 24 months.
     */
    private List<String> currentItems() {
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<String> own = args.getStringArrayList(ARG_ITEMS);
            if (own != null && !own.isEmpty()) {
                return own;
            }
        }
        if (!pendingItems.isEmpty()) {
            return new ArrayList<>(pendingItems);
        }
        return ExtensionKt.getPrevious24Months();
    }

    private void sendBackDate(String date) {
        MonthYearDialogListener target = listener;
        // After a re-creation (rotation) the listener set by the screen is gone; fall back to
        // the hosting fragment or activity when it implements the interface.
        if (target == null) {
            if (getParentFragment() instanceof MonthYearDialogListener) {
                target = (MonthYearDialogListener) getParentFragment();
            } else if (getActivity() instanceof MonthYearDialogListener) {
                target = (MonthYearDialogListener) getActivity();
            }
        }
        // Nothing is sent when no listener can be found or the label is empty.
        if (target != null && date != null && !date.isEmpty()) {
            target.onFinishPickingDate(date, Integer.valueOf(flagId));
        }
    }
}
