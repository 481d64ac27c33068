/*
 * Binds news items to the English tab's list. Each row shows the item's thumbnail, its title and
 * its content. The thumbnail is loaded through the app-wide Volley ImageLoader, and a tap hands
 * the item's link to whatever app handles ACTION_VIEW. Items come either as a list the caller
 * keeps or as one item wrapped in a new list.
 */
package com.jalrovia.alltopnewspapersinbd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

/**
 * The news list: an item shows its thumbnail, title and description; a tap opens its link.
 */
public class MyRecAdapter extends RecyclerView.Adapter<MyRecAdapter.ViewHolder> {
    Context context;
    /**
     * Package-visible, so EnglishFragmentTest can read which items the list shows.
     */
    ArrayList<DataSet> list;

    public MyRecAdapter(Context context, ArrayList<DataSet> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * An adapter over the one given item.
     */
    public MyRecAdapter(Context context, DataSet dataSet) {
        // The item goes into a fresh list owned by this adapter, so the count is 1 until that list
        // changes.
        this(context, new ArrayList<DataSet>());
        list.add(dataSet);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView thumbnail;
        TextView title;
        TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DataSet dataSet = list.get(position);
        // NetworkImageView fetches the URL through the shared ImageLoader, whose memory cache lets
        // a rebound row reuse a bitmap already decoded.
        holder.thumbnail.setImageUrl(dataSet.thumbnail, VolleySingleton.getsInstance().getImageLoader());
        holder.title.setText(dataSet.title);
        holder.description.setText(dataSet.content);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The implicit intent leaves the choice of app to the system;
                // tappingAnItemOpensItsLink checks both its action and its data.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dataSet.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
