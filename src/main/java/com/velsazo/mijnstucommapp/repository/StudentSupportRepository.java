package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResponseCallback;
import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.models.student_support.IssueRequestModel;

import java.io.File;
import java.util.ArrayList;

import k.b0;
import k.v;
import k.w.b_2;

public class StudentSupportRepository extends BaseRepository{
    public MutableLiveData<Resource<ArrayList<Category>>> getCategories(boolean refresh) {
        return toLiveDataCached(getTimetableService().n(), refresh);
    }

    public MutableLiveData<Resource<ArrayList<Issue>>> getIssues(boolean refresh) {
        return toLiveDataCached(getTimetableService().b(), refresh);
    }

    public void createIssue(IssueRequestModel issueRequestModel, final ResponseCallback<Void> callback) {
        // Each text field is sent as its own text/plain multipart part.
        b0 titlePart = b0.d(v.d("text/plain"), issueRequestModel.getTitle());
        b0 descriptionPart = b0.d(v.d("text/plain"), issueRequestModel.getDescription());
        b0 categoryIdPart = b0.d(v.d("text/plain"), issueRequestModel.getCategoryId());

        // A null attachment is treated like an empty path, so no file part is built.
        String attachmentPath = issueRequestModel.getAttachment() != null ? issueRequestModel.getAttachment() : "";
        b_2 attachmentPart = null;
        if (attachmentPath != null && !attachmentPath.isEmpty()) {
            File imageFile = new File(attachmentPath);
            b0 attachmentRequestBody =
                    b0.c(v.c("multipart/form-data"), imageFile);
            // The file goes under the part name "attachments" with its own file name; its
            // existence is not checked here.
            attachmentPart =
                    b_2.b("attachments", imageFile.getName(), attachmentRequestBody);

        }
        // attachmentPart is null when no attachment was given.
        getTimetableService()
                .c(
                        titlePart,
                        descriptionPart,
                        categoryIdPart,
                        attachmentPart
                )
                .c(callback::onResponse);
    }
}
