/*
 * Thin static wrappers around common Android calls: starting activities, setting a RecyclerView's
 * layout manager or adapter, inflating layouts, resolving color resources into text colors and
 * serializing to JSON with Gson. Each method makes one call and holds no state, so callers can use
 * them in any order.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.SubjectsResult;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import katex.hourglass.in.mathlib.MathView;

/**
 * Small shared helpers.
 */
public class CommonUtils {

    /** Starts target from origin, through context. */
    public static void openActivity(Context context, Context origin, Class<?> target) {
        // The Intent's component is resolved against origin, but context does the starting; the
        // two-argument overload passes the same object for both, which is the usual case.
        context.startActivity(new Intent(origin, target));
    }

    public static void openActivity(Context context, Class<?> target) {
        openActivity(context, context, target);
    }

    public static void setLinearLayoutManager(Context context, int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, reverseLayout));
    }

    /** Sets the adapter, then the window flags (FLAG_SECURE at every caller). */
    public static void setAdapterAndWindowFlags(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, Activity activity, int flags, int mask) {
        recyclerView.setAdapter(adapter);
        // setFlags changes only the bits set in mask, so passing the same flag for both turns it
        // on and leaves every other window flag as it was.
        activity.getWindow().setFlags(flags, mask);
    }

    public static String toJson(Object object) {
        // A new Gson is built on every call, so no configuration carries over between calls.
        return new Gson().toJson(object);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from parent's context, while the view is attached to root, which may
        // be a different group or null.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void applyColor(Context context, int colorRes, MathView mathView) {
        mathView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Shows the subject's name and hands back Picasso for its icon. */
    public static Picasso withPlaceholder(SubjectsResult subject, TextView nameView) {
        nameView.setText(subject.getSub_name());
        return Picasso.get();
    }
}
