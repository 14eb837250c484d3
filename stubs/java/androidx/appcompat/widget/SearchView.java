// Stand-in for AppCompat's SearchView: a one-line text field that reports each change of its text.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import search.SearchListener;

public class SearchView extends EditText {
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setHint("Search");
    }

    public void setOnQueryTextListener(SearchListener listener) {
        // Each call adds another watcher, while AppCompat's SearchView keeps only the last
        // listener.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.filterApps(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
