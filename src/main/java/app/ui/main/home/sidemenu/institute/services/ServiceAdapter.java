/*
 * Binds service tiles into rows from service_item, setting each tile's title and background from
 * its ServiceItem. The tile's id is mapped to an activity class at tap time. Because the mapping
 * lives in screenFor, a tile's id decides its screen, not its position in the list. An id outside
 * 1 to 5 opens PageNotFound instead of failing.
 */
package app.ui.main.home.sidemenu.institute.services;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.LiveClass.ClassNew;
import com.alsavia.pscguidance.Home.Notifications.Notifications;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamList;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * The institute's service grid. A tile opens the screen for its id: 1 today's exams, 2 capsules,
 * 3 the live class, 4 the gallery, 5 notifications.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    public ArrayList<ServiceItem> services;
    public Context context;

    public ServiceAdapter(ArrayList<ServiceItem> services, Context context) {
        this.services = services;
        this.context = context;
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        // final so the click listener captures this tile.
        final ServiceItem service = services.get(position);
        holder.titleView.setText(service.title);
        // drawable is a resource id, applied as the whole row's background.
        holder.itemView.setBackgroundResource(service.drawable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // screenFor runs on each click. The Intent carries no extras, so the opened screen
                // gets no data about the tile.
                context.startActivity(new Intent(context, screenFor(service.id)));
            }
        });
    }

    /**
     * Example: id 4 returns Myinsti_Gallery; id 0, 6 or a negative id returns PageNotFound.
     */
    private static Class<?> screenFor(int id) {
        switch (id) {
            case 1:
                return TodayExamList.class;
            case 2:
                return Myinsti_Capsule.class;
            case 3:
                return ClassNew.class;
            case 4:
                return Myinsti_Gallery.class;
            case 5:
                return Notifications.class;
            default:
                // Catches every unlisted id, so a tap always has a class to start.
                return PageNotFound.class;
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
        }
    }
}
