/*
 * Loads support categories and the user's issues, and creates new issues, all through the
 * timetable service. Category and issue lists go through the cached LiveData path. createIssue
 * builds a multipart request with text parts and an optional file attachment, then passes the
 * response straight to the caller's callback.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResponseCallback;
import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.models.student_support.IssueRequestModel;

import java.io.File;
import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class StudentSupportRepository extends BaseRepository{
    public MutableLiveData<Resource<ArrayList<Category>>> getCategories(boolean refresh) {
        return toLiveDataCached(getTimetableService().getSupportCategories(), refresh);
    }

    public MutableLiveData<Resource<ArrayList<Issue>>> getIssues(boolean refresh) {
        return toLiveDataCached(getTimetableService().getSupportIssues(), refresh);
    }

    public void createIssue(IssueRequestModel issueRequestModel, final ResponseCallback<Void> callback) {
        // Title, description and category id are each sent as a text/plain part.
        RequestBody titlePart = RequestBody.create(MediaType.parse("text/plain"), issueRequestModel.getTitle());
        RequestBody descriptionPart = RequestBody.create(MediaType.parse("text/plain"), issueRequestModel.getDescription());
        RequestBody categoryIdPart = RequestBody.create(MediaType.parse("text/plain"), issueRequestModel.getCategoryId());

        // A missing attachment becomes "", so the block below is skipped and attachmentPart stays
        // null.
        String attachmentPath = issueRequestModel.getAttachment() != null ? issueRequestModel.getAttachment() : "";
        MultipartBody.Part attachmentPart = null;
        if (attachmentPath != null && !attachmentPath.isEmpty()) {
            File imageFile = new File(attachmentPath);
            RequestBody attachmentRequestBody =
                    RequestBody.create(MediaType.get("multipart/form-data"), imageFile);
            // The file is sent under the form field "attachments" with its own file name, and the
            // request body reads the file from the given path.
            attachmentPart =
                    MultipartBody.Part.createFormData("attachments", imageFile.getName(), attachmentRequestBody);

        }
        // A null attachment part is passed as-is; the response goes straight to
        // callback.onResponse with no LiveData.
        getTimetableService()
                .createSupportIssue(
                        titlePart,
                        descriptionPart,
                        categoryIdPart,
                        attachmentPart
                )
                .enqueue(callback::onResponse);
    }
}
