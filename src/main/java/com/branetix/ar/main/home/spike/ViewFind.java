package com.branetix.ar.main.home.spike;

import android.app.Activity;
import android.view.View;

public class ViewFind {

    public static <T extends View> T f(Activity context, int id){
        return (T) context.findViewById(id);
    }

    public static <T extends View> T f(View rootView, int id){
        return (T) rootView.findViewById(id);
    }


}
