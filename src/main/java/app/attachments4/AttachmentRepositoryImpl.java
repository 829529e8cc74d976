/*
 * Serves attachment data for jobs mostly by forwarding to the local AttachmentDao, with
 * listAttachments as the one path that merges server data into it. That path fetches the job's
 * server list, drops entries whose local copy is still unsynced, deletes local synced rows the
 * server no longer lists, then upserts the rest flagged synced. Upload scheduling is handed to the
 * AttachmentOpener.
 */
package app.attachments4;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Photo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.attachments2.AttachmentStore;

import attachmentdata.AttachmentService;
import attachmentdata.AttachmentDao;

import attachments.handlers.AttachmentOpener;

public final class AttachmentRepositoryImpl implements AttachmentStore {

	private final AttachmentService attachmentService;
	private final AttachmentDao attachmentDao;
	/**
	 * Receives the attachments passed to scheduleUpload; nothing else in this class uses it.
	 */
	private final AttachmentOpener noteUploadScheduler;

	public AttachmentRepositoryImpl(
			AttachmentService attachmentService,
			AttachmentDao attachmentDao,
			AttachmentOpener noteUploadScheduler) {
		this.attachmentService = attachmentService;
		this.attachmentDao = attachmentDao;
		this.noteUploadScheduler = noteUploadScheduler;
	}


	@Override
	public List<Attachment> listAttachments(String jobId) {
		List<Attachment> serverList = attachmentService.getAttachments(jobId);
		// Filtering must come before the upserts below, otherwise a local unsynced edit would be
		// overwritten by the server copy and flagged synced.
		List<Attachment> filteredServerList = excludePending(jobId, serverList);
		// Runs on the filtered list; pending rows are unsynced, so they survive this step either
		// way.
		deleteStaleSynced(jobId, filteredServerList);

		for (Attachment serverAttachment : filteredServerList) {
			serverAttachment.setSynced(true);
			attachmentDao.upsert(serverAttachment);
		}
		// Returns the unfiltered server list; entries that passed the filter are the same objects
		// just set synced, while pending ones are left as the server sent them.
		return serverList;
	}

	@Override
	public int countAttachments(String jobId) {
		return attachmentDao.countByJobId(jobId);
	}

	@Override
	public String findPath(String jobId) {
		return attachmentDao.findPath(jobId);
	}

	@Override
	public void clearAll() {
		attachmentDao.deleteAll();
	}

	@Override
	public void deleteAttachment(String attachmentID) {
		attachmentDao.deleteAttachment(attachmentID);
	}

	@Override
	public Attachment findAttachment(String attachmentId) {
		return attachmentDao.findById(attachmentId);
	}

	@Override
	public void markUploaded(String attachmentID) {
		attachmentDao.markUploaded(attachmentID);
	}

	@Override
	public long insertAttachment(String oldId, String newId) {
		return attachmentDao.renameAttachment(oldId, newId);
	}

	@Override
	public void updateTimestamp(String jobId, Date date) {
		attachmentDao.updateTimestamp(jobId, date);
	}

	@Override
	public long insertRecord(String oldId, String newId) {
		return attachmentDao.renameRecord(oldId, newId);
	}

	@Override
	public void deleteByJob(String attachmentId) {
		attachmentDao.delete(attachmentId);
	}

	@Override
	public void savePhoto(Photo photo) {
		attachmentDao.savePhoto(photo);
	}

	@Override
	public boolean hasAttachment(String jobId) {
		// Presence is judged only by a stored path for the job being non-null.
		return attachmentDao.findPath(jobId) != null;
	}

	/**
	 * Example: local rows a (unsynced) and b (synced) with server list [a, b, c] gives [b, c].
	 * With no unsynced local rows the same list instance is returned rather than a copy.
	 */
	public final List<Attachment> excludePending(String jobId, List<Attachment> serverList) {
		// Drops server attachments whose local copies are not synced yet.
		List<Attachment> local = attachmentDao.getByJobId(jobId);
		List<String> pendingIds = new ArrayList<>();
		for (Attachment item : local) {
			if (!item.getSynced()) {
				pendingIds.add(item.getId());
			}
		}

		if (pendingIds.isEmpty()) {
			return serverList;
		}

		List<Attachment> pendingFiltered = new ArrayList<>();
		for (Attachment item : serverList) {
			if (pendingIds.contains(item.getId())) {
				// Skip server item while local pending/unsynced exists
				continue;
			}
			pendingFiltered.add(item);
		}
		return pendingFiltered;
	}

	/**
	 * Example: server ids [a, b] with local synced rows a and c plus unsynced d deletes only c, so
	 * rows awaiting upload are not removed here.
	 */
	public final void deleteStaleSynced(String jobId, List<Attachment> serverList) {
		List<String> serverIds = new ArrayList<>();
		for (Attachment item : serverList) {
			serverIds.add(item.getId());
		}
		List<Attachment> localSynced = attachmentDao.getByJobId(jobId);
		List<Attachment> stale = new ArrayList<>();
		for (Attachment item : localSynced) {
			boolean synced = item.getSynced();
			boolean removedOnServer = !serverIds.contains(item.getId());
			if (synced && removedOnServer) {
				stale.add(item);
			}
		}
		for (Attachment item : stale) {
			attachmentDao.delete(item.getId());
		}
	}

	@Override
	public boolean hasPendingUploads() {
		return attachmentDao.countPending() > 0;
	}

	@Override
	public void upsert(Attachment attachment) {
		attachmentDao.upsert(attachment);
	}

	@Override
	public void scheduleUpload(Attachment attachment) {
		noteUploadScheduler.scheduleUpload(attachment);
	}

	@Override
	public List<Attachment> listAttachmentsForJob(String jobId) {
		return attachmentDao.getByJobId(jobId);
	}
}
