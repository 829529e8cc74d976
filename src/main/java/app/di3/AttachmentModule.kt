package app.di3

import app.attachments.AttachmentsView
import app.attachments.ContactOptionsView
import app.attachments.DocumentsView
import app.attachments.ImagePickerView
import app.attachments.db.AttachmentDao
import app.attachments.db.AuthorDao
import app.attachments.db.DocumentDao
import app.attachments.db.LastSeenAttachmentDao
import app.attachments.db.NoteDao
import app.attachments.db.PhotoDao
import app.attachments.db.SignatureDao
import app.attachments.presenter.AddNotePresenter
import app.attachments.presenter.AttachmentsPresenter
import app.attachments.presenter.ImageViewerPresenter
import app.attachments.presenter.SignaturePresenter
import app.attachments.usecases.AddNoteUseCase
import app.attachments.usecases.AddPhotosUseCase
import app.attachments.usecases.AddSignatureUseCase
import app.attachments.usecases.AreAttachmentsSyncedUseCase
import app.attachments.usecases.CountAttachmentsUseCase
import app.attachments.usecases.DownloadDocumentUseCase
import app.attachments.usecases.GenerateThumbnailsUseCase
import app.attachments.usecases.GetAttachmentUseCase
import app.attachments.usecases.GetFullSizeImageUseCase
import app.attachments.usecases.GetSortedAttachmentsUseCase
import app.attachments.usecases.SavePhotosUseCase
import app.attachments.usecases.UpdateLatestAttachmentDateUseCase
import app.attachments.usecases.UploadSignatureUseCase
import app.attachments2.AttachmentStore
import app.attachments3.AttachmentDataSource
import app.attachments3.AttachmentLocalDataSource
import app.attachments3.AttachmentRepository
import app.attachments4.AttachmentRepositoryImpl
import app.common.DocumentAttachmentStore
import app.common.PermissionChecker
import app.common.UrlFileNameProvider
import app.common2.InputValidator
import app.files.FileStorageHelper
import app.interaction.ResetJobDetailsUseCase
import app.platform.BitmapProcessor
import app.storage.FileAttachmentStore
import app.storage.FileStorageStructure
import attachments.AttachmentUploadScheduler
import attachments.DocumentDownloader
import attachments.SignatureUploadScheduler
import attachments.handlers.AttachmentDownloader
import attachments.handlers.AttachmentOpener
import attachments.handlers.AttachmentSharer
import attachments.handlers.DocumentBatchCallback
import com.telmera.fsdapp.framework.db.FsdDatabase
import image.GlideImageDownloader
import image.ImageDownloader
import image.ImageStore
import interaction.SaveInteractionWithFabUseCase
import mb.FileNameResolver
import mb.PermissionUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module
import sb.FsdAttachmentService
import usecases.LoadAttachmentsUseCase
import usecases.MarkAttachmentsAsSeenUseCase
import usecases.ProcessPhotosUseCase
import usecases.RefreshAttachmentsUseCase
import util.media.ImageProcessor

/**
 * The attachments: the list, photos, notes, signatures, documents and the image viewer, their
 * use cases, the local store over the Room DAOs, the server calls and the files on the device.
 * Included by app.di3.DataModule.
 */
val attachmentModule = module {
    // Presenters, under the contracts their screens inject
    factory<DocumentsView> {
        AttachmentsPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<ContactOptionsView> { AddNotePresenter(get()) }
    factory<AttachmentsView> { SignaturePresenter(get(), get(), get()) }
    factory<ImagePickerView> { ImageViewerPresenter(get(), get()) }

    // Use cases
    factory { AddNoteUseCase(get(), get(), get()) }
    factory { AddPhotosUseCase(get(), get(), get()) }
    factory { AddSignatureUseCase(get(), get(), get()) }
    factory { AreAttachmentsSyncedUseCase(get(), get()) }
    factory { CountAttachmentsUseCase(get()) }
    factory { DownloadDocumentUseCase(get()) }
    factory { GenerateThumbnailsUseCase(get(), get(), get()) } withOptions { bind<RefreshAttachmentsUseCase>() }
    factory { GetAttachmentUseCase(get()) }
    factory { GetFullSizeImageUseCase(get()) }
    factory { GetSortedAttachmentsUseCase(get()) } withOptions { bind<LoadAttachmentsUseCase>() }
    factory { SavePhotosUseCase(get()) } withOptions { bind<ProcessPhotosUseCase>() }
    factory { UpdateLatestAttachmentDateUseCase(get()) } withOptions { bind<MarkAttachmentsAsSeenUseCase>() }
    factory { UploadSignatureUseCase(get(), get()) }
    factory<SaveInteractionWithFabUseCase> { ResetJobDetailsUseCase(get()) }

    // Store: the server merge over the local store over the DAOs
    single<AttachmentStore> { AttachmentRepositoryImpl(get(), get(), get()) }
    single { AttachmentRepository(get()) } withOptions {
        bind<store.AttachmentStore>()
        bind<attachmentdata.AttachmentDao>()
    }
    single<AttachmentDataSource> {
        AttachmentLocalDataSource(get(), get(), get(), get(), get(), get(), get())
    }
    factory<AttachmentDao> { get<FsdDatabase>().attachmentDao }
    factory<LastSeenAttachmentDao> { get<FsdDatabase>().lastSeenAttachmentDao }
    factory<AuthorDao> { get<FsdDatabase>().authorDao }
    factory<PhotoDao> { get<FsdDatabase>().photoDao }
    factory<DocumentDao> { get<FsdDatabase>().documentDao }
    factory<NoteDao> { get<FsdDatabase>().noteDao }
    factory<SignatureDao> { get<FsdDatabase>().signatureDao }

    // Server calls and background work
    single { FsdAttachmentService(get()) } withOptions {
        bind<sb.AttachmentService>()
        bind<attachmentdata.AttachmentService>()
    }
    factory<AttachmentOpener> { app.attachments3.AttachmentUploadScheduler(get()) }
    factory<AttachmentSharer> { SignatureUploadScheduler(get()) }
    factory<DocumentBatchCallback> { AttachmentUploadScheduler(get(), get(), get()) }
    single<AttachmentDownloader> { DocumentDownloader(get(), get(), get(), get()) }

    // Files and images on the device
    single<FileStorageHelper> { FileStorageStructure() }
    single<app.files.FileStorage> { FileAttachmentStore(get(), androidContext()) }
    single<app.common2.FileStorage> { ImageStore(get(), get(), get(), androidContext()) }
    single<ImageDownloader> { GlideImageDownloader(androidContext(), get()) }
    single<ImageProcessor> { BitmapProcessor() }
    single<InputValidator> { DocumentAttachmentStore(get(), get()) }
    single<FileNameResolver> { UrlFileNameProvider() }
    factory<PermissionUtils> { PermissionChecker(androidContext()) }
}
