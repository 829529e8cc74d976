package app.dialog

/**
 * What a dialog from createDialog shows: an optional title, the message, the positive button and,
 * when negativeButtonText is not 0, a negative one. Each callback runs on its button;
 * dismissCallback runs on every dismissal, a button press included.
 */
data class DialogParams(
    val title: Int? = null,
    val message: String,
    val positiveButtonText: Int,
    val positiveCallback: (() -> Unit)? = null,
    val negativeButtonText: Int = 0,
    val negativeCallback: (() -> Unit)? = null,
    val dismissCallback: (() -> Unit)? = null
) {
    /**
     * The default-argument form the Java callers use: each bit of mask set takes that parameter's
     * default (1 title, 8 positiveCallback, 16 negativeButtonText, 32 negativeCallback,
     * 64 dismissCallback).
     */
    constructor(
        title: Int?,
        message: String,
        positiveButtonText: Int,
        positiveCallback: (() -> Unit)?,
        negativeButtonText: Int,
        negativeCallback: (() -> Unit)?,
        dismissCallback: (() -> Unit)?,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        if (mask and 1 != 0) null else title,
        message,
        positiveButtonText,
        if (mask and 8 != 0) null else positiveCallback,
        if (mask and 16 != 0) 0 else negativeButtonText,
        if (mask and 32 != 0) null else negativeCallback,
        if (mask and 64 != 0) null else dismissCallback
    )
}
