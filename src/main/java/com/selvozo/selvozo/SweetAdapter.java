/*
 * Binds VegModel rows to recycler_item views for SweetActivity. Each row shows the recipe name and
 * loads its image path with Picasso. The row's lnr container gets the activity as click listener
 * and the adapter position as tag. The rows shown are whatever insertList last supplied, and the
 * caller must then call notifyDataSetChanged.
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

public class SweetAdapter extends RecyclerView.Adapter<SweetAdapter.MyViewHolder> {

    private Context context;
    View.OnClickListener clickListener;
    /**
     * Starts empty, so getItemCount returns 0 until insertList is called.
     */
    private List<VegModel> listing = new ArrayList<>();

    public SweetAdapter(Context context,SweetActivity clickListener) {
        this.context = context;
        this.clickListener=clickListener;
    }

    public void insertList(List<VegModel> lists)
    {
        // Keeps the caller's list rather than a copy, so later changes to it show up after the
        // next notify.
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
        // The tag is rewritten on every bind. A recycled view therefore carries its current
        // position, which the activity uses to index its list.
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
