/*
 * Generic findViewById helpers for an Activity or a root View; the result type is inferred from
 * the assignment, so callers write no cast.
 */
package com.branetix.ar.main.home.spike;

import android.app.Activity;
import android.view.View;

public class ViewFind {

    public static <T extends View> T find(Activity context, int id){
        return context.findViewById(id);
    }

    public static <T extends View> T find(View rootView, int id){
        return rootView.findViewById(id);
    }


}
