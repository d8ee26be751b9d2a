/*
 * Lists a course's lesson documents in a vertical RecyclerView. Nothing is fetched here:
 * onViewCreated reads getLessonDocuments from the courseDetail of courseDetailActivity and hands
 * that list to CourseDocumentAdapter. Child clicks go to a DocumentClickListener that holds this
 * fragment.
 */
package com.ixvorix.repair.ui.vod.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.fragment.BaseFragment;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.adapter.CourseDocumentAdapter;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;

import java.util.List;

import unnamed.DocumentClickListener;
import unnamed.LessonDocument;

/**
 * 课程资料
 */
public class LessonDocumentFragment extends BaseFragment {
    /**
     * Reference to the host activity, assigned from outside this class. onViewCreated reads it
     * once to get the course's documents, so it must be set before the view is created.
     */
    public CourseDetailActivity courseDetailActivity;

    public CourseDocumentAdapter documentAdapter;

    public RecyclerView documentRecycler;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vod_document, container, false);

        documentRecycler = view.findViewById(R.id.document_recycler);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        documentAdapter = new CourseDocumentAdapter(activity);
        documentAdapter.setOnChildClickListener(new DocumentClickListener(this));

        LinearLayoutManager lyn = new LinearLayoutManager(activity);
        documentRecycler.setLayoutManager(lyn);
        documentRecycler.setAdapter(documentAdapter);

        // The documents are read once when the view is created, and nothing in this fragment
        // reloads them afterwards.
        List<LessonDocument> videoDocuments = courseDetailActivity.courseDetail.getLessonDocuments();
        documentAdapter.setGroups(videoDocuments);
    }
}
