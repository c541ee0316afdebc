/*
 * Binds recipe rows, each a title and an image loaded by Picasso from the item's imgpath, into the
 * recycler_item layout for NonVegActivity. The activity supplies the data through insertList and
 * also receives the row clicks. Each row's lnr view gets the activity as its listener and its
 * adapter position as its tag, and the activity turns that tag back into a list index.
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

public class NonVegAdapter extends  RecyclerView.Adapter<NonVegAdapter.MyViewHolder> {


    /**
     * Starts empty, so getItemCount returns 0 until the first fetch hands over a list.
     */
    private List<VegModel> listing = new ArrayList<VegModel>();
    private Context context;
    View.OnClickListener clickListener;

    public void insertList(List<VegModel> listing)
    {
        // Keeps the caller's reference instead of a copy, and does not notify the RecyclerView;
        // the caller must call notifyDataSetChanged afterwards.
        this.listing = listing;
    }

    public NonVegAdapter(Context context, NonVegActivity nonVegActivity) {
        this.context = context;
        clickListener=nonVegActivity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitile;
        LinearLayout lnr;
        ImageView imgRecip;
        public MyViewHolder(View itemView) {
            super(itemView);
            lnr=(LinearLayout)itemView.findViewById(R.id.lnr);
            txtTitile=(TextView)itemView.findViewById(R.id.txtTitile);
            imgRecip=(ImageView)itemView.findViewById(R.id.imgRecip);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtTitile.setText(listing.get(position).getName_of_recipes());
        Picasso.with(context).load(listing.get(position).getImgpath()).into(holder.imgRecip);
        // Reset on every bind because holders are recycled, and the tag is overwritten with the
        // new position so a reused view never reports its old index.
        holder.lnr.setOnClickListener(clickListener);
        holder.lnr.setTag(position);

    }

    @Override
    public int getItemCount() {
        return listing.size();
    }
}
