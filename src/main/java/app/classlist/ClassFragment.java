/*
 * Shows the classes for one subId as a list that loads more as it scrolls. onCreate reads ids and
 * the audio flag from the arguments, and onCreateView builds the list and requests page 0. After
 * that, ClassScrollListener raises page and calls fetchNextPage near the bottom. Answers come back
 * through ClassRepository to onClassesLoaded or onError, which clear the loading flag the scroll
 * listener checks. A page of fewer than 20 items ends paging.
 */
package app.classlist;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.ClassResponse;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class ClassFragment extends Fragment implements ClassRepository.ClassListener {
    public ClassAdapter adapter;
    public ClassRepository repository;
    public int page;
    public int userId;
    public int instituteId;
    public int subId;
    public int type;
    public boolean loading = false;
    public boolean lastPage = false;
    public boolean isAudio;
    public RecyclerView recyclerView;
    public CircularProgressBar progressBar;
    public View rootView;

    @Override
    public void onClassesLoaded(ClassResponse response) {
        // A reply that arrives while the fragment is not visible is dropped without touching the
        // views or the flags.
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (response.getClassModels() != null) {
                // A full page of 20 keeps paging open; a page of 12, or an empty non-null list,
                // sets lastPage.
                if(response.getClassModels().size() < 20)
                    lastPage = true;
                adapter.addClasses(response.getClassModels());
            } else if (adapter.classes.size() == 0) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), PageNotFound.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            } else lastPage = true;
        }
    }

    public static void fetchNextPage(ClassFragment fragment) {
        fragment.fetchPage();
    }

    /**
     * Leaves page alone, because callers set it first; raising loading before the request keeps
     * further scroll events from sending the same page again.
     */
    public final void fetchPage() {
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        if(isAudio) repository.loadAudioClassesBySubId(this, userId, instituteId, subId, type, page);
        else repository.loadVideoClassesBySubId(this, userId, instituteId, subId, type, page);
    }

    @Override
    public void onError(String message) {
        // The message is not shown; every failure swaps the host activity for ConnectionFail.
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), ConnectionFail.class);
                getActivity().startActivity(intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent keys fall back to 0 or false, as do all fields when no arguments were set.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            userId = bundle.getInt("userId", 0);
            instituteId = bundle.getInt("instituteId", 0);
            subId = bundle.getInt("subId", 0);
            type = bundle.getInt("type", 0);
            isAudio = bundle.getBoolean("is_audio", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.allRV);
        progressBar = rootView.findViewById(R.id.circularProgressBar);
        // Built before the first fetch because onClassesLoaded appends to it and reads its classes
        // list.
        adapter = new ClassAdapter(getActivity(), new ArrayList<>(),  isAudio);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Reset on each view creation so the fresh, empty adapter starts from page 0.
        page = 0;
        repository = new ClassRepository();
        recyclerView.addOnScrollListener(new ClassScrollListener(this, layoutManager));
        fetchPage();
        return rootView;
    }
}
