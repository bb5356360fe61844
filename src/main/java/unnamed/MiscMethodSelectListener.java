package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/** Picks the connection method of the miscellaneous payloads (misc_connection_method). */
public final class MiscMethodSelectListener implements AdapterView.OnItemClickListener {
    public final PayloadAdapter adapter;
    public final AutoCompleteTextView field;
    public final MethodSpinnerAdapter methods;
    public final int position;

    public MiscMethodSelectListener(PayloadAdapter adapter, AutoCompleteTextView field, MethodSpinnerAdapter methods, int position) {
        this.adapter = adapter;
        this.field = field;
        this.methods = methods;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        String method = methods.getItem(index);
        adapter.prefs.edit().putString("misc_connection_method", method).apply();
        methods.selected = method;
        field.setText(method, false);
        methods.notifyDataSetChanged();
        if (adapter.callback != null) adapter.callback.onPayloadChanged(position);
    }
}
