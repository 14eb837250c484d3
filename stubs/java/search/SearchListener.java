// Stand-in for SearchView.OnQueryTextListener: called with the text after each change.
package search;

public interface SearchListener {
    void filterApps(String text);
}
