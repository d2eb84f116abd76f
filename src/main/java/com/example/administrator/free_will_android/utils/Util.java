package com.example.administrator.free_will_android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.administrator.free_will_android.R;

import java.util.List;

/**
 * Small UI helpers.
 */
public class Util {

    /**
     * Called with the row the user picked; the position indexes the list that was shown.
     */
    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }

    /**
     * A picker that rises from the bottom of the screen over the given options, one row each.
     * Tapping a row closes it and calls back with that row's index; "取消" closes it without a
     * choice.
     */
    public static void alertBottomWheelOption(Context context, List<?> list, final OnWheelViewClick click) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_option, null);
        ListView listView = view.findViewById(R.id.lv_wheel);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                dialog.dismiss();
                if (click != null) {
                    click.onClick(row, position);
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
