/*
 * Two no-argument callbacks, one for each answer, with no data passed back.
 */
package unnamed;

/** The two answers to the update prompt. */
public interface UpdateDialogListener {
    void onConfirm();

    void onCancel();
}
