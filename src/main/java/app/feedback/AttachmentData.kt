/*
 * Holds an attachment either as in-memory bytes or as a file path, both defaulting to empty.
 */
package app.feedback

data class AttachmentData(
    val data: ByteArray = byteArrayOf(),
    val dataFilePath: String = ""
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttachmentData

        if (!data.contentEquals(other.data)) return false
        if (dataFilePath != other.dataFilePath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        // Combines both field hashes with the usual 31 multiplier, so objects that are equal under
        // equals hash alike.
        result = 31 * result + dataFilePath.hashCode()
        return result
    }
}
