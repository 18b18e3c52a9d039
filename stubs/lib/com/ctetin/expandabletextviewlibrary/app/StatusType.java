// Stand-in for the unserved ExpandableTextView (MZCretin) library: only the members this app calls.
package com.ctetin.expandabletextviewlibrary.app;

/** Whether an {@link com.ctetin.expandabletextviewlibrary.ExpandableTextView} shows all its text. */
public enum StatusType {
    /** All the text is shown. */
    STATUS_EXPAND,
    /** The text is cut to the first lines. */
    STATUS_CONTRACT
}
