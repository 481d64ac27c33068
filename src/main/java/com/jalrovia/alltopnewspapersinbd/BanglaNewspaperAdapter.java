/*
 * Fills the Bangla tab's grid from a list the caller supplies. Each bound tile shows a newspaper's
 * logo and name. A tap starts MainActivity with that newspaper's number as the int extra
 * "newspaper", which makes MainActivity open on its English tab. The Context given to the
 * constructor both inflates the tiles and starts the activity.
 */
package com.jalrovia.alltopnewspapersinbd;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Bangla newspaper's logo and name; a tap opens MainActivity with the newspaper's number
 * under "newspaper", so the English tab shows that newspaper's news.
 */
public class BanglaNewspaperAdapter extends RecyclerView.Adapter<BanglaNewspaperAdapter.ViewHolder> {
    ArrayList<BanglaNewspaper> newspapers;
    Context context;

    public BanglaNewspaperAdapter(ArrayList<BanglaNewspaper> newspapers, Context context) {
        this.newspapers = newspapers;
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.newspaper_logo);
            name = itemView.findViewById(R.id.newspaper_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's parameters resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bangla_newspaper_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the listener captures this position's item; a recycled holder is rebound, and
        // its listener is replaced here, so it never opens an earlier item.
        final BanglaNewspaper newspaper = newspapers.get(position);
        holder.logo.setImageDrawable(newspaper.logo);
        holder.name.setText(newspaper.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                // BanglaFragmentTest expects the tile at position 1 to send 2 here.
                intent.putExtra("newspaper", newspaper.number);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return newspapers.size();
    }
}
