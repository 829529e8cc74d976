/*
 * Chooses an icon and a title string resource for a document from its MIME type. Both lookups test
 * the same categories in the same order, Word, presentation, PDF and spreadsheet, so they always
 * agree on the category. They fall back to a generic icon and the text title. Matching is a
 * case-sensitive substring test, so a type that merely contains a known value still matches.
 */
package app.platform;

import com.telmera.fsdapp.R;

import kotlin.text.StringsKt;

public final class DocumentMimeTypes {

    public static final Companion companion = new Companion();

    public static final class Companion {
        public final int getIconRes(String documentMimeType) {
            // First match wins: "application/vnd.ms-excel.sheet.macroEnabled.12" contains the
            // Excel type and gets the spreadsheet icon, while "text/plain" gets the generic one.
            return isWord(documentMimeType) ? R.drawable.ic_file_ext_doc
                : isPresentation(documentMimeType) ? R.drawable.ic_file_ext_ppt
                : isPdf(documentMimeType) ? R.drawable.ic_file_ext_pdf
                : isSpreadsheet(documentMimeType) ? R.drawable.ic_file_ext_xls
                : R.drawable.ic_file_ext_generic;
        }

        public final int getTitleRes(String documentMimeType) {
            // "text/plain" and any other unmatched type are titled as text.
            return isWord(documentMimeType) ? R.string.document_type_document
                : isPresentation(documentMimeType) ?
                    R.string.document_type_presentation
                    : isPdf(documentMimeType)
                        ? R.string.document_type_pdf
                    : isSpreadsheet(documentMimeType) ? R.string.document_type_spreadsheet
                    : R.string.document_type_text;
        }

        public boolean isPresentation(String mimeType) {
            return StringsKt.contains(mimeType, "application/vnd.ms-powerpoint", false)
                || StringsKt.contains(
                mimeType,
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                false
            );
        }

        public boolean isWord(String mimeType) {
            return StringsKt.contains(mimeType, "application/msword",
                false
            )
                || StringsKt.contains(
                mimeType,
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                false
            );
        }

        public boolean isSpreadsheet(String mimeType) {
            return StringsKt.contains(mimeType, "application/vnd.ms-excel", false)
                || StringsKt.contains(
                mimeType,
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                false
            );
        }

        public boolean isPdf(String mimeType) {
            // Case-sensitive, so differently capitalised types miss; the second test catches forms
            // such as application/x-pdf.
            return StringsKt.contains(mimeType, "application/pdf", false)
                || StringsKt.contains(mimeType, "x-pdf", false);
        }

        public Companion() {}
    }
}
