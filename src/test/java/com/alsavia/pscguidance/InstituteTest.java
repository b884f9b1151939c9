package com.alsavia.pscguidance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_2;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_3;

public class InstituteTest extends AppTest {

    /** The row at this position of the list, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Subjects → sub-subjects → a sub-subject's capsules → the capsule's image; "All in" lists the parent's. */
    @Test
    public void capsulesOpenFromSubjectsToTheCapsuleImage() {
        storeUser(1, 1, "t");
        Myinsti_Capsule subjects = open(Myinsti_Capsule.class, new Intent(app, Myinsti_Capsule.class));
        waitUntil(() -> subjects.subjectAdapter.getItemCount() > 0);
        RecyclerView subjectList = subjects.findViewById(R.id.capsuleRV);
        View gk = row(subjectList, 0);
        assertEquals("General Knowledge", text(gk, R.id.sub_name));
        gk.performClick();
        Intent toChildren = nextStarted(subjects, Myinsti_Capsule_2.class);
        Myinsti_Capsule_2 children = open(Myinsti_Capsule_2.class, toChildren);
        assertEquals("All in General Knowledge", ((TextView) children.findViewById(R.id.subParent)).getText().toString());
        waitUntil(() -> children.subjectAdapter.getItemCount() == 2);
        row(children.findViewById(R.id.capsule_2RV), 0).performClick();
        Intent toCapsules = nextStarted(children, Myinsti_Capsule_3.class);
        assertEquals(11, toCapsules.getIntExtra("sub_id", 0));
        Myinsti_Capsule_3 capsules = open(Myinsti_Capsule_3.class, toCapsules);
        waitUntil(() -> capsules.capsuleAdapter.getItemCount() == 2);
        View second = row(capsules.findViewById(R.id.capsule_3RV), 1);
        assertEquals("Kerala renaissance leaders", text(second, R.id.sub_name));
        second.performClick();
        Intent toImage = nextStarted(capsules, Myinsti_Capsule_4.class);
        assertEquals("renaissance.png", toImage.getStringExtra("file_name"));
        open(Myinsti_Capsule_4.class, toImage);

        children.findViewById(R.id.subParent).performClick();
        Myinsti_Capsule_3 all = open(Myinsti_Capsule_3.class, nextStarted(children, Myinsti_Capsule_3.class));
        waitUntil(() -> all.capsuleAdapter.getItemCount() == 3);
    }
}
