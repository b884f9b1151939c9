/*
 * Shows the scheduled audio or video classes for an institute as a list that grows as it scrolls.
 * onCreate reads ids, type and the audio flag from the arguments, and onCreateView wires the
 * ScheduledAdapter and requests page 0. ScheduledScrollListener then raises page and calls
 * fetchNextPage. Replies reach onClassesLoaded or onError through ClassRepository. A page below 20
 * items, or an empty one, ends paging.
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

public class ScheduledFragment extends Fragment implements ClassRepository.ClassListener {
    public RecyclerView recyclerView;
    public ScheduledAdapter adapter;
    public ClassRepository repository;
    public CircularProgressBar progressBar;
    public View rootView;
    public int userId;
    public int instituteId;
    public int type;
    public int page;
    public boolean loading = false;
    public boolean lastPage = false;
    public boolean isAudio;

    @Override
    public void onClassesLoaded(ClassResponse response) {
        // A reply that arrives while the fragment is not visible is ignored, and loading stays as
        // it was.
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            // Unlike the subId list, an empty list counts as no data; a page of 20 keeps paging
            // open, and a page of 7 sets lastPage.
            if (response.getScheduledModels() != null && response.getScheduledModels().size() > 0) {
                if (response.getScheduledModels().size() < 20)
                    lastPage = true;
                adapter.addClasses(response.getScheduledModels());
            } else if (adapter.classes.size() == 0) {
                lastPage = true;
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), PageNotFound.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            } else lastPage = true;
        }
    }

    public static void fetchNextPage(ScheduledFragment fragment) {
        fragment.fetchPage();
    }

    /**
     * The caller must set page first; raising loading blocks ScheduledScrollListener from starting
     * a second request until a reply clears it.
     */
    public final void fetchPage() {
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        // No subId is sent; type alone picks the endpoint inside ClassRepository.
        if (isAudio) repository.loadAudioClasses(this, userId, instituteId, type, page);
        else repository.loadVideoClasses(this, userId, instituteId, type, page);
    }

    @Override
    public void onError(String message) {
        // Any error, whatever its message, hides the spinner and replaces the host activity with
        // ConnectionFail.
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
        // Without arguments, userId, instituteId and type stay 0 and the mode stays video.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            userId = bundle.getInt("userId", 0);
            instituteId = bundle.getInt("instituteId", 0);
            type = bundle.getInt("type", 0);
            isAudio = bundle.getBoolean("is_audio", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.allRV);
        progressBar = rootView.findViewById(R.id.circularProgressBar);
        // The adapter gets the activity as its context, which its click listener later uses to
        // open the player.
        adapter = new ScheduledAdapter(getActivity(), new ArrayList<>(), isAudio);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Each new view starts again at page 0 with an empty adapter.
        page = 0;
        repository = new ClassRepository();
        recyclerView.addOnScrollListener(new ScheduledScrollListener(this, layoutManager));
        fetchPage();
        return rootView;
    }
}
