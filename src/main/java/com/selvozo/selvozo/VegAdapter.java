/*
 * Binds VegModel rows to recycler_item views for VegActivity. Each row shows the recipe name, and
 * its image is loaded from imgpath with Picasso. The lnr container gets the activity as click
 * listener and the adapter position as tag. The data is the list last passed to insertList, and
 * the owner must call notifyDataSetChanged after replacing it.
 */
package com.selvozo.selvozo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VegAdapter extends RecyclerView.Adapter<VegAdapter.MyViewHolder> {

    private Context context;
    View.OnClickListener clickListener;
    /**
     * Empty until insertList is called, so no rows are shown before the first successful load.
     */
    private List<VegModel> listing = new ArrayList<>();

    public VegAdapter(Context context, VegActivity clickListener) {
        this.context = context;
        this.clickListener=clickListener;
    }

    public void insertList(List<VegModel> lists)
    {
        // Stores the caller's list itself, not a copy.
        this.listing = lists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtTitile.setText(listing.get(position).getName_of_recipes());
        Picasso.with(context).load(listing.get(position).getImgpath()).into(holder.imgRecip);
        holder.lnr.setOnClickListener(clickListener);
        // The tag is set again on each bind, so a recycled view reports its new position when
        // tapped.
        holder.lnr.setTag(position);
    }

    @Override
    public int getItemCount() {
        return listing.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitile;

        ImageView imgRecip;
        LinearLayout lnr;

        public MyViewHolder(View itemView) {
            super(itemView);
            lnr=itemView.findViewById(R.id.lnr);
            txtTitile = (TextView) itemView.findViewById(R.id.txtTitile);
            imgRecip = itemView.findViewById(R.id.imgRecip);
        }
    }

}
