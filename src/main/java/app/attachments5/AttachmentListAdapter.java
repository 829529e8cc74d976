/*
 * Shows a list of attachment entries in a RecyclerView, sorted by createdWhen in descending order.
 * AttachmentViewHolder binds each row into one of three sections: a note summary, a signature
 * thumbnail, or a grid of document and photo cards built in code. Taps become
 * AttachmentClickUiModel events passed to the one click listener the adapter holds. Download state
 * for a document is kept in two places: the status on its DocumentUiModel, and the static
 * pendingDownloadViews map, which links a document id to the progress icon last shown for it.
 * setDocumentDownloaded and setDocumentNotDownloaded change the status and rebind every row, and
 * binding then brings the icon in line with the map.
 */
package app.attachments5;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ByteSizeFormatter;
import app.common.DisplayUtils;
import app.common2.DateHelper;
import app.constants.ViewIds;
import app.layout.CardViewBuilder;
import app.layout.ImageBuilder;
import app.layout.RelativeLayoutBuilder;
import app.layout.TextViewBuilder;
import app.logging.Logger;
import app.platform.DocumentMimeTypes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.domain.attachments.model.FileStatus;
import com.telmera.fsdapp.ui.attachments.view.DownloadProgressView;
import com.telmera.fsdapp.ui.model.AttachmentClickUiModel;
import com.telmera.fsdapp.ui.model.AttachmentUiModel;
import com.telmera.fsdapp.ui.model.AuthorUiModel;
import com.telmera.fsdapp.ui.model.DocumentUiModel;
import com.telmera.fsdapp.ui.model.NoteUiModel;
import com.telmera.fsdapp.ui.model.PhotoUiModel;
import com.telmera.fsdapp.ui.model.SignatureUiModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class AttachmentListAdapter extends RecyclerView.Adapter<AttachmentListAdapter.AttachmentViewHolder> {

    // Download icons of documents whose download is in progress, keyed by document id
    @Deprecated
    public static final HashMap<String, DownloadProgressView> pendingDownloadViews = new HashMap<>();
    public final Context context;
    public final LayoutInflater layoutInflater;
    /**
     * May stay null; it is passed into every bind, and each open or download helper does nothing
     * when it is null.
     */
    public Function1<? super AttachmentClickUiModel, Unit> attachmentClickListener;
    public List<AttachmentUiModel> attachments;
    /**
     * Starts at -1. bindAuthor compares it with author.getId() and, on a match, shows the name
     * through technician_single_name_you.
     */
    public int selectedPosition;

    public AttachmentListAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.attachments = CollectionsKt.emptyList();
        this.selectedPosition = -1;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores a new sorted list rather than the caller's list, and does not itself call
     * notifyDataSetChanged.
     */
    public final void setAttachments(List<AttachmentUiModel> attachmentList) {
        Intrinsics.checkNotNullParameter(attachmentList, "attachmentList");
        this.attachments = CollectionsKt.sortedWith(attachmentList, new CreatedWhenComparator());
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = this.layoutInflater.inflate(R.layout.attachment_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(\n\u2026      false\n            )");
        return new AttachmentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Passes the current selectedPosition and listener on every bind, so changes to either
        // reach only rows bound afterwards.
        holder.bind(this.attachments.get(position), this.selectedPosition, this.attachmentClickListener);
    }

    /**
     * Does not notify the adapter; rows already on screen keep their old author text until they
     * are rebound.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final void setAttachmentClickListener(Function1<? super AttachmentClickUiModel, Unit> attachmentClickListener) {
        this.attachmentClickListener = attachmentClickListener;
    }

    // The names AttachmentsActivity calls.

    public final void setClickListener(Function1<? super AttachmentClickUiModel, Unit> attachmentClickListener) {
        setAttachmentClickListener(attachmentClickListener);
    }

    public final void onDocumentDownloaded(String documentId) {
        setDocumentDownloaded(documentId);
    }

    public final void onDocumentReset(String documentId) {
        setDocumentNotDownloaded(documentId);
    }

    /**
     * Tells the receiver of a click event which section was tapped; DOC is used for both open and
     * download requests.
     */
    public enum AttachmentKind {
        PHOTO,
        DOC,
        NOTE,
        SIGNATURE;

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static AttachmentKind[] all() {
            return new AttachmentKind[]{PHOTO, DOC, NOTE, SIGNATURE};
        }
    }

    /**
     * Rebuilds one row on each bind: author header, timestamp, then whichever of the note,
     * signature or grid sections the attachment has. It reads the DateHelper from Koin lazily.
     */
    public static final class AttachmentViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

        public final Lazy dateFormatterLazy;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            // The DateHelper lookup runs on the first getDateFormatter call, not when the holder
            // is created.
            this.dateFormatterLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new KoinDateFormatterInitializer(this, null, null));
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        // Bit 4 of mask selects the default id (-1), bit 8 the default kind (PHOTO)
        public static void openAttachmentWithDefaults(AttachmentViewHolder viewHolder, Function1<? super AttachmentClickUiModel, Unit> function1, AttachmentUiModel attachmentUiModel, long localId, AttachmentKind attachmentKind, int mask, Object obj) {
            // Example: the note summary passes mask 4 with 0L, so the event carries localId -1 and
            // kind NOTE.
            if ((mask & 4) != 0) {
                localId = -1;
            }
            if ((mask & 8) != 0) {
                attachmentKind = AttachmentKind.PHOTO;
            }
            viewHolder.openAttachment(function1, attachmentUiModel, localId, attachmentKind);
        }

        /**
         * The id is set before the icon is wrapped, because buildDownloadIcon adds a layout rule
         * that names documents_grid_download_icon.
         */
        public final void attachDownloadIcon(DownloadProgressView downloadProgressView, RelativeLayoutBuilder cardViewContainer) {
            if (downloadProgressView != null) {
                downloadProgressView.setId(R.id.documents_grid_download_icon);
            }
            cardViewContainer.addViews(buildDownloadIcon(downloadProgressView));
        }

        /**
         * Builds a square-width card. Size text, extension icon and title go into a
         * RelativeLayout, and the download icon container is added after them. The layout is then
         * wrapped in a CardView whose padding is removed.
         */
        public final CardView buildDocumentCard(DocumentUiModel document, DownloadProgressView downloadIcon) {
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            int width = computeCardWidth(context);
            TextView sizeTextView = buildSizeText(document.getSize());
            TextView titleTextView = buildTitleText(document.getFilename());
            // The icon resource comes from the document's MIME type.
            ImageView extensionIcon = buildExtensionIcon(DocumentMimeTypes.companion.getIconRes(document.getMimeType()));
            Context context2 = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
            // The padding is fsd_medium_padding, the builder's default.
            RelativeLayoutBuilder cardViewContainer = new RelativeLayoutBuilder(context2, width).setViewId(R.id.documents_grid_container).setPadding(context2.getResources().getDimensionPixelSize(R.dimen.fsd_medium_padding)).addViews(sizeTextView, extensionIcon, titleTextView);
            attachDownloadIcon(downloadIcon, cardViewContainer);
            RelativeLayout cardContent = cardViewContainer.getLayout();
            Context context3 = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "itemView.context");
            // Both the card and its inner layout use the same width from computeCardWidth.
            return new CardViewBuilder(context3, width).setViewId(R.id.documents_grid_item).addChildView(cardContent).removePadding().getCardView();
        }

        /**
         * Wraps the progress view in a wrap-content layout with tiny_padding. A null view is
         * passed to addViews as it is.
         */
        public final View buildDownloadIcon(DownloadProgressView downloadProgressView) {
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            return new RelativeLayoutBuilder(context, ViewGroup.LayoutParams.WRAP_CONTENT).setViewId(R.id.documents_grid_download_icon_container).setPadding(this.itemView.getResources().getDimensionPixelSize(R.dimen.tiny_padding)).addRules(new Pair(21, Integer.valueOf(R.id.documents_grid_download_icon))).addViews(downloadProgressView).getLayout();
        }

        public final ImageView buildExtensionIcon(int iconResource) {
            int topMargin = this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.document_extension_icon_top_margin);
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // Placed above documents_grid_title by id, so the title view must be added to the same
            // container.
            return new ImageBuilder(context, context.getResources().getDimensionPixelSize(R.dimen.document_extension_icon_width), context.getResources().getDimensionPixelSize(R.dimen.document_extension_icon_height)).setImageRes(iconResource).setTopMargin(topMargin).setViewId(R.id.documents_grid_icon).above(R.id.documents_grid_title).setScaleType(ImageView.ScaleType.FIT_CENTER).addRules(15, 14).getImageView();
        }

        /**
         * The same width is passed as the thumbnail's height, so photo cards are square and line
         * up with document cards.
         */
        public final CardView buildPhotoCard(PhotoUiModel photo) {
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            int width = computeCardWidth(context);
            View photoThumbnail = buildPhotoThumbnail(photo, width);
            Context context2 = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
            return new CardViewBuilder(context2, width).setViewId(R.id.documents_grid_item).addChildView(photoThumbnail).removePadding().getCardView();
        }

        public final View buildPhotoThumbnail(PhotoUiModel photo, int dimension) {
            ImageView imageView = new ImageView(this.itemView.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(dimension, dimension));
            imageView.setId(R.id.photo_grid_item);
            // Glide loads the thumbnail file in the background and shows ic_thumbnail_placeholder
            // until it arrives. The view is returned before loading finishes.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(this.itemView).load(new File(photo.getThumbnailPath())).apply(this.getThumbnailRequestOptions()).placeholder(R.drawable.ic_thumbnail_placeholder);
            thumbnailRequest.into(imageView);
            return imageView;
        }

        public final TextView buildSizeText(int sizeInBytes) {
            int topMargin = this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.document_size_text_top_margin);
            int bottomMargin = this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.fsd_medium_padding);
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // The byte count is an int and is shown through ByteSizeFormatter.formatSize. The
            // bottom margin reuses fsd_medium_padding.
            return new TextViewBuilder(context, 0).setViewId(R.id.documents_grid_size).setTopMargin(topMargin).setBottomMargin(bottomMargin).addRules(12).setText(ByteSizeFormatter.formatSize(sizeInBytes)).getTextView();
        }

        public final TextView buildTitleText(String title) {
            int topMargin = this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.document_title_text_top_margin);
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // The title is positioned by rule pairs that name documents_grid_size, so it depends
            // on the size view having that id.
            return new TextViewBuilder(context, R.style.caption_text_bold_style).setViewId(R.id.documents_grid_title).setTopMargin(topMargin).addRulePairs(new Pair(12, 0), new Pair(2, Integer.valueOf(R.id.documents_grid_size)), new Pair(5, Integer.valueOf(R.id.documents_grid_size))).setText(title).getTextView();
        }

        // Three cards per row within the horizontal list margins
        public final int computeCardWidth(Context context) {
            // Example: a 1080 px screen with a 24 px margin gives (1080 - 48) / 3 = 344 px.
            // Integer division drops any remainder.
            return (DisplayUtils.getScreenWidthPx(context) - (context.getResources().getDimensionPixelSize(R.dimen.attachment_list_margin_horizontal) * 2)) / 3;
        }

        public final RequestOptions getThumbnailRequestOptions() {
            RequestOptions options = new RequestOptions();
            // Glide applies the transformations in order: center crop, corners rounded with radius
            // 15, then fit center.
            options.transform(new CenterCrop(), new RoundedCorners(15), new FitCenter());
            return options;
        }

        public final String getNoteSummaryText(NoteUiModel note) {
            // Text longer than note_summary_max_length is cut to that many characters and
            // formatted with note_ellipsis. Example: with a limit of 100, a 150-character note
            // shows its first 100 characters. A note of exactly 100 characters is returned
            // unchanged.
            if (note.getText().length() > this.itemView.getResources().getInteger(R.integer.note_summary_max_length)) {
                Resources resources = this.itemView.getResources();
                Object[] formatArgs = new Object[1];
                String string = note.getText().substring(0, this.itemView.getResources().getInteger(R.integer.note_summary_max_length));
                Intrinsics.checkNotNullExpressionValue(string, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                formatArgs[0] = string;
                String summaryText = resources.getString(R.string.note_ellipsis, formatArgs);
                Intrinsics.checkNotNullExpressionValue(summaryText, "{\n                itemVi\u2026          )\n            }");
                return summaryText;
            }
            return note.getText();
        }

        /**
         * Only photos and documents count; a note or signature alone does not make this true.
         */
        public final boolean hasAttachments(AttachmentUiModel model) {
            return hasPhotos(model) || hasDocuments(model);
        }

        public final boolean hasDocuments(AttachmentUiModel model) {
            return !model.getDocuments().isEmpty();
        }

        public final boolean hasPhotos(AttachmentUiModel model) {
            return !model.getPhotos().isEmpty();
        }

        /**
         * Adds one card per document, in getOrder order. Each card's icon and click action depend
         * on the document's status at bind time.
         */
        public final void bindDocuments(AttachmentUiModel attachment, Function1<? super AttachmentClickUiModel, Unit> clickListener) {
            Collection attachmentDocuments = attachment.getDocuments();
            boolean isEmpty = true;
            if (attachmentDocuments != null && !attachmentDocuments.isEmpty()) {
                isEmpty = false;
            }
            if (isEmpty) {
                return;
            }
            showAttachmentGrid();
            // Sorts a copy by getOrder ascending; the model's list is not reordered.
            List sortedDocuments = CollectionsKt.sortedWith(attachmentDocuments, new DocumentOrderComparator());
            Iterator it = sortedDocuments.iterator();
            while (it.hasNext()) {
                final DocumentUiModel doc = (DocumentUiModel) it.next();
                final FileStatus status = doc.getStatus();
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // A new progress view is created for each document on every bind, so the map must
                // be updated to point at the icon now on screen.
                final DownloadProgressView downloadIcon = new DownloadProgressView(context, null);
                // DOWNLOADED marks any pending icon done and drops it, or hides the icon if none
                // is pending. DOWNLOADING puts the new icon in the map in place of the old one.
                // NONE shows it idle.
                switch (status) {
                    case DOWNLOADED:
                        resolveDownloadView(doc.getId(), downloadIcon);
                        Logger.companion.log("AttachmentListAdapter", "doc " + doc.getId() + " already downloaded");
                        break;
                    case DOWNLOADING:
                        registerDownloadView(doc.getId(), downloadIcon);
                        break;
                    case NONE:
                        setIdleState(downloadIcon);
                        break;
                }
                final CardView documentCard = buildDocumentCard(doc, downloadIcon);
                final AttachmentViewHolder viewHolder = this;
                // The listener uses the status captured when the card was bound; a later status
                // change takes effect only after a rebind.
                documentCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        switch (status) {
                            case DOWNLOADED:
                                viewHolder.requestDocumentOpen(clickListener, doc, attachment);
                                break;
                            case NONE:
                                viewHolder.registerDownloadView(doc.getId(), downloadIcon);
                                viewHolder.requestDocumentDownload(clickListener, doc, attachment);
                                // Removing the listener after the first tap keeps a second tap
                                // from sending another download request before the row is rebound.
                                documentCard.setOnClickListener(null);
                                break;
                            default:
                                Logger.companion.log("AttachmentListAdapter", "Clicked while downloading");
                                break;
                        }
                    }
                });
                ((GridLayout) this.itemView.findViewById(ViewIds.attachment_files_grid)).addView(documentCard);
            }
        }

        /**
         * Does nothing when the attachment has no note; otherwise it shows only the note section
         * and makes the summary open the note.
         */
        public final void bindNoteSummary(AttachmentUiModel attachment, Function1<? super AttachmentClickUiModel, Unit> clickListener) {
            NoteUiModel note = attachment.getNote();
            if (note == null) {
                return;
            }
            showNoteSummary();
            ((TextView) this.itemView.findViewById(ViewIds.note_summary)).setText(getNoteSummaryText(note));
            // Mask 4 replaces the 0L with -1; the kind stays NOTE.
            final AttachmentViewHolder viewHolder = this;
            ((TextView) this.itemView.findViewById(ViewIds.note_summary)).setOnClickListener(view -> openAttachmentWithDefaults(viewHolder, clickListener, attachment, 0L, AttachmentKind.NOTE, 4, null));
        }

        /**
         * Adds one square photo card per photo, in getOrder order, after any document cards.
         */
        public final void bindPhotos(AttachmentUiModel attachment, Function1<? super AttachmentClickUiModel, Unit> clickListener) {
            boolean isEmpty = true;
            Collection attachmentPhotos = attachment.getPhotos();
            if (attachmentPhotos != null && !attachmentPhotos.isEmpty()) {
                isEmpty = false;
            }
            if (isEmpty) {
                return;
            }
            showAttachmentGrid();
            List sortedPhotos = CollectionsKt.sortedWith(attachment.getPhotos(), new PhotoOrderComparator());
            Iterator it = sortedPhotos.iterator();
            while (it.hasNext()) {
                final PhotoUiModel photo = (PhotoUiModel) it.next();
                final View photoCard = buildPhotoCard(photo);
                // Mask 8 replaces the null kind with PHOTO; localId is the photo's own getLocalId.
                final AttachmentViewHolder viewHolder = this;
                photoCard.setOnClickListener(view -> openAttachmentWithDefaults(viewHolder, clickListener, attachment, photo.getLocalId(), null, 8, null));
                ((GridLayout) this.itemView.findViewById(ViewIds.attachment_files_grid)).addView(photoCard);
            }
        }

        /**
         * Does nothing without a signature. Otherwise it shows only the signature section, loads
         * its thumbnail, fills in the author, and sets up tap and press tint.
         */
        public final void bindSignature(AttachmentUiModel attachment, Function1<? super AttachmentClickUiModel, Unit> clickListener) {
            SignatureUiModel signature = attachment.getSignature();
            if (signature == null) {
                return;
            }
            final long signatureId = signature.getLocalId();
            showSignatureSummary();
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(this.itemView).load(new File(signature.getThumbnailPath())).apply(getThumbnailRequestOptions()).placeholder(R.drawable.ic_thumbnail_placeholder);
            thumbnailRequest.into((ImageView) this.itemView.findViewById(ViewIds.signature_thumbnail));
            final View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            bindSignatureAuthor(signature, view);
            final ImageView thumbnail = (ImageView) this.itemView.findViewById(ViewIds.signature_thumbnail);
            final AttachmentViewHolder viewHolder = this;
            // Unlike the note and photo paths, this passes the kind and id directly, so the
            // signature's localId reaches the event.
            thumbnail.setOnClickListener(clickedView -> viewHolder.openAttachment(clickListener, attachment, signatureId, AttachmentKind.SIGNATURE));
            Intrinsics.checkNotNullExpressionValue(thumbnail, "it");
            setPressHighlight(thumbnail);
        }

        /**
         * Author text and its label are shown or hidden together, keyed only on whether
         * getContactName is null.
         */
        public final void bindSignatureAuthor(SignatureUiModel signature, View itemView) {
            if (signature.getContactName() == null) {
                ((TextView) itemView.findViewById(ViewIds.signature_author)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(ViewIds.signature_author_label)).setVisibility(View.GONE);
            } else {
                ((TextView) itemView.findViewById(ViewIds.signature_author)).setText(signature.getContactName());
                ((TextView) itemView.findViewById(ViewIds.signature_author)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(ViewIds.signature_author_label)).setVisibility(View.VISIBLE);
            }
        }

        /**
         * Holders are recycled and GridLayout.addView appends, so without this call cards from the
         * previous binding would stay in the grid.
         */
        public final void clearAttachmentGrid() {
            ((GridLayout) this.itemView.findViewById(ViewIds.attachment_files_grid)).removeAllViews();
        }

        public final DateHelper getDateFormatter() {
            return (DateHelper) this.dateFormatterLazy.getValue();
        }

        /**
         * The event carries the attachment id, the given localId and the kind; nothing is sent
         * without a listener.
         */
        public final void openAttachment(Function1<? super AttachmentClickUiModel, Unit> function1, AttachmentUiModel attachmentUiModel, long localId, AttachmentKind attachmentKind) {
            if (function1 != null) {
                String id2 = attachmentUiModel.getId();
                function1.invoke(new AttachmentClickUiModel.OpenAttachmentUiModel(attachmentKind, id2, localId));
            }
        }

        /**
         * Carries everything needed to fetch the file: title resource from the MIME type, job id,
         * document id, filename, URL and MIME type.
         */
        public final void requestDocumentDownload(Function1<? super AttachmentClickUiModel.DownloadDocumentUiModel, Unit> function1, DocumentUiModel documentUiModel, AttachmentUiModel attachmentUiModel) {
            if (function1 != null) {
                function1.invoke(new AttachmentClickUiModel.DownloadDocumentUiModel(AttachmentKind.DOC, attachmentUiModel.getId(), DocumentMimeTypes.companion.getTitleRes(documentUiModel.getMimeType()), attachmentUiModel.getJobId(), documentUiModel.getId(), documentUiModel.getFilename(), documentUiModel.getDocumentUrl(), documentUiModel.getMimeType()));
            }
        }

        /**
         * Unlike the download request, this event carries neither the document id nor its URL.
         */
        public final void requestDocumentOpen(Function1<? super AttachmentClickUiModel, Unit> function1, DocumentUiModel documentUiModel, AttachmentUiModel attachmentUiModel) {
            if (function1 != null) {
                int mimeTypeId = DocumentMimeTypes.companion.getTitleRes(documentUiModel.getMimeType());
                AttachmentKind attachmentKind = AttachmentKind.DOC;
                String mimeType = documentUiModel.getMimeType();
                String filename = documentUiModel.getFilename();
                function1.invoke(new AttachmentClickUiModel.OpenDocumentUiModel(attachmentKind, attachmentUiModel.getId(), mimeTypeId, attachmentUiModel.getJobId(), filename, mimeType));
            }
        }

        /**
         * If this id is pending, both the new icon and the pending one are marked done, and the
         * entry is removed so later binds take the else branch. Otherwise the icon is hidden.
         */
        public final void resolveDownloadView(String documentId, DownloadProgressView downloadIcon) {
            if (AttachmentListAdapter.getPendingDownloadViews().containsKey(documentId)) {
                if (downloadIcon != null) {
                    downloadIcon.setDone();
                }
                DownloadProgressView view = (DownloadProgressView) AttachmentListAdapter.getPendingDownloadViews().get(documentId);
                if (view != null) {
                    view.setDone();
                }
                AttachmentListAdapter.getPendingDownloadViews().remove(documentId);
                return;
            }
            if (downloadIcon != null) {
                downloadIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Replaces any icon already pending for this id. The map is static, so entries outlive the
         * adapter and keep their views until resolveDownloadView or a reset removes them.
         */
        public final void registerDownloadView(String documentId, DownloadProgressView downloadIcon) {
            // The get returns the icon just stored, so setLoading applies to downloadIcon; a null
            // icon is stored as null and skipped.
            AttachmentListAdapter.getPendingDownloadViews().put(documentId, downloadIcon);
            DownloadProgressView view = (DownloadProgressView) AttachmentListAdapter.getPendingDownloadViews().get(documentId);
            if (view != null) {
                view.setLoading();
            }
        }

        public final void setIdleState(DownloadProgressView downloadIcon) {
            downloadIcon.setIdle();
        }

        // Tints the image while it is pressed
        public final void setPressHighlight(ImageView imageView) {
            // ACTION_DOWN (0) tints the drawable, and ACTION_UP (1) or ACTION_CANCEL (3) clears
            // it. Returning false lets the click listener still get the event.
            imageView.setOnTouchListener((touchedView, event) -> {
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        imageView.getDrawable().clearColorFilter();
                        imageView.invalidate();
                    }
                } else {
                    imageView.getDrawable().setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.image_pressed_state), PorterDuff.Mode.SRC_ATOP);
                    imageView.invalidate();
                }
                return false;
            });
        }

        /**
         * Each show method makes one section visible and hides the other two, so the last one
         * called during bind decides what the row shows.
         */
        public final void showAttachmentGrid() {
            ((ConstraintLayout) this.itemView.findViewById(ViewIds.signature_summary_view)).setVisibility(View.GONE);
            ((TextView) this.itemView.findViewById(ViewIds.note_summary)).setVisibility(View.GONE);
            ((GridLayout) this.itemView.findViewById(ViewIds.attachment_files_grid)).setVisibility(View.VISIBLE);
        }

        public final void showNoteSummary() {
            ((GridLayout) this.itemView.findViewById(ViewIds.attachment_files_grid)).setVisibility(View.GONE);
            ((ConstraintLayout) this.itemView.findViewById(ViewIds.signature_summary_view)).setVisibility(View.GONE);
            ((TextView) this.itemView.findViewById(ViewIds.note_summary)).setVisibility(View.VISIBLE);
        }

        public final void showSignatureSummary() {
            ((GridLayout) this.itemView.findViewById(ViewIds.attachment_files_grid)).setVisibility(View.GONE);
            ((TextView) this.itemView.findViewById(ViewIds.note_summary)).setVisibility(View.GONE);
            ((ConstraintLayout) this.itemView.findViewById(ViewIds.signature_summary_view)).setVisibility(View.VISIBLE);
        }

        /**
         * Order matters: note, then signature, then the grid, so the grid wins when it has cards.
         * Example: an attachment with a note and two photos ends up showing the grid.
         */
        public final void bind(AttachmentUiModel attachment, int selectedPosition, Function1<? super AttachmentClickUiModel, Unit> attachmentClickListener) {
            Intrinsics.checkNotNullParameter(attachment, "attachment");
            bindAuthor(attachment.getAuthor(), selectedPosition, attachment.getSynced());
            ((TextView) this.itemView.findViewById(ViewIds.attachment_timestamp)).setText(getDateFormatter().formatTime(attachment.getCreatedWhen()));
            bindNoteSummary(attachment, attachmentClickListener);
            bindSignature(attachment, attachmentClickListener);
            // The grid is cleared and refilled only when there are photos or documents.
            if (hasAttachments(attachment)) {
                clearAttachmentGrid();
                bindDocuments(attachment, attachmentClickListener);
                bindPhotos(attachment, attachmentClickListener);
            }
        }

        /**
         * A null author shows empty initials and unknown_author. The offline indicator is shown
         * whenever synced is false.
         */
        public final void bindAuthor(AuthorUiModel author, int selectedPosition, boolean synced) {
            if (author != null) {
                ((TextView) this.itemView.findViewById(ViewIds.author_initials)).setText(author.getInitials());
                ((TextView) this.itemView.findViewById(ViewIds.author_name)).setText((author.getId() == selectedPosition ? this.itemView.getContext().getString(R.string.technician_single_name_you, author.getName()) : author.getName()));
            } else {
                ((TextView) this.itemView.findViewById(ViewIds.author_initials)).setText("");
                ((TextView) this.itemView.findViewById(ViewIds.author_name)).setText(this.itemView.getContext().getString(R.string.unknown_author));
            }
            ((ImageView) this.itemView.findViewById(ViewIds.offline_indicator)).setVisibility(synced ? View.GONE : View.VISIBLE);
        }

        @Override
        public Koin getKoin() {
            // Uses Koin's default instance; KoinDateFormatterInitializer resolves the DateHelper
            // through it.
            return KoinComponent.DefaultImpls.getKoin(this);
        }
    }

    /**
     * Updates the matching document models in place, then rebinds every row so the card picks up
     * the new status.
     */
    public final void setDocumentDownloaded(String documentId) {
        updateDocumentStatus(documentId, FileStatus.DOWNLOADED);
        refresh();
    }

    public final void markDownloaded(String documentId) {
        setDocumentDownloaded(documentId);
    }

    /**
     * The pending entry is removed first so the document, once rebound with NONE, is not later
     * treated as pending by resolveDownloadView.
     */
    public final void setDocumentNotDownloaded(String documentId) {
        pendingDownloadViews.remove(documentId);
        updateDocumentStatus(documentId, FileStatus.NONE);
        refresh();
    }

    public final void markNotDownloaded(String documentId) {
        setDocumentNotDownloaded(documentId);
    }

    public final void refresh() {
        // Rebinds every visible row, which rebuilds every card grid.
        notifyDataSetChanged();
    }

    /**
     * Mutates the DocumentUiModel objects already held in attachments. In each attachment only the
     * first document whose id equals documentId is changed; an unknown id changes nothing.
     */
    public final void updateDocumentStatus(String documentId, FileStatus status) {
        List<AttachmentUiModel> attachmentsWithDocuments = new ArrayList<>();
        for (AttachmentUiModel attachment : this.attachments) {
            if (!attachment.getDocuments().isEmpty()) {
                attachmentsWithDocuments.add(attachment);
            }
        }
        for (AttachmentUiModel attachment : attachmentsWithDocuments) {
            DocumentUiModel document = null;
            for (DocumentUiModel candidate : attachment.getDocuments()) {
                if (Intrinsics.areEqual(candidate.getId(), documentId)) {
                    document = candidate;
                    break;
                }
            }
            if (document != null) {
                document.setStatus(status);
            }
        }
    }

    /**
     * Returns the shared static map itself, not a copy.
     */
    public static final HashMap getPendingDownloadViews() {
        return pendingDownloadViews;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
