package com.jaltanix.ilo.ui.adapter;

/**
 * Lets a list screen react to a tapped row without the adapter knowing the screen.
 */
public interface OnListItemClickedListener<T> {
    /**
     * For paged lists, item is null when the tapped row has not loaded yet.
     */
    void onListItemClicked(T item);
}
