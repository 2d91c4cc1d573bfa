// Stand-in for the maker's library, which no registry serves.
package com.viterbi.common.widget.dialog;

/** The answer of a confirm dialog that DialogUtil shows. */
public class ConfirmDialog {
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
